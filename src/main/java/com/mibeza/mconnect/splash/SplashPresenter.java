/*
 * Waits three seconds after the view attaches, then, on the main thread, sends the view to the
 * dashboard when a nonzero user id is stored, otherwise to login. The pending timer lives in one
 * subscription that onDestroy cancels, so navigation cannot fire after destruction.
 */
package com.mibeza.mconnect.splash;

import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.core.base.BasePresenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

/**
 * Presenter for SplashActivity.
 *
 */
public class SplashPresenter extends BasePresenter<SplashMvp.View> implements SplashMvp.Presenter {

    /**
     * Starts as an empty subscription so onDestroy can unsubscribe even if onViewAttached never
     * ran.
     */
    private Subscription subscription = Subscriptions.empty();

    @Override public void onViewAttached() {
        // After a short delay, route to the dashboard if a user is stored, otherwise to login
        subscription = Observable.just(null)
                .delay(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nothing -> {
                    // A missing userId reads as the default 0, which counts the same as no user.
                    if(Prefs.getInt("userId", 0) != 0) {
                        view().goToDashboardView();
                    } else {
                        view().goToLoginView();
                    }
                });
    }

    @Override public void onDestroy() {
        subscription.unsubscribe();
        super.onDestroy();
    }
}
