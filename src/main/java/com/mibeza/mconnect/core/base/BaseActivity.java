package com.mibeza.mconnect.core.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base class of the app's screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
