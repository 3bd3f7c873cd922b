/*
 * Empty marker contracts for the view and model, plus a presenter tied to one view type that is
 * attached, detached and destroyed.
 */
package com.mibeza.mconnect.core.base;

/**
 * Contracts for the Model View Presenter (MVP) pattern.
 */
public interface Mvp {

    interface View {
    }

    interface Presenter<V extends View> {

        void attachView(V view);

        void detachView();

        void onDestroy();
    }

    interface Model {

    }
}
