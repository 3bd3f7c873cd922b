/*
 * Shows the coachmark layout full screen and records under the "coachmarkShown" preference key
 * that it was displayed; dismissCoachmark finishes the activity.
 */
package com.mibeza.mconnect.dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;

public class CoachmarkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coachmark);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The flag is set when the screen is created, not on dismissal, so leaving by Back still
        // counts as shown.
        Prefs.putBoolean("coachmarkShown", true);
    }

    /**
     * The View parameter fits the XML onClick handler signature and is not read.
     */
    public void dismissCoachmark(View v) {
        finish();
    }
}
