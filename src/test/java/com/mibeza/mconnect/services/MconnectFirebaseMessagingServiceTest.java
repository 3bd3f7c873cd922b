/*
 * Robolectric tests for the Firebase messaging service: which data messages raise a notification,
 * which intent that notification opens, and how a newly issued token reaches the server at the
 * next login. Messages are built from key and value pairs into a RemoteMessage and passed straight
 * to onMessageReceived. Each test then reads the result from the shadow notification manager or
 * from the server's user record.
 */
package com.mibeza.mconnect.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.mibeza.mconnect.AppTestCase;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.login.LoginActivity;
import com.mibeza.mconnect.polling.PollingResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

public class MconnectFirebaseMessagingServiceTest extends AppTestCase {

    private static MconnectFirebaseMessagingService service() {
        // create() runs the service's onCreate, so the service is ready for the direct calls the
        // tests make.
        return Robolectric.buildService(MconnectFirebaseMessagingService.class).create().get();
    }

    private static RemoteMessage message(String... data) {
        Bundle bundle = new Bundle();
        // Arguments are read as alternating key and value, so ("title", "Poll") puts title=Poll
        // into the bundle.
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    @Test
    public void aMessageWithTitleAndBodyNotifiesAndTheNotificationOpensTheDashboard() {
        MconnectFirebaseMessagingService service = service();
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

        // A message with a title and body but an unparseable question, and then one with only a
        // question, must both leave the notification count at zero.
        service.onMessageReceived(message("title", "Poll", "body", "Vote now", "question", "{broken"));
        // The Java literal yields the text {\"id\":7}, with a backslash before each quote.
        service.onMessageReceived(message("question", "{\\\"id\\\":7}"));
        assertEquals(0, notifications.size());

        // Title and body with no question is the case that notifies.
        service.onMessageReceived(message("title", "Poll open", "body", "Vote for the best talk"));

        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Poll open", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Vote for the best talk", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Dashboard1Activity.class.getName(), opens.getComponent().getClassName());
        // the earlier "question" payload, parsed once its escapes are stripped
        assertTrue(opens.getSerializableExtra("pollingResponse") instanceof PollingResponse);
    }

    @Test
    public void aLaterNotificationOpensTheDashboardWithItsOwnQuestion() {
        MconnectFirebaseMessagingService service = service();
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // A first notification, with no question, is raised before the poll message.
        service.onMessageReceived(message("title", "Welcome", "body", "The summit opens at nine"));

        service.onMessageReceived(message("title", "Poll open", "body", "Vote for the best talk", "question", "{\\\"id\\\":7}"));

        Intent opens = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertTrue(opens.getSerializableExtra("pollingResponse") instanceof PollingResponse);
    }

    @Test
    public void theNextLoginSendsTheTokenThatFcmHandedOver() {
        // The token arrives before any login; the login screen built next must send it, and the
        // server record then holds it as deviceToken.
        service().onNewToken("fcm-token-42");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        ((EditText) login.findViewById(R.id.etUsername)).setText("asha.rao@mail.example");
        ((EditText) login.findViewById(R.id.etPassword)).setText("Welcome@123");
        login.findViewById(R.id.btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The login activity finishing marks the end of the login, after which the server's record
        // is read.
        waitFor("the login", () -> login.isFinishing());
        JsonElement token = server.user("asha.rao@mail.example").get("deviceToken");
        assertEquals("fcm-token-42", token.getAsString());
    }
}
