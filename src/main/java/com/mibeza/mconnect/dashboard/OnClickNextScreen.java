/*
 * Event posted on EventBus to ask HomeActivity for another screen; it carries a screen key matched
 * in that activity's switch and an optional Bundle of arguments for the new fragment.
 */
package com.mibeza.mconnect.dashboard;

import android.os.Bundle;

public class OnClickNextScreen {

    private String screen;
    private Bundle mBundle;

    public OnClickNextScreen(String screen, Bundle bundle) {
        this.screen = screen;
        mBundle = bundle;
    }

    public String getScreen() {
        return screen;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public void setBundle(Bundle mBundle) {
        this.mBundle = mBundle;
    }

}
