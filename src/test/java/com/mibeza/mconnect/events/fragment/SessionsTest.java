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
import com.pixplicity.easyprefs.library.Prefs;
import com.ramotion.foldingcell.FoldingCell;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ConferenceServer;

public class SessionsTest extends AppTestCase {

    private Dashboard1Activity dashboard;

    /** Asha's dashboard, its drawer's Sessions item tapped, until both day tabs show. */
    private MainEventFragment sessions() {
        StartApp.storeUser(server.user("asha.rao@mail.example"));
        Prefs.putBoolean("coachmarkShown", true);
        dashboard = Robolectric.buildActivity(Dashboard1Activity.class).setup().get();
        waitFor("the active conference", () -> Prefs.getInt("conferenceId", 0) == 1);
        NavigationView drawer = (NavigationView) dashboard.findViewById(R.id.dash_navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_sessions, 0);
        waitFor("two day tabs", () -> screen() instanceof MainEventFragment
                && ((TabLayout) screen().getView().findViewById(R.id.tabs)).getTabCount() == 2);
        return (MainEventFragment) screen();
    }

    private Fragment screen() {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment_container);
    }

    /** The day's list once its row at this position is laid out. */
    private static View row(RecyclerView list, int position) {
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private RecyclerView dayOne() {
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
        View activity = row(dayOne, 0);
        assertEquals("Registration and Breakfast", text(activity, R.id.textViewEventNameActiviy));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ImageViewActivity).getVisibility());
        assertEquals("Opening Keynotes", text(row(dayOne, 1), R.id.textViewEventNameSession));
        View subSession = row(dayOne, 2);
        assertTrue(subSession instanceof FoldingCell);
        assertEquals("Trust in a Digital World", text(subSession, R.id.textViewEventNameSubSessionTitle));

        ((ViewPager) view.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor("day two", () -> view.findViewById(R.id.recyclerViewTwo) != null);
        View coffee = row((RecyclerView) view.findViewById(R.id.recyclerViewTwo), 0);
        assertEquals("Morning Coffee", text(coffee, R.id.textViewEventNameActiviy));
        assertEquals(View.GONE, coffee.findViewById(R.id.ImageViewActivity).getVisibility());
        assertEquals(View.GONE, coffee.findViewById(R.id.imageSeparator).getVisibility());
    }

    @Test
    public void aSubSessionUnfoldsFoldsAndPagesThroughItsSpeakers() {
        FoldingCell cell = (FoldingCell) row(dayOne(), 2);
        View back = cell.findViewById(R.id.imageBack);
        View forward = cell.findViewById(R.id.imageFwd);

        tap(cell);
        assertTrue(cell.isUnfolded());
        assertTrue(cell.findViewById(R.id.textViewSubSessionSpeakerName).isShown());
        assertEquals("Karan Malhotra", text(cell, R.id.textViewSubSessionSpeakerName));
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
        tap(cell.findViewById(R.id.SubSessionAskReview));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Trust in a Digital World", text(dialog.getWindow().getDecorView(), R.id.tvsessionreviewtopic));
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4.5f);
        ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText("Clear and practical");
        return dialog;
    }

    @Test
    public void aReviewOfTheShownSpeakerReachesTheServerAndClosesTheDialog() {
        Dialog dialog = reviewSecondSpeaker();

        dialog.findViewById(R.id.btn_submit).performClick();

        waitFor("the dialog to close", () -> !dialog.isShowing());
        List<JsonObject> feedback = server.feedback();
        assertEquals(1, feedback.size());
        assertEquals("4.5", feedback.get(0).get("rating").getAsString());
        assertEquals("Clear and practical", feedback.get(0).get("comments").getAsString());
        assertEquals("13", feedback.get(0).get("eventId").getAsString());
        assertEquals("202", feedback.get(0).get("speakerId").getAsString());
        assertEquals("101", feedback.get(0).get("userId").getAsString());
        assertEquals("Your Feedback has been Successfully Submitted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReviewThatCannotBeSentLeavesTheDialogOpen() {
        Dialog dialog = reviewSecondSpeaker();
        View progress = dialog.findViewById(R.id.progressLayout);
        ConferenceServer.stop();

        dialog.findViewById(R.id.btn_submit).performClick();

        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor("the failure", () -> progress.getVisibility() == View.GONE);
        assertTrue(dialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubSessionRowsQueryButtonSendsTheTypedQueryForTheShownSpeaker() {
        View cell = row(dayOne(), 2);
        tap(cell);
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
