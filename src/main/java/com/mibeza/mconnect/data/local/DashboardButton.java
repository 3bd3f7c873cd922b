/*
 * Holds a background drawable and a name for one dashboard button, set and read through plain
 * accessors with no validation, so both stay null until their setters run.
 */
package com.mibeza.mconnect.data.local;

import android.graphics.drawable.Drawable;

public class DashboardButton {

    private Drawable mDrawableBackground;

    private String mName;

    private int mDrawableSrc;

    public Drawable getDrawableTopBackground() {
        return mDrawableBackground;
    }

    public void setmDrawableTopBackground(Drawable drawableTopBackground) {
        this.mDrawableBackground = drawableTopBackground;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }
}
