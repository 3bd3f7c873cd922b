/*
 * Exercises the solution-scape screens under Robolectric against the stub server from AppTestCase:
 * the stall map, the agenda's showcase row, the details tabs, the dashboard list, and the list
 * screen with its QR scan, plus each screen's failure path. The first screen to load solutions
 * stores them in Realm and sets the Prefs flag isSolutionScapeDataPresent. Tests wait on that flag
 * before opening a second screen, which must then read the kept data. assertAskedOnce counts the
 * server's logged requests to show that no second download happened. The helpers search an
 * activity's view tree depth first from its decor view, matching views by id or by exact text.
 */
package com.mibeza.mconnect.solutionscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.mibeza.mconnect.AppTestCase;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.StartApp;
import com.mibeza.mconnect.core.util.Constants;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.data.model.Solution;
import com.pixplicity.easyprefs.library.Prefs;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A tall screen, so that every row of the lists and the agenda is laid out. */
@Config(qualifiers = "h2000dp")
public class SolutionScapeTest extends AppTestCase {

    /**
     * These are the request paths as the server logs them; ONE_SOLUTION is followed by the stall
     * number, so stall 9 is logged as ONE_SOLUTION plus "9".
     */
    private static final String ALL_SOLUTIONS = "SolutionScape/getSolutionScapeData";
    private static final String ONE_SOLUTION = "SolutionScape/SolutionScapeByQrCode/";

    @Test
    public void theMapDownloadsTheSolutionsOnceAndOpensTheDetailsOfAStallWithData() {
        Activity map = Robolectric.buildActivity(SolutionScapeMapActivity.class, new Intent()).setup().get();
        // Waiting on the flag rather than on the loader makes sure the solutions are written
        // before Realm is counted; the server holds four of them.
        waitFor("the solutions to be kept", () -> Prefs.getBoolean("isSolutionScapeDataPresent", false));
        assertEquals(View.GONE, map.findViewById(R.id.layoutProgress).getVisibility());
        assertEquals(4, Realm.getDefaultInstance().where(Solution.class).count());

        // The first view in the tree showing exactly "2" is taken as stall 2 on the map; its click
        // starts the details screen with the stall number as a long extra.
        text(map, "2").performClick();
        Intent details = shadowOf(map).getNextStartedActivity();
        assertEquals(SolutionDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2L, details.getLongExtra("stallNo", 0));

        // Stall 5 is not among the four kept solutions, so the click only shows a toast.
        text(map, "5").performClick();
        assertEquals("No data present for Stall No. 5", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity takes intents off the queue, and the stall-2 intent was already
        // taken, so null here means the click started nothing.
        assertNull(shadowOf(map).getNextStartedActivity());

        Activity again = Robolectric.buildActivity(SolutionScapeMapActivity.class, new Intent()).setup().get();
        // The loader is already gone right after setup because the data is kept; the request count
        // then shows this map did not download again.
        assertEquals(View.GONE, again.findViewById(R.id.layoutProgress).getVisibility());
        assertAskedOnce(ALL_SOLUTIONS);
    }

    @Test
    public void theAgendasShowcaseRowOpensTheMap() {
        Activity dashboard = dashboard();
        Predicate<View> title = v -> v.getId() == R.id.topic_title && shows(v, "Connected Future Summit");
        waitFor("the conference", () -> find(dashboard, title) != null);
        ((View) find(dashboard, title).getParent()).performClick();
        waitFor("the agenda", () -> text(dashboard, "Solution Showcase") != null);

        View row = text(dashboard, "Solution Showcase");
        // The click listener sits on the row's root, so the search climbs from the title to the
        // view with rl_agenda_root; it relies on such an ancestor existing.
        while (row.getId() != R.id.rl_agenda_root) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals(SolutionScapeMapActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDetailsShowTheSolutionItsCompanyAndItsImagesWhichOpenFullScreen() {
        Activity details = details(1L);
        // The solution tab and the company tab load separately, so both names must appear before
        // anything is checked.
        waitFor("both tabs", () -> text(details, "Smart Store") != null && text(details, "Contoso Retail") != null);
        for (String shown : Arrays.asList("Retail", "Consumer", "Shelf sensors and a live store dashboard.",
                "A nationwide retail chain.")) {
            assertNotNull(shown, text(details, shown));
        }
        // Glide records its Request as the tag of an ImageView it loads into, so a Request tag
        // shows that a logo load was started.
        assertTrue(details.findViewById(R.id.imgViewCompanyLogo).getTag() instanceof Request);
        ViewPager images = (ViewPager) details.findViewById(R.id.solutionImageViewPager);
        TabLayout indicator = (TabLayout) details.findViewById(R.id.pageIndicator);
        assertEquals(View.VISIBLE, images.getVisibility());
        assertEquals(View.VISIBLE, indicator.getVisibility());
        // Stall 1 has two images, giving two pages and one indicator tab per page.
        assertEquals(2, images.getAdapter().getCount());
        assertEquals(2, indicator.getTabCount());

        images.getChildAt(0).performClick();
        Intent fullScreen = shadowOf(details).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), fullScreen.getComponent().getClassName());
        assertEquals("http://conference-server.example:8080/ConferenceManagement/UploadedData/solutions/1_a.jpg",
                fullScreen.getStringExtra("imageUrl"));
    }

    @Test
    public void aSolutionWithoutImagesHidesThePagerAndAnUnknownStallKeepsTheLoader() {
        // Stall 4 has no images, so the pager and the indicator are hidden rather than left empty.
        Activity noImages = details(4L);
        waitFor("the solution", () -> text(noImages, "Secure Payments") != null);
        assertEquals(View.GONE, noImages.findViewById(R.id.solutionImageViewPager).getVisibility());
        assertEquals(View.GONE, noImages.findViewById(R.id.pageIndicator).getVisibility());

        Activity unknown = details(9L);
        // Stall 9 is unknown to the server; each of the two tabs asks for it on its own, hence two
        // requests.
        waitFor("both tabs' requests", () -> requests(ONE_SOLUTION + "9") == 2);
        // With a condition that never holds, this just lets half a second pass, so any late answer
        // would have had time to arrive and change the loaders.
        poll(() -> false, 500);
        List<View> loaders = all(unknown, v -> v.getId() == R.id.progressbar_layout);
        assertEquals(2, loaders.size());
        for (View loader : loaders) {
            assertEquals(View.VISIBLE, loader.getVisibility());
        }
    }

    @Test
    public void theDashboardListsTheServersSolutionsThenTheKeptOnesAndARowOpensItsDetails() {
        Activity dashboard = dashboard();
        Menu menu = ((NavigationView) dashboard.findViewById(R.id.dash_navigation_view)).getMenu();
        // performIdentifierAction runs the navigation item as if the user had chosen it.
        menu.performIdentifierAction(R.id.nav_solutionscape, 0);
        // Nothing is kept yet, so this first list comes from the server; null means any solution
        // list will do.
        RecyclerView first = listed(dashboard, null);
        // Row texts in tree order: stall number, name, category, and the vertical prefixed with
        // "Vertical:".
        assertEquals(Arrays.asList("1", "Smart Store", "Retail", "Vertical:Consumer"), row(first, 0));
        waitFor("the solutions to be kept", () -> Prefs.getBoolean("isSolutionScapeDataPresent", false));

        // Choosing the item again builds a second list; passing the first one makes listed wait
        // for the new RecyclerView instead of returning the old one still in the tree.
        menu.performIdentifierAction(R.id.nav_solutionscape, 0);
        RecyclerView kept = listed(dashboard, first);
        // Position 3 is stall 4, read this time from the kept data; the single logged download
        // shows that the second list did not ask again.
        assertEquals(Arrays.asList("4", "Secure Payments", "Security", "Vertical:Banking"), row(kept, 3));
        assertAskedOnce(ALL_SOLUTIONS);

        // Position 2 holds stall 3, so its click sends stallNo 3.
        kept.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent details = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SolutionDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3L, details.getLongExtra("stallNo", 0));
    }

    @Test
    public void theListScreenKeepsTheSolutionsAndShowsAScanResult() {
        Activity first = Robolectric.buildActivity(SolutionListActivity.class, new Intent()).setup().get();
        waitFor("the list", () -> rows(first) == 4);
        assertEquals(Arrays.asList("2", "Network Autopilot", "Networks", "Vertical:Telecom"),
                row((RecyclerView) first.findViewById(R.id.solution_listview), 1));
        waitFor("the solutions to be kept", () -> Prefs.getBoolean("isSolutionScapeDataPresent", false));

        Activity list = Robolectric.buildActivity(SolutionListActivity.class, new Intent()).setup().get();
        waitFor("the kept list", () -> rows(list) == 4);
        assertAskedOnce(ALL_SOLUTIONS);

        list.findViewById(R.id.imgbtn_scan_qrcode).performClick();
        // While the permission is not granted, the scan button first asks for the camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(list).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is handed straight to the activity's callback with the request code it used,
        // as the system would do after its dialog.
        list.onRequestPermissionsResult(shadowOf(list).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Camera permission denied!", ShadowToast.getTextOfLatestToast());

        // With the permission granted up front, the same click starts the zxing scan for a result
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        list.findViewById(R.id.imgbtn_scan_qrcode).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        // receiveResult delivers the scanner's answer to the activity with STALL-3 as the decoded
        // text, which the screen shows in a toast.
        shadowOf(list).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "STALL-3"));
        assertEquals("decodedValue : STALL-3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theListScreensStallButtonOpensTheDetailsOfItsStall() {
        SolutionListActivity list = Robolectric.buildActivity(SolutionListActivity.class, new Intent()).setup().get();
        waitFor("the solutions to be kept", () -> Prefs.getBoolean("isSolutionScapeDataPresent", false));
        // A plain Button stands in for a map stall; onStallClick reads the stall number from its
        // text, here 2.
        Button stall = new Button(list);
        stall.setText("2");

        list.onStallClick(stall);

        assertEquals(2L, shadowOf(list).getNextStartedActivity().getLongExtra("stallNo", 0));
    }

    @Test
    public void aFailedDownloadHidesTheMapsAndTheListScreensLoaderAndSaysSo() {
        // The server is set to fail with status 500 before any screen asks it for data.
        server.failWith(500);

        Activity map = Robolectric.buildActivity(SolutionScapeMapActivity.class, new Intent()).setup().get();
        waitFor("the map's loader to go", () -> map.findViewById(R.id.layoutProgress).getVisibility() == View.GONE);
        assertEquals("Failed to get data", ShadowToast.getTextOfLatestToast());

        // Cleared so that the next check sees the list screen's own toast and not the map's.
        ShadowToast.reset();
        Activity list = Robolectric.buildActivity(SolutionListActivity.class, new Intent()).setup().get();
        waitFor("the list's loader to go", () -> list.findViewById(R.id.progressbar_layout).getVisibility() == View.GONE);
        assertEquals("Failed to get data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadHidesTheDashboardListsLoader() {
        server.failWith(500);
        Activity dashboard = dashboard();

        ((NavigationView) dashboard.findViewById(R.id.dash_navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_solutionscape, 0);

        waitFor("the list's loader to go", () -> {
            // The loader can be missing until the list is in the tree, so a null keeps the wait
            // going rather than failing.
            View loader = find(dashboard, v -> v.getId() == R.id.progressbar_layout);
            return loader != null && loader.getVisibility() == View.GONE;
        });
    }

    @Test
    public void aFailedDetailsRequestHidesBothTabsLoadersAndSaysSo() {
        server.failWith(500);

        Activity details = details(1L);

        // Each tab's loader is found through a view that tab holds: the solution name or the
        // company name.
        waitFor("the loaders to go", () -> tabLoader(details, R.id.tvSolutionName).getVisibility() == View.GONE
                && tabLoader(details, R.id.tvCompanyName).getVisibility() == View.GONE);
        assertEquals("Failed to get data", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** The loader of the details tab that holds the view with this id. */
    private static View tabLoader(Activity details, int id) {
        // Returns the loader of the first pager child that contains the id; with no such child it
        // throws an AssertionError.
        ViewPager tabs = (ViewPager) details.findViewById(R.id.sol_view_pager);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).findViewById(id) != null) {
                return tabs.getChildAt(i).findViewById(R.id.progressbar_layout);
            }
        }
        throw new AssertionError("no tab holds the view");
    }

    private Activity dashboard() {
        // The dashboard needs a stored user, and the coach-mark flag is set so the dashboard opens
        // as if the coach marks were already seen.
        StartApp.storeUser(server.user("asha.rao@mail.example"));
        Prefs.putBoolean(Constants.COACHMARK_SHOWN, true);
        return Robolectric.buildActivity(Dashboard1Activity.class, new Intent()).setup().get();
    }

    private static Activity details(long stallNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolutionDetailActivity.class).putExtra("stallNo", stallNo);
        return Robolectric.buildActivity(SolutionDetailActivity.class, intent).setup().get();
    }

    /** Gives a stray second request time to reach the server before checking there was none. */
    private void assertAskedOnce(String path) {
        // poll returns early if a second request appears, otherwise after a second; the count must
        // then be exactly one.
        poll(() -> requests(path) > 1, 1000);
        assertEquals(1, requests(path));
    }

    private int requests(String path) {
        int n = 0;
        for (String request : server.requests()) {
            n += request.equals(path) ? 1 : 0;
        }
        return n;
    }

    /** The dashboard's solution list, once a list other than the given one shows all four rows. */
    private static RecyclerView listed(Activity dashboard, RecyclerView other) {
        // A one-element array carries the match out of the lambda, because the locals a lambda
        // captures must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        waitFor("the solution list", () -> {
            list[0] = (RecyclerView) find(dashboard, v -> v.getId() == R.id.solution_listview && v != other);
            // A holder for position 3 exists only once the fourth row is laid out, which the tall
            // screen qualifier leaves room for.
            return list[0] != null && list[0].findViewHolderForAdapterPosition(3) != null;
        });
        return list[0];
    }

    private static int rows(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.solution_listview);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A row's stall, name, category and vertical as shown. */
    private static List<String> row(RecyclerView list, int position) {
        List<String> texts = new ArrayList<>();
        // TextViews are collected depth first, so the list follows the row's own view order.
        for (View v : all(list.findViewHolderForAdapterPosition(position).itemView, v -> v instanceof TextView)) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    private static boolean shows(View view, String text) {
        return view instanceof TextView && ((TextView) view).getText().toString().equals(text);
    }

    private static View text(Activity activity, String text) {
        return find(activity, v -> shows(v, text));
    }

    private static View find(Activity activity, Predicate<View> which) {
        List<View> found = all(activity.getWindow().getDecorView(), which);
        // Gives the first match in depth-first order, or null when there is none.
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<View> all(Activity activity, Predicate<View> which) {
        return all(activity.getWindow().getDecorView(), which);
    }

    /**
     * Pre-order walk: the view itself is tested before its children, and every match is kept.
     */
    private static List<View> all(View view, Predicate<View> which) {
        List<View> found = new ArrayList<>();
        if (which.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), which));
            }
        }
        return found;
    }
}
