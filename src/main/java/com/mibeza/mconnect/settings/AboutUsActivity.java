/*
 * Shows a fixed about screen from a layout resource; the screen keeps no state and has no logic of
 * its own.
 */
package com.mibeza.mconnect.settings;

import android.os.Bundle;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.base.BaseActivity;

/**
 * About screen opened from the settings: a short description of the app.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
