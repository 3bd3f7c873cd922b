// Stands in for RxPaparazzo 2's Response (camera and gallery device): the outcome of a pick.
package com.miguelbcr.ui.rx_paparazzo2.entities;

public class Response<T, D> {

    /**
     * Kept but not readable here; RxPaparazzo's Response hands it back from targetUI().
     */
    private final T targetUI;
    private final D data;
    private final int resultCode;

    public Response(T targetUI, D data, int resultCode) {
        this.targetUI = targetUI;
        this.data = data;
        this.resultCode = resultCode;
    }

    public int resultCode() {
        return resultCode;
    }

    /**
     * Null when the pick was cancelled.
     */
    public D data() {
        return data;
    }
}
