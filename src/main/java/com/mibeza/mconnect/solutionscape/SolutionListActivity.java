/*
 * Lists solutions by stall number and lets the user open a stall's details or scan a code. When
 * the "isSolutionScapeDataPresent" preference is false, onCreate runs GetSolutionScapeDataUseCase,
 * and the subscriber both shows the fetched list and stores it in Realm; the preference turns true
 * only after that write commits. Otherwise the list is read straight from Realm. The camera button
 * checks or requests the camera permission before starting the ZXing scanner, whose result returns
 * through onActivityResult. The Realm instance and the use case subscription live until onDestroy.
 */
package com.mibeza.mconnect.solutionscape;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.executors.BackgroundThread;
import com.mibeza.mconnect.core.executors.UIThread;
import com.mibeza.mconnect.data.model.Solution;

import io.realm.Realm;

import java.util.List;

import rx.Subscriber;

import timber.log.Timber;

public class SolutionListActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = SolutionListActivity.class.getSimpleName();

    @BindView(R.id.progressbar_layout)
    RelativeLayout progressbarLayout;

    @BindView(R.id.solution_listview)
    RecyclerView solutionListView;

    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;

    @BindView(R.id.imgbtn_scan_qrcode)
    ImageView imgbtnScanQRcode;

    private Realm mRealm;

    private SolutionListAdapter solutionListAdapter;

    private GetSolutionScapeDataUseCase mGetSolutionScapeDataUseCase;

    private static final int REQUEST_CODE_CAMERA_PERMISSION = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_solution_list);
        ButterKnife.bind(this);

        imgbtnBack.setOnClickListener(this);
        imgbtnScanQRcode.setOnClickListener(this);

        mRealm = Realm.getDefaultInstance();

        // Set only by the save callback below, so if the Realm write never completed, the next
        // launch fetches from the network again.
        boolean mIsSolutionDataPresent = Prefs.getBoolean("isSolutionScapeDataPresent", false);

        if (!mIsSolutionDataPresent) {
            fetchSolutionScapeData();
        } else {
            List<Solution> mSolutionsList = getLocalDataList();
            loadSolutionDataList(mSolutionsList);
        }
    }

    @Override
    protected void onDestroy() {
        if (mRealm != null) {
            mRealm.close();
        }

        if (mGetSolutionScapeDataUseCase != null) {
            mGetSolutionScapeDataUseCase.unsubscribe();
        }
        super.onDestroy();
    }

    private void fetchSolutionScapeData() {
        showLoading();
        mGetSolutionScapeDataUseCase = new GetSolutionScapeDataUseCase(
                new BackgroundThread(),
                new UIThread());
        mGetSolutionScapeDataUseCase.execute(new GetSolutionScapeDataSubscriber());
    }

    public void onStallClick(View view) {
        Button stallBtn = (Button) view;
        // The button's text must be a plain integer; for example, a button labelled "12" queries
        // Solution rows with stallNo 12, and non-numeric text throws NumberFormatException.
        int stallNo = Integer.parseInt(stallBtn.getText().toString());
        long count = mRealm.where(Solution.class).equalTo("stallNo", stallNo).count();
        // Only stalls already stored in Realm open details; any other stall shows a toast with its
        // number.
        if (count > 0) {
            Intent intent = new Intent(SolutionListActivity.this, SolutionDetailActivity.class);
            // stallNo is put as a long extra, as SolutionDetailActivity reads it.
            intent.putExtra("stallNo", (long) stallNo);
            startActivity(intent);
        } else {
            Toast.makeText(this, "No data present for Stall No. " + stallNo, Toast.LENGTH_SHORT).show();
        }

    }

    void showLoading() {
        progressbarLayout.setVisibility(View.VISIBLE);
    }

    void hideLoading() {
        progressbarLayout.setVisibility(View.GONE);
    }

    void saveSolutionData(final List<Solution> solutionList) {
        // The copy runs on a Realm background thread and the success lambda runs back on this
        // thread; copyToRealmOrUpdate overwrites rows with a matching primary key, so a refetch
        // does not add duplicate solutions.
        mRealm.executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(solutionList), () -> {
            setSolutionDataPresent(true);
            Timber.i("Solutions data saved locally");
        });
    }

    /**
     * Returns live Realm results tied to mRealm, usable only on this thread and only until
     * onDestroy closes it.
     */
    List<Solution> getLocalDataList() {
        return mRealm.where(Solution.class).findAll();
    }

    /**
     * Creates a new adapter each time and shows the given list as it is, so after a fresh fetch it
     * displays the network list, not the Realm copy.
     */
    void loadSolutionDataList(List<Solution> solutionList) {
        hideLoading();
        solutionListAdapter = new SolutionListAdapter(this, solutionList);
        solutionListView.setAdapter(solutionListAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        solutionListView.setLayoutManager(mLayoutManager);
    }

    private void setSolutionDataPresent(boolean solutionDataPresent) {
        Prefs.putBoolean("isSolutionScapeDataPresent", solutionDataPresent);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        switch (viewId) {
            case R.id.imgbtn_back:
                // Unsubscribing before finish stops a late response from touching the views of a
                // finishing activity.
                if (mGetSolutionScapeDataUseCase != null) {
                    mGetSolutionScapeDataUseCase.unsubscribe();
                }
                finish();
                break;
            case R.id.imgbtn_scan_qrcode:
                onQRScanButtonClicked();
                break;
        }
    }

    private void onQRScanButtonClicked() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        // Without the permission, the scan starts only from onRequestPermissionsResult, and only
        // after the user grants it.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_CAMERA_PERMISSION);
        } else {
            launchQRCodeScanner();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_CAMERA_PERMISSION:
                // An empty grantResults, which Android delivers when the request is interrupted,
                // counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //camera permission granted
                    launchQRCodeScanner();
                } else {
                    Toast.makeText(this, "Camera permission denied!", Toast.LENGTH_LONG).show();
                    return;
                }

        }
    }

    /**
     * Accepts every barcode format, uses the back camera, stays silent and follows device
     * rotation; initiateScan starts the scanner, which returns its result through
     * onActivityResult.
     */
    private void launchQRCodeScanner() {
        IntentIntegrator integrator = new IntentIntegrator(this); // `this` is the current Activity
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK); // Use a specific camera of the device
        integrator.setBeepEnabled(false);
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    /**
     * Puts stallNo as a long extra, under the same key and type that onStallClick uses.
     */
    public void launchDetailsActivity(long stallNo) {
        Intent intent = new Intent(SolutionListActivity.this, SolutionDetailActivity.class);
        intent.putExtra("stallNo", stallNo);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes other than the scanner's, and those
        // go on to the default handling.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // The decoded text is only logged and shown in a toast.
            String decodedValue = result.getContents();
            Log.d(TAG, "onActivityResult() : decodeValue : " + decodedValue);
            Toast.makeText(this, "decodedValue : " + decodedValue, Toast.LENGTH_LONG).show();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private class GetSolutionScapeDataSubscriber extends Subscriber<SolutionScapeResponse> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e.getMessage());
            // Hides the loader so the screen is not left stuck on the spinner after a failure.
            hideLoading();
            Toast.makeText(SolutionListActivity.this, "Failed to get data", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onNext(SolutionScapeResponse solutionScapeResponse) {
            if (solutionScapeResponse == null) {
                Timber.i("SolutionScapeResponse is null");
            } else {
                Timber.i(solutionScapeResponse.toString());
                String status = solutionScapeResponse.getStatus();
                // A success with a null or empty list leaves the loader showing and saves nothing,
                // so the preference stays false and the next launch fetches again.
                if (status.equalsIgnoreCase("success")) {
                    List<Solution> mSolutionsList = solutionScapeResponse.getData().getSolutionData();
                    if (mSolutionsList != null) {
                        int size = mSolutionsList.size();
                        Timber.i("SolutionScapeResponse Size : " + size);
                        if (size > 0) {
                            // The save is asynchronous, so the list is displayed straight from the
                            // response without waiting for the write.
                            saveSolutionData(mSolutionsList);
                            loadSolutionDataList(mSolutionsList);
                        }
                    }
                }
            }
        }
    }
}
