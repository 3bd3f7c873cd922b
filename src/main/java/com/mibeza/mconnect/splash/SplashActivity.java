/*
 * Launcher activity that shows its layout and hands the routing decision to SplashPresenter, which
 * calls back one of the three goTo methods. Each goTo method starts the chosen screen and then
 * finishes the splash, so Back from login, dashboard or coachmarks leaves the app instead of
 * returning here.
 */
package com.mibeza.mconnect.splash;

import android.content.Intent;
import android.os.Bundle;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.base.BaseActivity;
import com.mibeza.mconnect.dashboard.CoachmarkActivity;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.login.LoginActivity;

/**
 * The launcher screen: shows the app name while SplashPresenter decides where the user goes.
 */
public class SplashActivity extends BaseActivity implements SplashMvp.View {

    private SplashPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        presenter = new SplashPresenter();
        // attachView runs only after the layout is set, so any callback the presenter makes can
        // safely replace this screen.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending navigation so a closed splash starts no screen.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void goToLoginView() {
        startActivity(new Intent(this, LoginActivity.class));
        // finish() after startActivity takes the splash off the back stack; the other two
        // navigation methods follow the same rule.
        finish();
    }

    @Override
    public void goToDashboardView() {
        startActivity(new Intent(this, Dashboard1Activity.class));
        finish();
    }

    @Override
    public void goToWelcomeView() {
        // The welcome path opens CoachmarkActivity rather than the dashboard.
        startActivity(new Intent(this, CoachmarkActivity.class));
        finish();
    }
}
