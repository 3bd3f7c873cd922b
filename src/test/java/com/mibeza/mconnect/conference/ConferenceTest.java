/*
 * Exercises the conference agenda, the talk details and the feedback and query dialogs end to end.
 * Each test opens the dashboard from the ConferenceServer data, taps through to the screen under
 * test and reads what its views show. A GreenMail SMTPS server listens on the app's default SMTP
 * port during each test, so sent feedback can be checked as received messages. The last test
 * builds the two adapters directly to check that rebinding a row clears fields the new item lacks.
 */
package com.mibeza.mconnect.conference;

import static com.mibeza.mconnect.dashboard.DashboardTest.TITLE;
import static com.mibeza.mconnect.dashboard.DashboardTest.screen;
import static com.mibeza.mconnect.dashboard.DashboardTest.shown;
import static com.mibeza.mconnect.dashboard.DashboardTest.tap;
import static com.mibeza.mconnect.dashboard.DashboardTest.toolbarTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.mibeza.mconnect.AppTestCase;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.conference.model.Event;
import com.mibeza.mconnect.conference.model.Speaker;
import com.mibeza.mconnect.conference.model.Talk;
import com.mibeza.mconnect.conference.model.TalkDetailsDescHeader;
import com.mibeza.mconnect.core.util.Constants;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.dashboard.DashboardTest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A tall screen lays out every agenda row; GreenMail's SSL needs Conscrypt off. */
@Config(qualifiers = "h2000dp")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ConferenceTest extends AppTestCase {

    /**
     * Title of the talk that the talk tests open; it has to match a row in the seeded agenda.
     */
    private static final String TALK = "Trust in a Digital World";

    private GreenMail smtp;
    private Dashboard1Activity dashboard;

    @Before
    public void startSmtp() {
        // The port comes from the app's own constant, so the app reaches this server unchanged,
        // and disabled authentication accepts whatever credentials the app sends.
        smtp = new GreenMail(new ServerSetup(Integer.parseInt(Constants.DEFAULT_SMTP_PORT), null, ServerSetup.PROTOCOL_SMTPS))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        smtp.start();
    }

    @After
    public void stopSmtp() {
        // Stopped after every test so that the next test can bind the same port again.
        smtp.stop();
    }

    private SessionFragment openAgenda() {
        dashboard = DashboardTest.dashboard(server);
        // The carousel title's parent is the card the tap goes to; tap asserts that the click was
        // handled.
        tap((View) shown(dashboard.getWindow().getDecorView(), TITLE).getParent());
        // Waiting for isResumed as well as the type ensures the fragment's view exists before the
        // caller reads it.
        waitFor("the agenda", () -> screen(dashboard) instanceof SessionFragment && screen(dashboard).isResumed());
        return (SessionFragment) screen(dashboard);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Each agenda page's rows by the date it shows: times, name, @place, +image, > (arrow). */
    private static Map<String, String> days(ViewPager pager) {
        // Pages are keyed by the date text they show, not by child index, and only rows the
        // RecyclerView has laid out are read, which is why the class asks for a tall screen.
        Map<String, String> days = new HashMap<>();
        for (int p = 0; p < pager.getChildCount(); p++) {
            RecyclerView list = (RecyclerView) pager.getChildAt(p).findViewById(R.id.recycler_view);
            StringBuilder rows = new StringBuilder();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                String place = text(row, R.id.txt_conference_event_agenda_address);
                rows.append(text(row, R.id.txt_conference_event_start_time)).append('-')
                        .append(text(row, R.id.txt_conference_event_end_time)).append(' ')
                        .append(text(row, R.id.txt_conference_event_agenda_name)).append(place.isEmpty() ? "" : " @" + place)
                        .append(row.findViewById(R.id.img_coffee_lunch).getVisibility() == View.VISIBLE ? " +image" : "")
                        .append(row.findViewById(R.id.img_continue).getVisibility() == View.VISIBLE ? " >" : "").append('\n');
            }
            // A page showing the same date as another would overwrite that page's entry in the
            // map.
            days.put(text(pager.getChildAt(p), R.id.txt_conference_event_date), rows.toString());
        }
        return days;
    }

    @Test
    public void aConferenceOpensItsAgendaWithATabPerDay() {
        SessionFragment agenda = openAgenda();

        assertEquals("CFS Agenda", toolbarTitle(dashboard));
        TabLayout tabs = (TabLayout) agenda.getView().findViewById(R.id.tl_tabs);
        // The seeded conference spans two days, so two tabs are expected, with the first selected
        // on open.
        assertEquals(2, tabs.getTabCount());
        assertEquals("13 March", tabs.getTabAt(0).getText().toString());
        assertEquals("14 March", tabs.getTabAt(1).getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());
        ViewPager pager = (ViewPager) agenda.getView().findViewById(R.id.pager);
        Map<String, String> days = days(pager);
        // Rows with a place but no arrow are group headers, and the arrow rows under them are the
        // talks that open details.
        assertEquals("08:30 AM-09:30 AM Registration and Breakfast @Foyer +image\n"
                + "09:30 AM-11:00 AM Opening Keynotes @Main Hall\n"
                + "09:30 AM-10:15 AM The Connected Enterprise >\n"
                + "10:15 AM-11:00 AM Trust in a Digital World >\n"
                + "11:00 AM-12:30 PM Solution Showcase @Expo Hall +image\n"
                + "12:30 PM-01:30 PM Lunch @Dining Hall +image\n"
                + "01:30 PM-03:00 PM Cloud Track @Hall B\n"
                + "01:30 PM-02:15 PM Moving Core Systems to the Cloud >\n", days.get("13 Mar 2025"));
        assertEquals("09:00 AM-09:30 AM Morning Coffee @Foyer +image\n"
                + "09:30 AM-12:00 PM Industry Panels @Main Hall\n"
                + "09:30 AM-10:45 AM Retail after the Pandemic >\n"
                + "10:45 AM-12:00 PM Networks that Heal Themselves >\n"
                + "04:30 PM-05:30 PM Closing Address @Main Hall\n"
                + "04:30 PM-05:30 PM What Comes Next >\n", days.get("14 Mar 2025"));

        // Selecting a tab must move the pager, which shows that the tabs and the pager are linked.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
    }

    private View openTalk() {
        SessionFragment agenda = openAgenda();
        // Two getParent steps climb from the name text to the row view whose click opens the talk.
        tap((View) shown(agenda.getView(), TALK).getParent().getParent());
        waitFor("the talk", () -> screen(dashboard) instanceof TalkDetailsFragment && screen(dashboard).isResumed());
        View talk = screen(dashboard).getView();
        // Speakers load after the talk screen resumes, so the helper waits for one speaker's name
        // before returning.
        waitFor("the speakers", () -> shown(talk, "Lena Fischer") != null);
        return talk;
    }

    @Test
    public void aTalkShowsItsTimesDescriptionAndSpeakers() {
        View talk = openTalk();

        assertEquals(TALK, text(talk, R.id.txt_talk_topic));
        assertEquals("10:15 AM - 11:00 AM", text(talk, R.id.txt_talk_time));
        for (String line : new String[] {"Security and privacy as the base of every digital service.",
                "Karan Malhotra", "Security Director, Fabrikam Telecom", "Twenty years in security engineering.",
                "Lena Fischer", "Privacy Lead, Contoso Retail", "Works on privacy by design."}) {
            // The expected line doubles as the assertion message, so a failure names the missing
            // text.
            assertNotNull(line, shown(talk, line));
        }
    }

    private Dialog openDialog(View talk, int fab) {
        tap(talk.findViewById(fab));
        // The latest dialog is the one this tap showed, and its title must be the talk's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(TALK, ((TextView) dialog.findViewById(R.id.txt_talk_feed_title)).getText().toString());
        return dialog;
    }

    private MimeMessage mailAfter(Dialog dialog, int received) {
        tap(dialog.findViewById(R.id.btn_submit_feedback));
        // GreenMail keeps one copy per recipient, and a sent mail has a To and a Cc recipient, so
        // one send counts as 2 received messages; index 0 is that mail's first copy.
        waitFor("the mail", () -> smtp.getReceivedMessages().length == received);
        // The dialog must close itself once the mail is sent.
        assertFalse(dialog.isShowing());
        return smtp.getReceivedMessages()[0];
    }

    @Test
    public void feedbackNeedsARatingAndAQueryNeedsText() throws Exception {
        View talk = openTalk();

        Dialog feedback = openDialog(talk, R.id.fab_feedback);
        tap(feedback.findViewById(R.id.btn_submit_feedback));
        // Submitting without a rating shows a toast, keeps the dialog open and sends nothing; the
        // one-second poll confirms that no mail arrives.
        assertEquals("Please provide your rating!", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isShowing());
        assertFalse(poll(() -> smtp.getReceivedMessages().length > 0, 1000));
        ((RatingBar) feedback.findViewById(R.id.rating)).setRating(4);
        ((EditText) feedback.findViewById(R.id.edt_comment)).setText("Clear and useful");
        MimeMessage mail = mailAfter(feedback, 2);
        assertEquals("Feedback_Session: " + TALK + ", 4.0", mail.getSubject());
        // Carriage returns from SMTP line endings are removed, so the body compares with plain
        // newlines.
        assertEquals("From: Asha Rao\nRating: 4.0\nComment: Clear and useful", GreenMailUtil.getBody(mail).replace("\r", "").trim());

        // Purging the feedback copies lets mailAfter expect a count of 2 again and read the query
        // mail at index 0.
        smtp.purgeEmailFromAllMailboxes();
        Dialog query = openDialog(talk, R.id.fab_ask_query);
        tap(query.findViewById(R.id.btn_submit_feedback));
        // An empty query is refused the same way a missing rating is, with a toast and the dialog
        // left open.
        assertEquals("Please enter your query.", ShadowToast.getTextOfLatestToast());
        assertTrue(query.isShowing());
        ((EditText) query.findViewById(R.id.edt_comment)).setText("Will the slides be shared?");
        mail = mailAfter(query, 2);
        assertEquals("Query_Session: " + TALK, mail.getSubject());
    }

    @Test
    public void aRecycledRowShowsNoPlaceOrDesignationThatItsItemLacks() {
        Gson gson = new Gson();
        // The themed context lets the adapters inflate layouts that use theme attributes without
        // an activity.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        EventsDataAdapter agenda = new EventsDataAdapter(parent.getContext(), Arrays.<Object>asList(
                gson.fromJson("{name:'Lunch',location:'Dining Hall',type:'activity'}", Event.class),
                gson.fromJson("{name:'" + TALK + "'}", Talk.class)));
        // One holder is created and bound twice, first to an item with a location and then to one
        // without, as RecyclerView does when it recycles a row.
        RecyclerView.ViewHolder row = agenda.onCreateViewHolder(parent, agenda.getItemViewType(0));
        agenda.onBindViewHolder(row, 0);
        agenda.onBindViewHolder(row, 1);
        // The address from the first binding must be cleared, not kept on the recycled row.
        assertEquals("", text(row.itemView, R.id.txt_conference_event_agenda_address));

        TalkDetailsAdapter speakers = new TalkDetailsAdapter(parent.getContext(), new TalkDetailsDescHeader(), Arrays.asList(
                gson.fromJson("{name:'Karan Malhotra',designation:'Security Director',company:'Fabrikam Telecom'}", Speaker.class),
                gson.fromJson("{name:'Guest Speaker'}", Speaker.class)));
        // Position 0 is the description header, so speakers start at 1; the speaker holder is
        // bound to the speaker with a designation and then to the one without.
        row = speakers.onCreateViewHolder(parent, speakers.getItemViewType(1));
        speakers.onBindViewHolder(row, 1);
        speakers.onBindViewHolder(row, 2);
        assertEquals("Guest Speaker", ((TextView) row.itemView.findViewById(R.id.txt_speaker_name)).getText().toString());
        // The designation and company text from the first speaker must not remain after rebinding.
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.txt_desg_org)).getText().toString());
    }
}
