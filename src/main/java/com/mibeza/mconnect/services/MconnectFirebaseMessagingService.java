/*
 * Receives Firebase Cloud Messaging data messages and turns them into a system notification that
 * opens Dashboard1Activity. onMessageReceived parses the data map into a JSONObject, reads an
 * optional title and body, and turns an optional "question" string into a PollingResponse kept in
 * a field. Only after that does it call sendNotification, which puts the field in the tap intent,
 * so the question must be parsed before the notification is built. A message with a question but
 * no title or body updates the field and shows nothing.
 */
package com.mibeza.mconnect.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.polling.PollingResponse;

import java.util.Map;

import org.json.JSONObject;

/**
 * Service class to receive message notifications.
 *
 */
public class MconnectFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MconnectFirebaseMessagingService.class.getSimpleName();

    /**
     * Last question parsed by onMessageReceived, read by sendNotification; a message without a
     * question leaves the earlier value in place for this service instance.
     */
    private PollingResponse pollingResponse;

    /**
     * Keeps the token that FCM hands over; LoginActivity sends it with the next login.
     */
    @Override
    public void onNewToken(String token) {
        // Saved under the "DeviceRegistrationToken" key, overwriting any token stored before.
        Prefs.putString("DeviceRegistrationToken", token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String source = remoteMessage.getFrom();

        // Log data to Logcat
        Log.d(TAG, "Notification Message Received From: " + source);

        // Only the data payload is read; a message with an empty data map ends with no title or
        // body, so no notification is posted.
        Map<String, String> data = remoteMessage.getData();
        JSONObject dataObj;

        try {
            dataObj = new JSONObject(data);

            if (dataObj != null) {
                String title = null;
                String body = null;

                // Both keys are required; with only one present, title and body stay null and the
                // check below skips the notification.
                if (dataObj.has("title") && dataObj.has("body")) {
                    title = dataObj.getString("title");
                    body = dataObj.getString("body");

                    // Log data to Logcat
                    Log.d(TAG, "Notification Message Title: " + title);
                    Log.d(TAG, "Notification Message Body: " + body);
                }

                if (dataObj.has("question")) {
                    String payload = dataObj.getString("question");

                    // Log data to Logcat
                    Log.d(TAG, "Notification Message Payload: " + payload);

                    if (!TextUtils.isEmpty(payload)) {
                        // Undoes one level of escaping before parsing, so {\"id\":1} becomes
                        // {"id":1} and Gson can read it, while an escaped quote or newline in the
                        // text stays escaped.
                        payload = payload.replaceAll("\\\\(.)", "$1");
                        pollingResponse = new Gson().fromJson(payload, PollingResponse.class);
                    }
                }

                // TextUtils.isEmpty is true for null and for "", so a title or body that is
                // present but blank also suppresses the notification.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(body)) {
                    sendNotification(title, body);
                }
            }

        } catch (Exception exception) {
            // A Gson syntax error in the question lands here after title and body were read, so
            // that message is logged and never shown.
            Log.e(TAG, exception.getMessage());
        }
    }

    /**
     * Builds and posts the notification whose tap opens the dashboard with the latest
     * pollingResponse as the "pollingResponse" extra.
     */
    private void sendNotification(String messageTitle, String messageBody) {
        Intent intent = new Intent(this, Dashboard1Activity.class);
        // If Dashboard1Activity is already in the task, the activities above it are cleared rather
        // than a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("pollingResponse", pollingResponse);

        // FLAG_ONE_SHOT lets this pending intent fire only once; FLAG_UPDATE_CURRENT puts this
        // message's extras into one still pending from an earlier notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
            intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        getResources().getDrawable(R.mipmap.ic_launcher);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder))
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Every notification uses id 0, so a new message replaces the one still showing instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Returns the launcher icon on every API level; the builder argument is not read.
     */
    private int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
        return R.mipmap.ic_launcher;
    }
}
