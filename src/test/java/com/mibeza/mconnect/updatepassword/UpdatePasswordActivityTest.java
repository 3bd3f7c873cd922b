/*
 * Drives the update-password screen for a stored user. New passwords that don't match keep the
 * screen open with a toast and send nothing. Matching ones send the change, close the screen and
 * update the server's record.
 */
package com.mibeza.mconnect.updatepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.mibeza.mconnect.AppTestCase;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.StartApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UpdatePasswordActivityTest extends AppTestCase {

    private UpdatePasswordActivity screen;

    /**
     * Fills the three fields and clicks update; screen must already have been built by the test.
     */
    private void update(String current, String fresh, String retyped) {
        ((EditText) screen.findViewById(R.id.etCurrentPassword)).setText(current);
        ((EditText) screen.findViewById(R.id.etNewPassword)).setText(fresh);
        ((EditText) screen.findViewById(R.id.etRetypePassword)).setText(retyped);
        screen.findViewById(R.id.btnUpdate).performClick();
        // ButterKnife takes the next click only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStoredUsersPasswordIsChangedOnceBothNewOnesMatch() {
        // The user is stored before the activity is built, and Welcome@123 is expected to be this
        // account's current password on the server.
        StartApp.storeUser(server.user("asha.rao@mail.example"));
        screen = Robolectric.buildActivity(UpdatePasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdatePasswordActivity.class)).setup().get();

        update("Welcome@123", "Fresh@123", "Fresh@124");
        // Had the request gone out, the server's refusal would replace this toast.
        poll(() -> false, 500);
        assertEquals("New passwords must be same", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        update("Welcome@123", "Fresh@123", "Fresh@123");
        // Finishing is the sign of success checked here; the toast and the stored password are
        // read after it.
        waitFor("the server's answer", screen::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Fresh@123", server.user("asha.rao@mail.example").get("password").getAsString());
    }
}
