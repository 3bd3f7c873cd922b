/*
 * Checks which screen the app settles on after launch, depending on whether a user is stored in
 * Prefs, by following the launcher chain through StartApp.launch.
 */
package com.mibeza.mconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.login.LoginActivity;

import org.junit.Test;

public class LauncherTest extends AppTestCase {

    @Test
    public void withoutAStoredUserTheAppSettlesOnLogin() {
        assertEquals(LoginActivity.class, StartApp.launch().getClass());
    }

    @Test
    public void withAStoredUserTheAppSettlesOnTheDashboardWithTheActiveConference() {
        StartApp.storeUser(server.user("asha.rao@mail.example"));

        Activity dashboard = StartApp.launch();

        assertEquals(Dashboard1Activity.class, dashboard.getClass());
        // The carousel title reaches the screen asynchronously, so the test waits until it is
        // among the shown texts before checking the toolbar title.
        waitFor("the conference", () -> StartApp.describe(dashboard).contains("Connected Future Summit"));
        assertTrue(((TextView) dashboard.findViewById(R.id.txt_toolbar_title)).getText().length() > 0);
    }
}
