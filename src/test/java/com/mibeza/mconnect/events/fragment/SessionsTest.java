/*
 * Robolectric tests for the Sessions screen reached from the dashboard's drawer. MainEventFragment
 * shows one day per tab, and each day is a RecyclerView of activity, session or folding
 * sub-session rows. The helpers chain in a fixed order: dashboard stores the user and waits for
 * the conference id, tapSessions opens the fragment, bothDays waits for the tabs, and row scrolls
 * to a position and waits for its holder. Later tests unfold the sub-session at position 2, page
 * through its speakers and open its review or query dialog. They check what the stub server
 * records and which toasts and progress views follow success, refusal, a stopped server, and
 * replies that arrive after a dialog closed.
 */
package com.mibeza.mconnect.events.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mibeza.mconnect.AppTestCase;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.StartApp;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.events.adapter.SubSessionViewHolder;
import com.mibeza.mconnect.events.datamodel.SessionDataModel;
import com.pixplicity.easyprefs.library.Prefs;
import com.ramotion.foldingcell.FoldingCell;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ConferenceServer;

public class SessionsTest extends AppTestCase {

    /**
     * Kept so a test can recreate or destroy the dashboard. After recreate, dashboard must be
     * reread from it, since screen() looks up fragments through that field.
     */
    private ActivityController<Dashboard1Activity> controller;
    private Dashboard1Activity dashboard;

    /** Asha's dashboard, once it knows the active conference. */
    private void dashboard() {
        StartApp.storeUser(server.user("asha.rao@mail.example"));
        // Marks the coach mark as already shown before the activity is built.
        Prefs.putBoolean("coachmarkShown", true);
        controller = Robolectric.buildActivity(Dashboard1Activity.class).setup();
        dashboard = controller.get();
        // Once loaded, the dashboard stores the active conference's id, 1, in Prefs. The Sessions
        // screen is opened only after that.
        waitFor("the active conference", () -> Prefs.getInt("conferenceId", 0) == 1);
    }

    private void tapSessions() {
        NavigationView drawer = (NavigationView) dashboard.findViewById(R.id.dash_navigation_view);
        // Runs the drawer item's action as a tap would, which makes the dashboard show
        // MainEventFragment in its container.
        drawer.getMenu().performIdentifierAction(R.id.nav_sessions, 0);
    }

    /** The dashboard's Sessions screen once both day tabs show. */
    private MainEventFragment sessions() {
        dashboard();
        tapSessions();
        return bothDays();
    }

    private MainEventFragment bothDays() {
        // Both checks are needed: the fragment appears before its tabs, which fill only after the
        // conference's sessions arrive.
        waitFor("two day tabs", () -> screen() instanceof MainEventFragment
                && ((TabLayout) screen().getView().findViewById(R.id.tabs)).getTabCount() == 2);
        return (MainEventFragment) screen();
    }

    private Fragment screen() {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment_container);
    }

    /** The day's list once its row at this position is laid out. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the list lay out the row, since findViewHolderForAdapterPosition
        // returns null for a position that is not laid out.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view and lets what it starts (the fold animation) run to its end. */
    private static void tap(View view) {
        view.performClick();
        // Three seconds of main-looper time covers the fold animation, so the cell's state is
        // final when tap returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private RecyclerView dayOne() {
        // Each call builds a whole new dashboard through sessions().
        return (RecyclerView) sessions().getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void theSessionsMenuShowsBothDaysWithRowsByType() {
        MainEventFragment sessions = sessions();

        View view = sessions.getView();
        TabLayout tabs = (TabLayout) view.findViewById(R.id.tabs);
        assertEquals("13 Mar 2025", tabs.getTabAt(0).getText());
        assertEquals("14 Mar 2025", tabs.getTabAt(1).getText());
        assertEquals("Connected Future Summit", text(view, R.id.textViewEventSessionTitle));
        RecyclerView dayOne = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Position 0 is an activity row, 1 a session row and 2 a sub-session in a FoldingCell.
        // Each row type keeps its name in its own view id.
        View activity = row(dayOne, 0);
        assertEquals("Registration and Breakfast", text(activity, R.id.textViewEventNameActiviy));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ImageViewActivity).getVisibility());
        assertEquals("Opening Keynotes", text(row(dayOne, 1), R.id.textViewEventNameSession));
        View subSession = row(dayOne, 2);
        assertTrue(subSession instanceof FoldingCell);
        assertEquals("Trust in a Digital World", text(subSession, R.id.textViewEventNameSubSessionTitle));

        ((ViewPager) view.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The second page's list is looked up only after the pager moves, waiting until it is
        // attached.
        waitFor("day two", () -> view.findViewById(R.id.recyclerViewTwo) != null);
        View coffee = row((RecyclerView) view.findViewById(R.id.recyclerViewTwo), 0);
        assertEquals("Morning Coffee", text(coffee, R.id.textViewEventNameActiviy));
        // This uses the same activity layout as day one's position 0, but here with its image and
        // separator hidden.
        assertEquals(View.GONE, coffee.findViewById(R.id.ImageViewActivity).getVisibility());
        assertEquals(View.GONE, coffee.findViewById(R.id.imageSeparator).getVisibility());
    }

    @Test
    public void theDaysShowAgainWhenTheScreenIsRecreated() {
        sessions();

        // recreate destroys the activity and builds a new one from saved state, and the two days
        // must load again in the new fragment.
        controller.recreate();
        dashboard = controller.get();

        RecyclerView dayOne = (RecyclerView) bothDays().getView().findViewById(R.id.recyclerView);
        assertEquals("Opening Keynotes", text(row(dayOne, 1), R.id.textViewEventNameSession));
    }

    @Test
    public void aConferenceThatCannotBeLoadedHidesTheProgressAndSaysSo() {
        dashboard();
        // The 500 is set after the dashboard has its conference, so only the Sessions screen's
        // request fails.
        server.failWith(500);
        tapSessions();

        waitFor("the failure", () -> "onFailure".equals(ShadowToast.getTextOfLatestToast()));
        MainEventFragment sessions = (MainEventFragment) screen();
        assertEquals(View.GONE, sessions.getView().findViewById(R.id.progressLayout1).getVisibility());

        // A request that fails after the screen was closed shows nothing.
        controller.pause().stop().destroy();
        ShadowToast.reset();
        // Calls the fragment's loader again after its activity was destroyed. The poll of a
        // condition that never holds then waits the full 500 ms for a toast that must not come.
        sessions.getEvent();
        poll(() -> false, 500);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecycledSubSessionRowShowsOnlyItsOwnSpeakers() {
        RecyclerView dayOne = dayOne();
        View cell = row(dayOne, 2);
        // Unfolding and paging forward leaves the holder at its second speaker, the state a
        // recycled row would carry.
        tap(cell);
        tap(cell.findViewById(R.id.imageFwd));
        SubSessionViewHolder holder = (SubSessionViewHolder) dayOne.getChildViewHolder(cell);

        ((RecyclerView.Adapter) dayOne.getAdapter()).onBindViewHolder(holder, 4);
        assertEquals("Rahul Mehta", text(cell, R.id.textViewSubSessionSpeakerName));
        assertEquals("203", cell.findViewById(R.id.SubSessionAskReview).getTag());

        // A model whose speaker list was never set, bound directly through the holder.
        SessionDataModel noSpeakers = new SessionDataModel();
        noSpeakers._eventName = "Open Discussion";
        holder.bind(dayOne.getAdapter(), noSpeakers);
        // With no speakers the name is blank, the review button carries no speaker tag and back
        // stays hidden. A tap on back still must not bring a speaker in.
        assertEquals("", text(cell, R.id.textViewSubSessionSpeakerName));
        assertNull(cell.findViewById(R.id.SubSessionAskReview).getTag());
        assertEquals(View.INVISIBLE, cell.findViewById(R.id.imageBack).getVisibility());
        tap(cell.findViewById(R.id.imageBack));
        assertEquals("", text(cell, R.id.textViewSubSessionSpeakerName));
    }

    @Test
    public void aSubSessionUnfoldsFoldsAndPagesThroughItsSpeakers() {
        FoldingCell cell = (FoldingCell) row(dayOne(), 2);
        View back = cell.findViewById(R.id.imageBack);
        View forward = cell.findViewById(R.id.imageFwd);

        tap(cell);
        assertTrue(cell.isUnfolded());
        // isUnfolded alone says nothing of the content, so the speaker view is also checked to be
        // on screen.
        assertTrue(cell.findViewById(R.id.textViewSubSessionSpeakerName).isShown());
        assertEquals("Karan Malhotra", text(cell, R.id.textViewSubSessionSpeakerName));
        // The arrows follow the speaker index: back is hidden at the first speaker and forward at
        // the last. Row 2 has two speakers, so one forward tap reaches the end.
        assertEquals(View.VISIBLE, forward.getVisibility());
        assertEquals(View.INVISIBLE, back.getVisibility());

        tap(forward);
        assertEquals("Lena Fischer", text(cell, R.id.textViewSubSessionSpeakerName));
        assertEquals("Privacy Lead", text(cell, R.id.textViewSubSessionSpeakerDesignation));
        assertEquals("Contoso Retail", text(cell, R.id.textViewSubSessionSpeakerCompany));
        assertEquals(View.INVISIBLE, forward.getVisibility());
        assertEquals(View.VISIBLE, back.getVisibility());

        tap(back);
        assertEquals("Karan Malhotra", text(cell, R.id.textViewSubSessionSpeakerName));
        assertEquals("Security Director", text(cell, R.id.textViewSubSessionSpeakerDesignation));
        assertEquals("Fabrikam Telecom", text(cell, R.id.textViewSubSessionSpeakerCompany));
        assertEquals(View.INVISIBLE, back.getVisibility());

        // A second tap on the cell folds it and hides the speaker details again.
        tap(cell);
        assertFalse(cell.isUnfolded());
        assertFalse(cell.findViewById(R.id.textViewSubSessionSpeakerName).isShown());
    }

    /** Unfolds the row, pages to its second speaker and opens the review dialog. */
    private Dialog reviewSecondSpeaker() {
        RecyclerView dayOne = dayOne();
        View cell = row(dayOne, 2);
        tap(cell);
        tap(cell.findViewById(R.id.imageFwd));
        // The review button opens a dialog for the speaker being shown. After one forward tap that
        // is the second speaker, recorded by the server as id 202.
        tap(cell.findViewById(R.id.SubSessionAskReview));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's views are found through its window's decor view.
        assertEquals("Trust in a Digital World", text(dialog.getWindow().getDecorView(), R.id.tvsessionreviewtopic));
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4.5f);
        ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText("Clear and practical");
        return dialog;
    }

    @Test
    public void aReviewOfTheShownSpeakerReachesTheServerAndClosesTheDialog() {
        Dialog dialog = reviewSecondSpeaker();

        dialog.findViewById(R.id.btn_submit).performClick();

        // The dialog closes only on a successful answer; the later tests show it stays open
        // otherwise.
        waitFor("the dialog to close", () -> !dialog.isShowing());
        List<JsonObject> feedback = server.feedback();
        assertEquals(1, feedback.size());
        assertEquals("4.5", feedback.get(0).get("rating").getAsString());
        assertEquals("Clear and practical", feedback.get(0).get("comments").getAsString());
        // eventId is the sub-session's id, 13, and userId is the stored user's, 101.
        assertEquals("13", feedback.get(0).get("eventId").getAsString());
        assertEquals("202", feedback.get(0).get("speakerId").getAsString());
        assertEquals("101", feedback.get(0).get("userId").getAsString());
        assertEquals("Your Feedback has been Successfully Submitted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReviewThatCannotBeSentLeavesTheDialogOpen() {
        Dialog dialog = reviewSecondSpeaker();
        View progress = dialog.findViewById(R.id.progressLayout);
        // Stopped after the dialog is open, so only the submit's connection fails.
        ConferenceServer.stop();

        dialog.findViewById(R.id.btn_submit).performClick();

        // The progress view is already showing when the click returns and is hidden again when the
        // request fails. A connection failure shows no toast.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor("the failure", () -> progress.getVisibility() == View.GONE);
        assertTrue(dialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReviewOrQueryThatTheServerRefusesLeavesItsDialogOpen() {
        Dialog review = reviewSecondSpeaker();
        View progress = review.findViewById(R.id.progressLayout);
        // Set after the dialog opened, and every later request, including the query below, gets
        // the 500.
        server.failWith(500);

        review.findViewById(R.id.btn_submit).performClick();

        waitFor("the refusal", () -> progress.getVisibility() == View.GONE);
        assertTrue(review.isShowing());
        // A refused review shows no toast, while the refused query below shows its own failure
        // message.
        assertNull(ShadowToast.getTextOfLatestToast());

        tap(review.findViewById(R.id.btn_cancel));
        // Row 2 is read from the current screen. It is the unfolded cell the review came from, so
        // its Query button can be tapped.
        Dialog query = askQuery(row((RecyclerView) screen().getView().findViewById(R.id.recyclerView), 2));
        query.findViewById(R.id.btn_submit).performClick();
        waitFor("the refusal", () -> "Your Query could not be submitted.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(query.isShowing());
    }

    @Test
    public void aReplyThatComesAfterItsDialogWasClosedShowsNothing() {
        Dialog review = reviewSecondSpeaker();
        Dialog query;
        // Holding the server's lock keeps the replies back until the dialogs are closed.
        synchronized (server) {
            review.findViewById(R.id.btn_submit).performClick();
            tap(review.findViewById(R.id.btn_cancel));
            query = askQuery(row((RecyclerView) screen().getView().findViewById(R.id.recyclerView), 2));
            query.findViewById(R.id.btn_submit).performClick();
            // Cancelling closes the query dialog before its reply can come back.
            query.cancel();
            // Lets the main looper run the dialog dismissals while the replies are still held.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both requests are recorded once the lock is released. The poll that follows waits 500 ms
        // to show that neither late reply toasts.
        waitFor("the feedback and the query", () -> server.feedback().size() == 1 && server.queries().size() == 1);

        poll(() -> false, 500);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Taps the unfolded row's Query button; the dialog it opens, with a typed query. */
    private static Dialog askQuery(View cell) {
        tap(cell.findViewById(R.id.SubSessionAskQuery));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText("Which tools do you use?");
        return dialog;
    }

    @Test
    public void aSubSessionRowsQueryButtonSendsTheTypedQueryForTheShownSpeaker() {
        View cell = row(dayOne(), 2);
        tap(cell);
        // Without paging, the query goes to the first speaker, id 201.
        tap(cell.findViewById(R.id.SubSessionAskQuery));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Trust in a Digital World", text(dialog.getWindow().getDecorView(), R.id.tvEventInfo));

        ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText("Which tools do you use?");
        dialog.findViewById(R.id.btn_submit).performClick();

        waitFor("the dialog to close", () -> !dialog.isShowing());
        List<JsonObject> queries = server.queries();
        assertEquals(1, queries.size());
        assertEquals("Which tools do you use?", queries.get(0).get("query").getAsString());
        assertEquals("13", queries.get(0).get("eventId").getAsString());
        assertEquals("201", queries.get(0).get("speakerId").getAsString());
        assertEquals("101", queries.get(0).get("userId").getAsString());
        assertEquals("Your Query has been Successfully Submitted.", ShadowToast.getTextOfLatestToast());
    }
}
