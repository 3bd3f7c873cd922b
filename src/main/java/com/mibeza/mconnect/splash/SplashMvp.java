/*
 * Declares the splash screen's view, presenter and model contracts; the view offers three
 * navigation targets a presenter can trigger.
 */
package com.mibeza.mconnect.splash;

import com.mibeza.mconnect.core.base.Mvp;

/**
 * Contract for SplashActivity.
 *
 */
public interface SplashMvp {
    interface View extends Mvp.View {
        void goToLoginView();
        void goToDashboardView();
        void goToWelcomeView();
    }

    interface Presenter extends Mvp.Presenter<View> {
    }

    interface Model extends Mvp.Model {
    }
}
