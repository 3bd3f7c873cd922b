/*
 * Robolectric tests for LoginActivity against the stub server. logIn types the credentials, clicks
 * login and idles the main looper, and opened waits for the activity to finish before returning
 * the screen it started. A registered user is stored in Prefs and opens the dashboard, while a
 * wrong password keeps the screen up with the server's message. Users whose registration is
 * incomplete open one of two signup screens carrying their record as JSON.
 */
package com.mibeza.mconnect.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.mibeza.mconnect.AppTestCase;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.signup.invitee.InviteeSignupActivity;
import com.mibeza.mconnect.signup.techm.TechmUserSignupActivity;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {

    private LoginActivity login;

    private void start() {
        login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    private void logIn(String email, String password) {
        ((EditText) login.findViewById(R.id.etUsername)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        // ButterKnife takes the next click only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the login opens, once the server has answered. */
    private Intent opened() {
        // Login finishes itself after starting the next screen, so isFinishing shows the server
        // has answered and the started intent is ready to read.
        waitFor("the next screen", login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void aRegisteredUserIsStoredAndOpensTheDashboard() {
        // Stored before start so the login request carries this token, which the server's record
        // of the user then shows.
        Prefs.putString("DeviceRegistrationToken", "token-1");
        start();

        logIn("", "Welcome@123");
        assertEquals("Please enter username", String.valueOf(((EditText) login.findViewById(R.id.etUsername)).getError()));
        // An empty username is stopped before any request is sent: the field shows an error, the
        // progress view stays hidden, and the same screen then accepts the valid login.
        assertEquals(View.GONE, login.findViewById(R.id.progressLayout).getVisibility());

        logIn("asha.rao@mail.example", "Welcome@123");
        Intent dashboard = opened();

        assertEquals(Dashboard1Activity.class.getName(), dashboard.getComponent().getClassName());
        // The stored user is spread over several keys: the id as an int, the email, and the whole
        // record as JSON.
        assertEquals(101, Prefs.getInt("userId", 0));
        assertEquals("asha.rao@mail.example", Prefs.getString("userEmail", ""));
        assertEquals("Asha", new Gson().fromJson(Prefs.getString("user", ""), User.class).getFirstName());
        assertEquals("token-1", server.user("asha.rao@mail.example").get("deviceToken").getAsString());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        start();

        logIn("asha.rao@mail.example", "welcome");

        waitFor("the server's answer", () -> "Incorrect password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The user key is written only when a registered user logs in successfully.
        assertFalse(Prefs.contains("user"));
    }

    @Test
    public void unregisteredUsersOpenTheirSignupWithTheirJson() {
        start();
        logIn("vikram.shah@company.example", "Vikram@123");
        Intent techm = opened();
        assertEquals(TechmUserSignupActivity.class.getName(), techm.getComponent().getClassName());
        assertEquals("Vikram", new Gson().fromJson(techm.getStringExtra("user"), User.class).getFirstName());
        // The incomplete user isn't stored; the signup screen gets the record through the user
        // extra instead.
        assertFalse(Prefs.contains("user"));

        // A second activity replaces the field for the other kind of unregistered user.
        start();
        logIn("meera.iyer@mail.example", "Invite@123");
        Intent invitee = opened();
        assertEquals(InviteeSignupActivity.class.getName(), invitee.getComponent().getClassName());
        User meera = new Gson().fromJson(invitee.getStringExtra("user"), User.class);
        assertEquals(Integer.valueOf(103), meera.getUserId());
        assertEquals("0", meera.isUserRegistrationComplete());
        // The registration flag "0" from the server's record is also saved under isRegistered.
        assertEquals("0", Prefs.getString("isRegistered", ""));
    }
}
