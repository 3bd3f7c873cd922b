// Stands in for support-v13's FragmentCompat (not served): the members the app and assent 0.2.5 use.
package android.support.v13.app;

import android.app.Fragment;

public class FragmentCompat {

    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * The platform's own request (API 23 and later); the answer comes back to the fragment's
     * onRequestPermissionsResult.
     */
    public static void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        // Unlike the library, this has no branch below API 23, where the library itself checks
        // each permission and posts the results to the fragment's callback.
        fragment.requestPermissions(permissions, requestCode);
    }
}
