/*
 * Application subclass that sets up app-wide services once per process: shared preferences named
 * after the package, the photo-picker library and a default Realm database. It stores itself in a
 * static field so get() can hand out the application object, and get() returns null until onCreate
 * has run.
 */
package com.mibeza.mconnect;

import android.content.ContextWrapper;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;
import com.pixplicity.easyprefs.library.Prefs;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MainApp extends MultiDexApplication {

    private static MainApp sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        sInstance = this;

        // initialize Prefs for Shared Preference
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        // register rx-paparazzo
        RxPaparazzo.register(this);

        // Initialize Database
        Realm.init(this);
        // Realm.init must run before this configuration is built; the database file is named after
        // the package.
        RealmConfiguration realmConfiguration = new RealmConfiguration
                .Builder()
                .name(getPackageName())
                .build();

        Realm.setDefaultConfiguration(realmConfiguration);
    }

    public static MainApp get() {
        return sInstance;
    }

}
