/*
 * A subclass supplies createObservable, and each execute builds a fresh chain from it that
 * subscribes on the ThreadExecutor's scheduler and observes on the PostExecutionThread's. Work and
 * delivery therefore run on whatever schedulers those two supply.
 */
package com.mibeza.mconnect.core.base;

import com.mibeza.mconnect.core.executors.PostExecutionThread;
import com.mibeza.mconnect.core.executors.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * Runs createObservable() on the executor's scheduler and delivers on the post-execution
 * scheduler.
 */
public abstract class UseCase<T> implements Interactor<T> {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    /**
     * Starts as an empty subscription, so calling unsubscribe before any execute does nothing
     * instead of throwing.
     */
    private Subscription subscription = Subscriptions.empty();

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    public abstract Observable<T> createObservable();

    @Override
    public Observable<T> execute() {
        return createObservable()
                .subscribeOn(threadExecutor.getScheduler())
                .observeOn(postExecutionThread.getScheduler());
    }

    @Override
    public void execute(Subscriber<T> subscriber) {
        // Only the latest subscription is kept, so unsubscribe stops that run alone.
        subscription = execute().subscribe(subscriber);
    }

    public void unsubscribe() {
        subscription.unsubscribe();
    }
}
