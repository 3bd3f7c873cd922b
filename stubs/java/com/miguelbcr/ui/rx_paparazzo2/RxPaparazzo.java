// Stands in for RxPaparazzo 2 (camera and gallery device): the photo taken or picked is the file named by the system property camera.image.
package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public final class RxPaparazzo {

    private RxPaparazzo() {
    }

    /**
     * The stand-in opens no camera or gallery screen, so it has no activities to follow.
     */
    public static void register(Application application) {
    }

    public static <T extends Fragment> SingleSelectionBuilder<T> single(T fragment) {
        return new SingleSelectionBuilder<T>(fragment);
    }

    public static class SingleSelectionBuilder<T> {

        private final T targetUI;

        SingleSelectionBuilder(T targetUI) {
            this.targetUI = targetUI;
        }

        public Observable<Response<T, FileData>> usingCamera() {
            return pick();
        }

        public Observable<Response<T, FileData>> usingGallery() {
            return pick();
        }

        /**
         * One response, then completion, delivered on the main thread as the device delivers
         * the camera or gallery screen's result: RESULT_OK with the camera.image file, or
         * RESULT_CANCELED with no data when no image is set.
         */
        private Observable<Response<T, FileData>> pick() {
            return Observable.create(new ObservableOnSubscribe<Response<T, FileData>>() {
                @Override
                public void subscribe(final ObservableEmitter<Response<T, FileData>> emitter) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            String image = System.getProperty("camera.image");
                            if (image == null || image.isEmpty()) {
                                // Only RESULT_OK and RESULT_CANCELED occur here; the library can
                                // also answer with its permission-denied result codes.
                                emitter.onNext(new Response<T, FileData>(targetUI, null, Activity.RESULT_CANCELED));
                            } else {
                                emitter.onNext(new Response<T, FileData>(targetUI, new FileData(new File(image)), Activity.RESULT_OK));
                            }
                            emitter.onComplete();
                        }
                    });
                }
            });
        }
    }
}
