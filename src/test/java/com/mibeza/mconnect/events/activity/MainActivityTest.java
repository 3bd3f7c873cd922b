/*
 * Robolectric tests for the events MainActivity. Each test starts the activity and waits for its
 * two day tabs. It then taps the scan icon and feeds back a capture result shaped like zxing's, so
 * the activity's own result handling decides what opens. A stall code swaps a
 * SolutionDetailsFragment into the frame container, a user code starts ProfileByQRActivity, and a
 * cancelled scan leaves both untouched. The shared events field must be set, by start or by the
 * failure test, before scan or frame can be used.
 */
package com.mibeza.mconnect.events.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.mibeza.mconnect.AppTestCase;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.util.QRCodeScannerActivity;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.profile.ProfileByQRActivity;
import com.mibeza.mconnect.solutionscape.SolutionDetailsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestCase {

    private MainActivity events;

    /** The events screen once both day tabs show. */
    private MainActivity start() {
        events = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) events.findViewById(R.id.tabs);
        // The tabs fill in only after the conference answer arrives, so callers can rely on both
        // day tabs once this returns.
        waitFor("two day tabs", () -> tabs.getTabCount() == 2);
        return events;
    }

    /** Taps the scan icon and answers the capture activity it starts as zxing's would. */
    private void scan(int resultCode, String contents) {
        events.findViewById(R.id.customScan).performClick();
        // The click must launch the scanner through IntentIntegrator. The started intent is
        // checked against QRCodeScannerActivity and the for-result record against its request
        // code, so a plain startActivity would fail here.
        Intent capture = shadowOf(events).getNextStartedActivity();
        assertEquals(QRCodeScannerActivity.class.getName(), capture.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, shadowOf(events).getNextStartedActivityForResult().requestCode);
        // A null contents gives a null data intent, as a cancelled capture returns. Otherwise the
        // extras carry the text and a QR format under the keys zxing's result parser reads.
        Intent result = contents == null ? null
                : new Intent().putExtra("SCAN_RESULT", contents).putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        // receiveResult matches the capture intent to its pending request and calls the activity's
        // result callback with these values.
        shadowOf(events).receiveResult(capture, resultCode, result);
    }

    private Fragment frame() {
        return events.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void theEventsScreenShowsTheTwoDaysAndAStallCodeOpensItsDetails() {
        TabLayout tabs = (TabLayout) start().findViewById(R.id.tabs);
        assertEquals("13 Mar 2025", tabs.getTabAt(0).getText());
        assertEquals("14 Mar 2025", tabs.getTabAt(1).getText());

        scan(Activity.RESULT_OK, "{\"stallNo\":2}");

        waitFor("the stall's details", () -> frame() instanceof SolutionDetailsFragment
                && frame().getView() != null && "Network Autopilot".contentEquals(
                        ((TextView) frame().getView().findViewById(R.id.tvSolutionName)).getText()));
        // The stall number in the scanned JSON, 2, reaches the fragment as a long argument.
        assertEquals(2L, frame().getArguments().getLong("stallNo"));
    }

    @Test
    public void aUserCodeOpensTheProfileAndACancelledScanChangesNothing() {
        start();
        scan(Activity.RESULT_CANCELED, null);
        // The condition never holds, so this spends the whole 300 ms letting any late handling of
        // the cancellation run before checking that nothing opened.
        poll(() -> false, 300);
        assertNull(frame());
        assertNull(shadowOf(events).getNextStartedActivity());

        JsonObject user = server.user("vikram.shah@company.example");
        // The scanned code carries the fixture user's record without its password field.
        user.remove("password");
        scan(Activity.RESULT_OK, user.toString());

        Intent profile = shadowOf(events).getNextStartedActivity();
        assertEquals(ProfileByQRActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("Vikram", ((User) profile.getParcelableExtra("user")).getFirstName());
        assertNull(frame());
    }

    @Test
    public void aConferenceThatCannotBeLoadedHidesTheProgressAndSaysSo() {
        // Set before the activity is built, so its very first conference request gets the 500.
        server.failWith(500);
        events = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitFor("the failure", () -> "onFailure".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, events.findViewById(R.id.progressLayout1).getVisibility());
    }
}
