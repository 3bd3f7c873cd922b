/*
 * Activity version of the profile screen: on creation it binds the views, requests the details of
 * the user stored under userEmail, and fills the same views as ProfileFragment or shows the empty
 * state. A back icon finishes the activity. A scan icon opens a back-camera, QR-only scanner. A
 * scan whose text parses as a User JSON opens ProfileByQRActivity with that user as a parcelable
 * extra; any other scan shows a toast. The request's subscription lives in a field and is
 * cancelled in onDestroy.
 */
package com.mibeza.mconnect.profile.usecase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.util.Helper;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.network.MConnectApiService;
import com.mibeza.mconnect.profile.ProfileByQRActivity;
import com.mibeza.mconnect.profile.model.UserDetailsResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProfileActivity extends AppCompatActivity {
    @BindView(R.id.img_profile_pic)
    ImageView mProfile;
    @BindView(R.id.txt_profile_name)
    TextView mName;
    @BindView(R.id.txt_profile_desg_and_organization)
    TextView mDesgAndOrg;
    @BindView(R.id.txt_profile_location)
    TextView mLocation;
    @BindView(R.id.img_qr_code)
    ImageView mQrCode;
    @BindView(R.id.txt_summary)
    TextView mSummary;
    @BindView(R.id.rl_progress_layout)
    RelativeLayout mProgress;
    @BindView(R.id.lin_no_records_found)
    LinearLayout mNoRecords;
    /**
     * Both icons are bound as fields and also routed to onClick by the binding.
     */
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.img_scan_qr_white)
    ImageView img_scan_qr_white;

    /**
     * Null until getUserDetails runs; afterwards it holds the one details request so onDestroy can
     * cancel it.
     */
    private Subscription mUserDetailsSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile2);
        ButterKnife.bind(this);

        // Called after ButterKnife.bind, because it shows mProgress at once.
        getUserDetails();
        // Safe after the request starts, because results are posted to the main thread and run
        // only after onCreate returns.
        mNoRecords.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // A late answer would touch the views of a destroyed screen.
        if (mUserDetailsSubscription != null) {
            mUserDetailsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick({R.id.img_scan_qr_white, R.id.img_back})
    public void onClick(View v) {

        // Only the two ids listed in OnClick can reach this switch, so no default branch is
        // needed.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.img_scan_qr_white:

                startScanner();

                break;

        }
    }

    /**
     * Builds and starts a back-camera scanner limited to QR codes, with autofocus, a beep and a
     * centre tracker. A failure while building or starting it is caught and its message is shown
     * as a toast.
     */
    public void startScanner() {
        try {
            MaterialBarcodeScanner materialBarcodeScanner =
                    new MaterialBarcodeScannerBuilder()
                            .withActivity(this)
                            .withEnableAutoFocus(true)
                            .withBleepEnabled(true)
                            .withBackfacingCamera()
                            .withOnlyQRCodeScanning()
                            .withCenterTracker()
                            .withText("Scanning...")
                            .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                                @Override
                                public void onResult(Barcode barcode) {
                                    // The raw QR text goes to the debug log.
                                    Log.d("QR", barcode.rawValue);
                                    Timber.d("qrdata===" + barcode.rawValue);

                                    // The QR code carries the user serialized as JSON
                                    User user = null;
                                    try {
                                        user = new Gson().fromJson(barcode.rawValue, User.class);
                                    } catch (JsonSyntaxException e) {
                                        // user stays null
                                    }
                                    // Gson yields null for empty input, and a code that is not a
                                    // JSON user (such as a web link) counts as null. Any parsed
                                    // object is passed on, even when none of its fields were
                                    // present.
                                    if (user != null) {
                                        Bundle bundle = new Bundle();
                                        // The parsed user travels to ProfileByQRActivity under the
                                        // key user, so User has to be Parcelable.
                                        bundle.putParcelable("user", user);
                                        Intent intent = new Intent(ProfileActivity.this, ProfileByQRActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else {
                                        // Reached for empty input and for any text that is not
                                        // JSON for a User object.
                                        Toast.makeText(ProfileActivity.this, getResources().getString(R.string.not_valid_qr_code), Toast.LENGTH_SHORT).show();

                                    }
                                }
                            })
                            .build();
            materialBarcodeScanner.startScan();
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * The callbacks run on the main thread and write to the views; onDestroy drops a late answer.
     */
    private void getUserDetails() {
        mProgress.setVisibility(View.VISIBLE);

        // When no email is stored, the fallback string is sent as the email.
        String email = Prefs.getString("userEmail", "default");
        mUserDetailsSubscription = MConnectApiService.getInstance()
                .getApi()
                .getUserDetails(email)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.d("url", "");
                    // The check ignores case; any status other than FAIL counts as success and
                    // goes to setValues.
                    if (response.getStatus().equalsIgnoreCase("FAIL")) {
                        mProgress.setVisibility(View.GONE);
                        mNoRecords.setVisibility(View.VISIBLE);
                        // The toast shows the server's own error text.
                        Toast.makeText(ProfileActivity.this, response.getError(), Toast.LENGTH_LONG).show();
                    } else {
                        setValues(response);
                    }
                }, throwable -> {
                    // Covers network and parsing failures: hide progress, show the empty state,
                    // log and toast.
                    throwable.printStackTrace();
                    mProgress.setVisibility(View.GONE);
                    mNoRecords.setVisibility(View.VISIBLE);
                    Timber.e("UserDetails Error: " + throwable.getMessage());
                    Toast.makeText(ProfileActivity.this, "Failed to get data", Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Same logic as ProfileFragment.setValues: a non-null response with a null user hides the
     * progress without showing the empty state, and a null response shows the empty state.
     */
    private void setValues(UserDetailsResponse response) {
        if (response != null) {
            User user = response.getData().getUserDetails();
            if (user != null) {
                mName.setText(user.getFirstName() + " " + user.getLastName());
                mDesgAndOrg.setText(Helper.checkNullAndReturnString(user.getDesignation(), " | ") + Helper.checkNullAndReturnString(user.getOrganization(), ""));
                mLocation.setText(Helper.checkNullAndReturnString(user.getCity(), ", ") + Helper.checkNullAndReturnString(user.getState(), ""));
                // The activity itself is the context for image loading, with the mipmap icon as
                // the profile placeholder.
                Helper.downloadAndSetImage(this, mProfile, user.getProfilePicture(), R.mipmap.profile_120x120);
                Helper.downloadAndSetImage(this, mQrCode, user.getQrCode(), R.drawable.qrcode);
                mSummary.setText(Helper.checkNullAndReturnString(user.getUserSummary(), ""));
            }

            mProgress.setVisibility(View.GONE);
        } else {
            mNoRecords.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
        }
    }
}
