/*
 * Robolectric tests for the network list. The stored user's connections come from the stub server,
 * each row can expand to show a comment, and the mail icon asks the server to mail the list as a
 * CSV attachment. Before each test a GreenMail SMTPS server starts on the port in
 * Constants.DEFAULT_SMTP_PORT with authentication off. It stops after each test, so every test
 * begins with an empty mailbox. The list tests store the user, add user 103 as a connection
 * without a comment through the app's own use case, and then open the list from the dashboard
 * menu.
 */
package com.mibeza.mconnect.mynetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.mibeza.mconnect.AppTestCase;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.StartApp;
import com.mibeza.mconnect.core.executors.BackgroundThread;
import com.mibeza.mconnect.core.executors.UIThread;
import com.mibeza.mconnect.core.util.Constants;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.profile.model.AddToMyNetworkRequest;
import com.mibeza.mconnect.profile.model.AddToMyNetworkResponse;
import com.mibeza.mconnect.profile.usecase.AddToMyNetworkUseCase;

import java.time.Duration;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import rx.Subscriber;

/** The backend mails the network list through GreenMail, whose SSL socket Robolectric's Conscrypt can't serve. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MyNetworkTest extends AppTestCase {

    /**
     * The fixture user whose network is listed and mailed; the server records them as user 101.
     */
    private static final String ASHA = "asha.rao@mail.example";

    private GreenMail smtp;

    @Before
    public void startSmtp() {
        // Only the port is pinned, so mail sent to that port reaches this server.
        smtp = new GreenMail(new ServerSetup(Integer.parseInt(Constants.DEFAULT_SMTP_PORT), null, ServerSetup.PROTOCOL_SMTPS))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        smtp.start();
    }

    @After
    public void stopSmtp() {
        smtp.stop();
    }

    /** The dashboard of the stored user, on the network list chosen from its menu. */
    private static Dashboard1Activity networkFromTheMenu() {
        Dashboard1Activity dashboard = Robolectric.buildActivity(Dashboard1Activity.class).setup().get();
        NavigationView menu = (NavigationView) dashboard.findViewById(R.id.dash_navigation_view);
        menu.getMenu().performIdentifierAction(R.id.nav_network, 0);
        // Idling runs the fragment change that the menu action posted.
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    private static View row(RecyclerView list, String name) {
        // Only rows attached to the list are searched, so a name scrolled off screen counts as
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.txt_my_netwrok_person_name))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + name);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view and lets the expand or collapse animation run out. */
    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Adds Meera to Asha's network without a comment, through the app's add-to-network use case. */
    private void connectMeeraWithoutAComment() {
        AddToMyNetworkRequest request = new AddToMyNetworkRequest();
        request.setmUserId(101);
        request.setAddedUserId(103);
        request.setConferenceId(1);
        boolean[] added = new boolean[1];
        // The request runs on the same background and UI threads the app uses. Only onCompleted
        // sets the flag, so an error leaves waitFor to time out.
        new AddToMyNetworkUseCase(new BackgroundThread(), new UIThread(), request).execute(new Subscriber<AddToMyNetworkResponse>() {
            @Override public void onNext(AddToMyNetworkResponse response) { }
            @Override public void onError(Throwable e) { }
            @Override public void onCompleted() { added[0] = true; }
        });
        waitFor("the connection", () -> added[0]);
    }

    /** Asha's network list from the menu, once it shows Rahul and Meera, who was added without a comment. */
    private RecyclerView twoConnectionsFromTheMenu() {
        StartApp.storeUser(server.user(ASHA));
        connectMeeraWithoutAComment();
        RecyclerView list = (RecyclerView) networkFromTheMenu().findViewById(R.id.rv_my_network);
        // Two children are the existing connection with a comment and the one just added.
        waitFor("the two connections", () -> list.getChildCount() == 2);
        return list;
    }

    @Test
    public void theNetworkFromTheMenuListsConnectionsAndOnlyARowWithACommentExpands() {
        RecyclerView list = twoConnectionsFromTheMenu();
        View rahul = row(list, "Rahul Mehta");
        View meera = row(list, "Meera Iyer");
        assertEquals("Head of Networks | Fabrikam Telecom", text(rahul, R.id.txt_my_network_desg_and_org));
        assertEquals("CIO | Contoso Retail", text(meera, R.id.txt_my_network_desg_and_org));

        // imageButtonArrow expands the row, and imageButtonArrow1 collapses it and brings the
        // first arrow back.
        tap(rahul, R.id.imageButtonArrow);
        assertEquals(View.VISIBLE, rahul.findViewById(R.id.lin_comment).getVisibility());
        assertEquals("Met at the keynote; follow up on 5G pilots.", text(rahul, R.id.txt_my_network_comment));
        tap(rahul, R.id.imageButtonArrow1);
        assertEquals(View.GONE, rahul.findViewById(R.id.lin_comment).getVisibility());
        assertEquals(View.VISIBLE, rahul.findViewById(R.id.imageButtonArrow).getVisibility());

        tap(meera, R.id.imageButtonArrow);
        // A row whose connection has no comment stays collapsed even when its arrow is tapped.
        assertEquals(View.GONE, meera.findViewById(R.id.lin_comment).getVisibility());
    }

    @Test
    public void anExpandedRowReusedForAProfileWithoutACommentShowsCollapsed() {
        RecyclerView list = twoConnectionsFromTheMenu();
        View rahul = row(list, "Rahul Mehta");
        int meera = list.getChildAdapterPosition(row(list, "Meera Iyer"));

        tap(rahul, R.id.imageButtonArrow);
        // the expanded row scrolled away and bound again, now to Meera
        list.getAdapter().bindViewHolder(list.getChildViewHolder(rahul), meera);

        assertEquals("Meera Iyer", text(rahul, R.id.txt_my_netwrok_person_name));
        assertEquals(View.GONE, rahul.findViewById(R.id.lin_comment).getVisibility());
        assertEquals(View.VISIBLE, rahul.findViewById(R.id.imageButtonArrow).getVisibility());
        assertEquals(View.GONE, rahul.findViewById(R.id.imageButtonArrow1).getVisibility());
    }

    @Test
    public void aUserWithoutConnectionsSeesContactsNotAvailable() {
        StartApp.storeUser(server.user("rahul.mehta@mail.example"));
        MyNetworkActivity network = Robolectric.buildActivity(MyNetworkActivity.class).setup().get();

        waitFor("no records", () -> network.findViewById(R.id.lin_no_records_found).getVisibility() == View.VISIBLE);
        // The message view is searched from the content root, since it lies outside the list.
        assertEquals(network.getString(R.string.contacts_not_available), text(network.findViewById(android.R.id.content), R.id.text_message));
    }

    /**
     * requests is the running count of mail requests in the test, starting at 1. Index requests
     * minus one picks the latest recorded request and the latest received message.
     */
    private void mailTheList(Activity screen, int mailIcon, int requests) throws Exception {
        assertEquals(View.VISIBLE, screen.findViewById(mailIcon).getVisibility());
        screen.findViewById(mailIcon).performClick();
        // Both counts are awaited so that the toast read next belongs to this request, not the
        // previous one.
        waitFor("the server's answer", () -> server.excelRequests().size() == requests && ShadowToast.shownToastCount() == requests);
        JsonObject request = server.excelRequests().get(requests - 1);
        assertEquals(101, request.get("userId").getAsInt());
        assertEquals(ASHA, request.get("emailId").getAsString());
        assertEquals("1", request.get("conferenceId").getAsString());
        // The count in the toast, 1, is the one existing connection; this test adds none.
        assertEquals("Your network list (1 contacts) has been mailed to " + ASHA, ShadowToast.getTextOfLatestToast());
        MimeMessage mail = smtp.getReceivedMessages()[requests - 1];
        assertEquals(ASHA, mail.getRecipients(MimeMessage.RecipientType.TO)[0].toString());
        String whole = GreenMailUtil.getWholeMessage(mail);
        assertTrue(whole.contains("filename=MyNetwork.csv"));
        // The attachment holds a header row and the single connection's row, each ended by CRLF.
        assertTrue(whole.contains("First Name,Last Name,Designation,Organization,Comment\r\n"
                + "Rahul,Mehta,Head of Networks,Fabrikam Telecom,Met at the keynote; follow up on 5G pilots.\r\n"));
    }

    @Test
    public void mailingTheListFromTheDashboardAndFromMyNetworkSendsTheUserAndConference() throws Exception {
        StartApp.storeUser(server.user(ASHA));

        // The dashboard's list uses img_email and MyNetworkActivity uses img_mail. The second call
        // expects the second request and the second message.
        mailTheList(networkFromTheMenu(), R.id.img_email, 1);
        mailTheList(Robolectric.buildActivity(MyNetworkActivity.class).setup().get(), R.id.img_mail, 2);
    }
}
