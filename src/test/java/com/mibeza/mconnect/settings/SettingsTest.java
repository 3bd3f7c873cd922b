/*
 * Robolectric tests for the settings screens: the settings section opened from the dashboard's
 * navigation menu and the separate SettingsActivity. Both must open help and terms in
 * WebViewActivity and about in AboutUsActivity. opened clicks a view, idles the main looper and
 * takes the started intent, and assertWebPage checks that intent's target and its WEB_VIEW_URL
 * extra. The first test also builds WebViewActivity from the terms intent and drives its
 * WebViewClient by hand to check the loading view.
 */
package com.mibeza.mconnect.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mibeza.mconnect.AppTestCase;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.StartApp;
import com.mibeza.mconnect.core.util.Constants;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.webview.WebViewActivity;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends AppTestCase {

    /** The help page that the settings name, on the conference host. */
    private static final String HELP_PAGE = "http://conference-host.example:8080/ConferenceManagement/UploadedData/mConnect_Help.html";
    /**
     * An asset URL, so the terms page comes from the app's own assets folder, as the test reads
     * back below.
     */
    private static final String TERMS_PAGE = "file:///android_asset/terms.html";

    @Test
    public void settingsFromTheDashboardMenuOpenHelpTermsAndAboutAndTheWebViewShowsLoadingUntilThePageFinishes()
            throws Exception {
        StartApp.storeUser(server.user("asha.rao@mail.example"));
        // Marks the coach marks as shown, so the dashboard opens none and opened is handed the
        // intent of the click itself.
        Prefs.putBoolean(Constants.COACHMARK_SHOWN, true);
        Dashboard1Activity dashboard = Robolectric.buildActivity(Dashboard1Activity.class).setup().get();
        // The section is switched only after the conference has loaded.
        waitFor("the conference", () -> StartApp.describe(dashboard).contains("Connected Future Summit"));

        ((NavigationView) dashboard.findViewById(R.id.dash_navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_settings, 0);
        // Runs what the menu action posted, so the toolbar title has changed before it is read.
        idle();
        assertEquals("Settings", ((TextView) dashboard.findViewById(R.id.txt_toolbar_title)).getText().toString());

        assertWebPage(HELP_PAGE, opened(dashboard, R.id.appHelpLayout));
        // The terms intent is kept so that WebViewActivity can be built from it below.
        Intent terms = opened(dashboard, R.id.termsAndConditionsLayout);
        assertWebPage(TERMS_PAGE, terms);
        assertEquals(AboutUsActivity.class.getName(), opened(dashboard, R.id.aboutUsLayout).getComponent().getClassName());

        // The terms page: shipped in the app's assets, loaded, loading view up until it finishes.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, terms).setup().get();
        // With \A as the delimiter, next() returns the whole stream, so the check sees the full
        // file.
        try (InputStream in = page.getAssets().open("terms.html")) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next()
                    .contains("<title>Terms &amp; Conditions</title>"));
        }
        WebView webView = (WebView) page.findViewById(R.id.webView);
        View loading = page.findViewById(R.id.loadingView);
        assertEquals(TERMS_PAGE, shadowOf(webView).getLastLoadedUrl());
        // The shadow WebView only records URLs, so the client's callbacks are called by hand to
        // show and hide the loading view.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, TERMS_PAGE, null);
        assertEquals(View.VISIBLE, loading.getVisibility());
        client.onPageFinished(webView, TERMS_PAGE);
        assertEquals(View.GONE, loading.getVisibility());

        // A link followed on the page loads in the same WebView, with the loading view again.
        assertTrue(client.shouldOverrideUrlLoading(webView, HELP_PAGE));
        assertEquals(HELP_PAGE, shadowOf(webView).getLastLoadedUrl());
        client.onPageStarted(webView, HELP_PAGE, null);
        assertEquals(View.VISIBLE, loading.getVisibility());
    }

    @Test
    public void settingsActivityOpensHelpTermsAndAboutAndItsBackClosesIt() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();

        assertWebPage(HELP_PAGE, opened(settings, R.id.tv_help));
        assertWebPage(TERMS_PAGE, opened(settings, R.id.tvTermsConditions));
        assertEquals(AboutUsActivity.class.getName(), opened(settings, R.id.tvAboutUs).getComponent().getClassName());

        // The back image must finish the activity; the idle also runs the posted re-enable of
        // clicks.
        settings.findViewById(R.id.img_back).performClick();
        idle();
        assertTrue(settings.isFinishing());
    }

    private static Intent opened(Activity activity, int viewId) {
        // performClick returns true only when a click listener handled it, so a view without a
        // handler fails here.
        assertTrue(activity.findViewById(viewId).performClick());
        // ButterKnife turns clicks (all of them, a static flag) on again in a post; a test left without
        // running it would leave them off for the next test.
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertWebPage(String url, Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra(WebViewActivity.WEB_VIEW_URL));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
