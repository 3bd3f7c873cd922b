/*
 * Drives a full app start from the test runner: it optionally stores a ConferenceServer user in
 * Prefs, resolves the manifest's launcher activity and follows each activity started while the
 * previous one finishes. At the end it prints the final screen's class and visible texts. Other
 * tests reuse launch, storeUser and describe; storeUser must run before launch so that the first
 * activity already sees the stored login.
 */
package com.mibeza.mconnect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its users do: the launcher activity that the manifest names, with the stand-in
 * server up, until it settles on a screen, which it prints. Run by the README's start command:
 * mvn -B -q test -Dtest=StartApp [-Dstart.user=email of a stand-in user, stored as a login stores it]
 */
public class StartApp extends AppTestCase {

    /**
     * Bounds each wait for the next started activity and also the final settle pause in start.
     */
    private static final long SETTLE_MILLIS = 5000;

    @Test
    public void start() {
        // An empty property means no user is stored, so the app starts logged out.
        String email = System.getProperty("start.user", "");
        if (!email.isEmpty()) {
            storeUser(server.user(email));
        }
        Activity screen = launch();
        // A condition that never holds makes poll simply run the main looper for the full settle
        // time, so that pending loads finish before the screen is printed.
        poll(() -> false, SETTLE_MILLIS);
        System.out.println(describe(screen));
    }

    /**
     * Stores a stand-in user as LoginActivity does after a login.
     */
    public static void storeUser(JsonObject user) {
        // The password is removed before saving, so the stored JSON never holds it; the caller's
        // object is changed too.
        user.remove("password");
        Prefs.putInt("userId", user.get("userId").getAsInt());
        Prefs.putString("userEmail", user.get("emailId").getAsString());
        Prefs.putString("user", user.toString());
    }

    /**
     * Starts the launcher activity and follows the screens it starts until one stays.
     */
    public static Activity launch() {
        // setPackage limits resolution to this app, so only its own launcher activity can be
        // found.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Activity activity = start(launcher.activityInfo.name, main);
        while (true) {
            Intent next = nextScreen();
            // A screen that stays open is the result even if it started another, and that started
            // intent is then dropped. Example: a splash that starts login and finishes leads to
            // the login activity being built on the next pass.
            if (next == null || !activity.isFinishing()) {
                return activity;
            }
            activity = start(next.getComponent().getClassName(), next);
        }
    }

    /**
     * The screen that the current one starts within SETTLE_MILLIS (past the splash delay), or null.
     */
    private static Intent nextScreen() {
        // peek leaves the intent queued, so the following getNextStartedActivity still returns it;
        // if nothing was started within the time, that call returns null.
        poll(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, SETTLE_MILLIS);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity start(String className, Intent intent) {
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity; setup
            // takes the activity through create, start and resume.
            Class<? extends Activity> type = Class.forName(className).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The activity's name and the texts its visible views show, in layout order.
     */
    public static String describe(Activity activity) {
        StringBuilder text = new StringBuilder(activity.getClass().getName());
        texts(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void texts(View view, StringBuilder text) {
        // Hidden views are skipped along with all their children, so texts inside a GONE or
        // INVISIBLE parent never appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // An empty field is listed by its hint in brackets, e.g. an empty field with hint
            // "Email" adds "[Email]"; a view with neither text nor hint adds nothing.
            if (shown.length() > 0) {
                text.append("\n  ").append(shown);
            } else if (hint != null) {
                text.append("\n  [").append(hint).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
