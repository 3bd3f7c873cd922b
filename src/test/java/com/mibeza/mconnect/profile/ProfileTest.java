/*
 * Robolectric tests for the profile screens: scanning a QR code from the dashboard or from the
 * user's own profile, adding a scanned person to the network with a comment, and showing the
 * stored user's profile from the menu header. Most tests store a signed-in user from the test
 * server, build an activity and drive it with clicks, each followed by an idle main looper. They
 * then check views, toasts, the server's recorded connections or the next started activity. The
 * scan helper writes a QR image to a temp file and puts its path in the camera.image system
 * property, and the @After method clears that property so no later test reads an old code.
 */
package com.mibeza.mconnect.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mibeza.mconnect.AppTestCase;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.StartApp;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.profile.usecase.ProfileActivity;
import com.pixplicity.easyprefs.library.Prefs;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTestCase {

    /**
     * Email of the user stored before most tests; the connection test expects this user's id, 101,
     * as the sender of the added connection.
     */
    private static final String ASHA = "asha.rao@mail.example";

    @After
    public void putTheCameraAway() {
        // Clears the image path that scan sets, so a test that scans nothing never reads an
        // earlier test's code.
        System.clearProperty("camera.image");
    }

    /** Points the camera at a QR code holding the text, taps the scan icon and returns what it opened. */
    private static Intent scan(Activity screen, int scanIcon, String text) throws Exception {
        // Encoding at 600 by 600 gives a matrix of that size, so the loops can read every (x, y)
        // from 0 to 599; a set bit is written as a black pixel and a clear bit as white.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 600, 600);
        BufferedImage image = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 600; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The PNG goes to a temp file that is removed when the JVM exits; its absolute path is
        // what the camera.image property carries to the scan.
        File file = File.createTempFile("code", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("camera.image", file.getAbsolutePath());
        // Earlier starts are drained first, so the intent returned below is the one this click
        // caused, or null when the scan opened nothing, which the invalid-code tests rely on.
        forgetOpenedScreens();
        click(screen, scanIcon);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Drops the screens opened so far (the dashboard's coach marks), so that the next one is the one looked for. */
    private static void forgetOpenedScreens() {
        // getNextStartedActivity removes each intent as it returns it, so the loop empties the
        // queue and stops at the first null.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so its effects are in place
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Takes the test server's record for this email and removes its password field; its JSON text
     * is what goes into a scanned code, and the add test turns it into a User.
     */
    private JsonObject person(String email) {
        JsonObject user = server.user(email);
        user.remove("password");
        return user;
    }

    @Test
    public void scanningAPersonFromTheDashboardOpensTheirProfile() throws Exception {
        StartApp.storeUser(server.user(ASHA));
        Dashboard1Activity dashboard = Robolectric.buildActivity(Dashboard1Activity.class).setup().get();
        // The scan icon must be visible on the dashboard before it is tapped.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.img_scan_qr).getVisibility());

        // The code holds the person's JSON, so the profile that opens is filled from the intent
        // the scan produced, as the text checks below show.
        Intent opened = scan(dashboard, R.id.img_scan_qr, person("rahul.mehta@mail.example").toString());
        assertEquals(ProfileByQRActivity.class.getName(), opened.getComponent().getClassName());

        ProfileByQRActivity profile = Robolectric.buildActivity(ProfileByQRActivity.class, opened).setup().get();
        assertEquals("Rahul Mehta", text(profile, R.id.txt_profile_name));
        assertEquals("Head of Networks | Fabrikam Telecom", text(profile, R.id.txt_profile_desg_and_organization));
        assertEquals("Bengaluru, Karnataka", text(profile, R.id.txt_profile_location));
        assertEquals("Runs the radio and core network teams.", text(profile, R.id.txt_summary));
    }

    @Test
    public void aWebLinkScannedFromTheDashboardIsNotValid() throws Exception {
        StartApp.storeUser(server.user(ASHA));
        Dashboard1Activity dashboard = Robolectric.buildActivity(Dashboard1Activity.class).setup().get();

        // A web link is not a person's JSON, so the scan starts nothing, scan returns null, and
        // the not-valid toast is shown.
        assertNull(scan(dashboard, R.id.img_scan_qr, "https://conference-host.example/agenda"));
        assertEquals(dashboard.getString(R.string.not_valid_qr_code), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBlankCodeOrAWebLinkScannedFromMyProfileIsNotValid() throws Exception {
        StartApp.storeUser(server.user(ASHA));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        // A single space and a web link are both refused; the toast is reset between the two
        // checks so the second can't pass on the first one's toast.
        assertNull(scan(profile, R.id.img_scan_qr_white, " "));
        assertEquals(profile.getString(R.string.not_valid_qr_code), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(scan(profile, R.id.img_scan_qr_white, "https://conference-host.example/agenda"));
        assertEquals(profile.getString(R.string.not_valid_qr_code), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingAPersonSendsTheCommentAndOpensTheNetworkListHoldingThem() {
        StartApp.storeUser(server.user(ASHA));
        // the dashboard stores the active conference as it loads
        Activity home = Robolectric.buildActivity(Dashboard1Activity.class).setup().get();
        // Waits until the dashboard shows the active conference, whose id 1 is then expected in
        // the added connection.
        waitFor("the active conference", () -> StartApp.describe(home).contains("Connected Future Summit"));
        forgetOpenedScreens();
        // The person reaches the profile as a User extra named "user", as the scan would hand it
        // over.
        User meera = new Gson().fromJson(person("meera.iyer@mail.example"), User.class);
        ProfileByQRActivity profile = Robolectric.buildActivity(ProfileByQRActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileByQRActivity.class).putExtra("user", meera)).setup().get();

        // A tap with an empty comment sends nothing: the progress layout stays gone and the server
        // still holds only its one existing connection.
        click(profile, R.id.btn_comment);
        assertEquals(View.GONE, profile.findViewById(R.id.rl_progress_layout).getVisibility());
        assertEquals(1, server.connections().size());

        ((EditText) profile.findViewById(R.id.edt_comment)).setText("Retail pilots after the panel");
        click(profile, R.id.btn_comment);

        // peekNextStartedActivity leaves the intent in the queue, so it can be taken below with
        // getNextStartedActivity once the toast and server are checked.
        waitFor("the dashboard", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("Meera Iyer added to your network", ShadowToast.getTextOfLatestToast());
        // The new connection is the second one recorded; it joins the stored user's id 101 to the
        // person's id 103 for conference 1, with the typed comment as networkDetail.
        JsonObject added = server.connections().get(1);
        assertEquals(101, added.get("userId").getAsInt());
        assertEquals(103, added.get("addedUserId").getAsInt());
        assertEquals(1, added.get("conferenceId").getAsInt());
        assertEquals("Retail pilots after the panel", added.get("networkDetail").getAsString());

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Dashboard1Activity.class.getName(), next.getComponent().getClassName());
        // The dashboard built from that intent must show the network list, titled with
        // my_network_title, with the person in it.
        Dashboard1Activity dashboard = Robolectric.buildActivity(Dashboard1Activity.class, next).setup().get();
        waitFor("Meera in the network list", () -> StartApp.describe(dashboard).contains("Meera Iyer"));
        assertEquals(dashboard.getString(R.string.my_network_title), text(dashboard, R.id.txt_toolbar_title));
    }

    @Test
    public void aCommentOnAProfileOpenedWithoutAUserAddsNobody() {
        StartApp.storeUser(server.user(ASHA));
        // Built without a user extra, so a comment tap must leave the server's single connection
        // alone and start no activity.
        ProfileByQRActivity profile = Robolectric.buildActivity(ProfileByQRActivity.class).setup().get();

        ((EditText) profile.findViewById(R.id.edt_comment)).setText("Met at the stall");
        click(profile, R.id.btn_comment);

        assertEquals(1, server.connections().size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myProfileFromTheMenuHeaderShowsTheStoredUserFromTheServer() {
        StartApp.storeUser(server.user(ASHA));
        Dashboard1Activity dashboard = Robolectric.buildActivity(Dashboard1Activity.class).setup().get();
        NavigationView menu = (NavigationView) dashboard.findViewById(R.id.dash_navigation_view);

        // Clicking the name in the header opens the profile inside the dashboard, so its views are
        // looked up on the dashboard itself.
        menu.getHeaderView(0).findViewById(R.id.profile_name1).performClick();

        // findViewById returns null until the profile view is in place, so null is checked before
        // the name is read.
        waitFor("the profile", () -> dashboard.findViewById(R.id.txt_profile_name) != null
                && "Asha Rao".equals(text(dashboard, R.id.txt_profile_name)));
        assertEquals("Solution Architect | Northwind Systems", text(dashboard, R.id.txt_profile_desg_and_organization));
        assertEquals("Pune, Maharashtra", text(dashboard, R.id.txt_profile_location));
        assertEquals("Designs integration platforms for retail and logistics.", text(dashboard, R.id.txt_summary));
        // the layout shows the app's own QR art until the user's code comes from the server
        ImageView qr = (ImageView) dashboard.findViewById(R.id.img_qr_code);
        // The wait ends only once the drawable was created from some resource other than
        // R.drawable.qrcode.
        waitFor("the QR image", () -> shadowOf(qr.getDrawable()).getCreatedFromResId() != R.drawable.qrcode);
        assertEquals(View.GONE, dashboard.findViewById(R.id.rl_progress_layout).getVisibility());
    }

    @Test
    public void anEmailTheServerDoesNotKnowShowsNoRecordsAndTheServersError() {
        // No user is stored, only an email the server has no record of; ProfileActivity asks the
        // server for it and shows the server's error as a toast with the no-records layout.
        Prefs.putString("userEmail", "nobody@mail.example");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        waitFor("no records", () -> profile.findViewById(R.id.lin_no_records_found).getVisibility() == View.VISIBLE);
        assertEquals("No user found with email nobody@mail.example", ShadowToast.getTextOfLatestToast());
    }
}
