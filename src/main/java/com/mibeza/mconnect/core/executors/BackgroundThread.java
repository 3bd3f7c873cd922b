/*
 * Supplies RxJava's new-thread scheduler, so each unit of work scheduled on it gets its own fresh
 * thread.
 */
package com.mibeza.mconnect.core.executors;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class BackgroundThread implements ThreadExecutor {

    @Override
    public Scheduler getScheduler() {
        return Schedulers.newThread();
    }

}
