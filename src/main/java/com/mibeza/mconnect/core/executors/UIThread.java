/*
 * Supplies the Android main-thread scheduler, so observers scheduled through it can safely update
 * views.
 */
package com.mibeza.mconnect.core.executors;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class UIThread implements PostExecutionThread {

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }

}
