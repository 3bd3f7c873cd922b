/*
 * Keeps one view between attachView and detachView. view() is null before attaching and after
 * detachView or onDestroy, so work that finishes later must check it.
 */
package com.mibeza.mconnect.core.base;

/**
 * Keeps the attached view; subclasses start their work in onViewAttached.
 */
public abstract class BasePresenter<V extends Mvp.View> implements Mvp.Presenter<V> {

    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
        onViewAttached();
    }

    /**
     * Called once the view is attached, so view() is no longer null.
     */
    public void onViewAttached() {
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void onDestroy() {
        detachView();
    }

    public V view() {
        return view;
    }
}
