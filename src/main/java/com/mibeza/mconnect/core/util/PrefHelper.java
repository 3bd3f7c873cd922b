/*
 * One place to read the stored user JSON from Prefs under Constants.LOGGED_IN_USER, with "" as the
 * default.
 */
package com.mibeza.mconnect.core.util;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * Reads values the app keeps in Prefs.
 */
public class PrefHelper {

    /**
     * The logged-in user as JSON, or "" when none is stored.
     */
    public static String getUserData() {
        return Prefs.getString(Constants.LOGGED_IN_USER, "");
    }
}
