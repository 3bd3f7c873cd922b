/*
 * Tests the dashboard activity and also supplies helpers to other tests. login stores a user and
 * marks the coachmarks as seen, dashboard starts the activity and waits for the carousel, and tap,
 * shown, screen and toolbarTitle drive and read the views. The tests cover the carousel, the
 * failure path with the server down, drawer navigation, recreation, the network list extra, the
 * first-run coachmarks, the cab chooser and the dashboard button adapter. Screens are fragments in
 * one container, so tests read them through screen after waiting for them to resume.
 */
package com.mibeza.mconnect.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mibeza.mconnect.AppTestCase;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.StartApp;
import com.mibeza.mconnect.data.local.DashboardButton;
import com.mibeza.mconnect.events.fragment.MainEventFragment;
import com.mibeza.mconnect.mynetwork.MyNetworkFragment;
import com.mibeza.mconnect.profile.ProfileFragment;
import com.mibeza.mconnect.settings.SettingsFragment;
import com.mibeza.mconnect.solutionscape.SolutionListFragment;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ConferenceServer;

public class DashboardTest extends AppTestCase {

    /**
     * Title of the seeded active conference; tests find the carousel card by this text.
     */
    public static final String TITLE = "Connected Future Summit";

    /** Stores Asha as her login does; she has seen the coachmarks. */
    public static void login(ConferenceServer server) {
        StartApp.storeUser(server.user("asha.rao@mail.example"));
        // Without this flag the dashboard starts the coachmark activity first, as the coachmark
        // test shows.
        Prefs.putBoolean("coachmarkShown", true);
    }

    public static Dashboard1Activity start(Intent intent) {
        // A null intent makes this a plain launch with no extras; setup runs the activity up to
        // resume.
        return Robolectric.buildActivity(Dashboard1Activity.class, intent).setup().get();
    }

    /** Asha's dashboard once its carousel shows the active conference. */
    public static Dashboard1Activity dashboard(ConferenceServer server) {
        login(server);
        Dashboard1Activity dashboard = start(null);
        waitFor("the carousel page", () -> shown(dashboard.getWindow().getDecorView(), TITLE) != null);
        return dashboard;
    }

    /** Taps the view and runs what the tap posts (ButterKnife takes clicks again only after that). */
    public static void tap(View view) {
        // performClick returns false when no listener handled the click, so tapping a view without
        // one fails the test immediately.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView with this text under root, or null. */
    public static TextView shown(View root, String text) {
        // A hidden view and everything under it count as not shown, even if they hold the text.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters, so styled text matches too; the search is depth-first
        // and returns the first match in layout order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String toolbarTitle(HomeActivity activity) {
        return ((TextView) activity.findViewById(R.id.txt_toolbar_title)).getText().toString();
    }

    public static Fragment screen(HomeActivity activity) {
        // Whatever fragment fills the container, or null before one has been added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment_container);
    }

    private static void waitForScreen(HomeActivity activity, Class<?> type) {
        // Checking isResumed as well as the type avoids reading a fragment that is added but whose
        // view is not ready yet.
        waitFor(type.getSimpleName(), () -> type.isInstance(screen(activity)) && screen(activity).isResumed());
    }

    @Test
    public void theCarouselShowsTheActiveConferenceWithItsIndicator() {
        Dashboard1Activity dashboard = dashboard(server);

        // The card is the title's parent, so the location and start line are looked for only
        // inside that card.
        View card = (View) shown(dashboard.getWindow().getDecorView(), TITLE).getParent();
        assertNotNull(shown(card, "Riverside Convention Centre, Pune"));
        assertNotNull(shown(card, "13 Mar 2025 | 09:00 AM"));
        View view = screen(dashboard).getView();
        // One indicator dot matches the single active conference in the seed.
        assertEquals(1, ((ViewGroup) view.findViewById(R.id.indicator)).getChildCount());
        assertEquals(View.GONE, view.findViewById(R.id.lin_no_records_found).getVisibility());
        assertEquals("Dashboard", toolbarTitle(dashboard));
        // Showing the conference stores its id in Prefs; 0 is the default read back when nothing
        // was stored.
        assertEquals(1, Prefs.getInt("conferenceId", 0));
    }

    @Test
    public void anUnreachableServerShowsNoRecordsAndAToast() {
        login(server);
        // The server stops before the activity starts, so the dashboard's first load fails.
        ConferenceServer.stop();

        View view = screen(start(null)).getView();

        waitFor("no records", () -> view.findViewById(R.id.lin_no_records_found).getVisibility() == View.VISIBLE);
        // The progress layout must be hidden again after the failure.
        assertEquals(View.GONE, view.findViewById(R.id.progressLayout).getVisibility());
        assertEquals("Failed to get data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachDrawerItemOpensItsScreenAndSetsTheToolbar() {
        Dashboard1Activity dashboard = dashboard(server);
        NavigationView drawer = (NavigationView) dashboard.findViewById(R.id.dash_navigation_view);
        // Each row holds the menu item, the fragment it must open and the title it must set; home
        // comes last, so the carousel check after the loop runs on the dashboard fragment.
        Object[][] items = {
                {R.id.nav_sessions, MainEventFragment.class, "Sessions"},
                {R.id.nav_network, MyNetworkFragment.class, "My Network"},
                {R.id.nav_solutionscape, SolutionListFragment.class, "SolutionScapes"},
                {R.id.nav_settings, SettingsFragment.class, "Settings"},
                {R.id.nav_home, DashboardFragment.class, "Dashboard"},
        };
        for (Object[] item : items) {
            // performIdentifierAction dispatches the item as a drawer tap would, without opening
            // the drawer.
            drawer.getMenu().performIdentifierAction((Integer) item[0], 0);
            waitForScreen(dashboard, (Class<?>) item[1]);
            assertEquals(item[2], toolbarTitle(dashboard));
            assertTrue(drawer.getMenu().findItem((Integer) item[0]).isChecked());
        }
        waitFor("the carousel again", () -> shown(screen(dashboard).getView(), TITLE) != null);

        // The profile name in the drawer header is itself a way into the profile screen.
        tap(drawer.getHeaderView(0).findViewById(R.id.profile_name1));
        waitForScreen(dashboard, ProfileFragment.class);
        assertEquals("Profile", toolbarTitle(dashboard));
    }

    @Test
    public void aRecreatedDashboardKeepsTheScreenItShowed() {
        login(server);
        ActivityController<Dashboard1Activity> controller = Robolectric.buildActivity(Dashboard1Activity.class).setup();
        ((NavigationView) controller.get().findViewById(R.id.dash_navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_settings, 0);
        waitForScreen(controller.get(), SettingsFragment.class);

        // recreate destroys and rebuilds the activity from its saved state, and the test expects
        // the settings screen again rather than the carousel.
        controller.recreate();

        waitForScreen(controller.get(), SettingsFragment.class);
        assertEquals("Settings", toolbarTitle(controller.get()));
    }

    @Test
    public void theNetworkListExtraOpensTheNetworkList() {
        login(server);

        // The boolean extra makes the activity open the network list instead of the carousel.
        Dashboard1Activity dashboard = start(new Intent().putExtra("callNetworkList", true));

        waitForScreen(dashboard, MyNetworkFragment.class);
        assertEquals("My Network", toolbarTitle(dashboard));
        // its list loads too, before the next test starts
        waitFor("the network list", () -> ((RecyclerView) dashboard.findViewById(R.id.rv_my_network)).getChildCount() > 0);
    }

    @Test
    public void theCoachmarksShowOnTheFirstDashboardStartOnly() {
        login(server);
        Prefs.putBoolean("coachmarkShown", false);

        // With the flag false, starting the dashboard starts CoachmarkActivity. Running that
        // activity must leave the coachmarks marked as seen, since the second dashboard start
        // opens nothing.
        Intent coachmark = shadowOf(start(null)).getNextStartedActivity();
        assertEquals(CoachmarkActivity.class.getName(), coachmark.getComponent().getClassName());
        Robolectric.buildActivity(CoachmarkActivity.class, coachmark).setup();

        assertNull(shadowOf(start(null)).getNextStartedActivity());
    }

    private static Dialog openCabChooser(Dashboard1Activity dashboard) {
        tap(dashboard.findViewById(R.id.fab_car_booking));
        // The chooser is the first dialog shown in this test, because Robolectric's list of shown
        // dialogs starts empty for each test.
        Dialog chooser = ShadowDialog.getShownDialogs().get(0);
        assertTrue(chooser.isShowing());
        return chooser;
    }

    @Test
    public void withoutACabAppTheStorePromptOpensTheStorePage() {
        Dashboard1Activity dashboard = dashboard(server);

        openCabChooser(dashboard);

        // With no cab app installed, a second dialog asks to open the store, so it is now the
        // latest dialog.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(android.R.id.message)).getText().toString().contains("play store"));
        tap(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        // The positive button starts a view intent for the cab app's store page.
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.olacabs.customer", store.getDataString());
    }

    @Test
    public void anInstalledCabAppIsLaunchedFromItsRow() {
        Dashboard1Activity dashboard = dashboard(server);
        // Registering the package together with a launcher ResolveInfo makes the package manager
        // report the cab app as installed and launchable.
        PackageInfo uber = new PackageInfo();
        uber.packageName = "com.ubercab";
        shadowOf(dashboard.getPackageManager()).installPackage(uber);
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = "com.ubercab";
        main.activityInfo.name = "com.ubercab.Main";
        shadowOf(dashboard.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.ubercab"), main);

        Dialog chooser = openCabChooser(dashboard);

        // Only the chooser is showing, so no store prompt appears when the cab app is installed.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        tap(chooser.findViewById(R.id.lin_uber));
        assertEquals("com.ubercab", shadowOf(dashboard).getNextStartedActivity().getComponent().getPackageName());
        // Launching the cab app also dismisses the chooser.
        assertFalse(chooser.isShowing());
    }

    @Test
    public void dashboardButtonRowsShowTheirButtonAndToastTheirPosition() {
        // The adapter is built directly, without an activity; the two colours only need to differ
        // so that the drawables can be told apart.
        DashboardButton[] buttons = {new DashboardButton(), new DashboardButton()};
        buttons[0].setName("Sessions");
        buttons[0].setmDrawableTopBackground(new ColorDrawable(0xff336699));
        buttons[1].setName("Network");
        buttons[1].setmDrawableTopBackground(new ColorDrawable(0xff993366));
        DashboardButtonAdapter adapter = new DashboardButtonAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(buttons));

        // A null convertView makes the adapter inflate a new row for position 1.
        View row = adapter.getView(1, null, new FrameLayout(RuntimeEnvironment.getApplication()));

        TextView button = (TextView) row.findViewById(R.id.btn_dashboard);
        assertEquals("Network", button.getText().toString());
        // Index 1 of getCompoundDrawables is the top drawable, so the button's drawable sits above
        // its text.
        assertEquals(buttons[1].getDrawableTopBackground(), button.getCompoundDrawables()[1]);
        tap(button);
        // The toast names the row's position, here 1.
        assertEquals("You Clicked 1", ShadowToast.getTextOfLatestToast());
    }
}
