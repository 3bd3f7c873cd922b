/*
 * Abstracts the scheduler that results are observed on; UIThread supplies Android's main thread.
 */
package com.mibeza.mconnect.core.executors;

import rx.Scheduler;

public interface PostExecutionThread {

    Scheduler getScheduler();

}
