/*
 * Use case contract that delivers T values either as a lazy Observable or by pushing them into a
 * supplied Subscriber.
 */
package com.mibeza.mconnect.core.base;

import rx.Observable;
import rx.Subscriber;

/**
 * Skeleton of a use case
 */
public interface Interactor<T> {

    /**
     * Returns an Observable that runs the use case when subscribed to.
     */
    Observable<T> execute();

    void execute(Subscriber<T> subscriber);

}
