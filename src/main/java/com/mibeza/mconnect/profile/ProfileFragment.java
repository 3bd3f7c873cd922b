/*
 * Shows the profile of the user whose email is stored under userEmail in preferences, inside a
 * fragment. onCreateView binds the views through ButterKnife and starts one details request. The
 * answer comes back on the main thread. It either fills the name, title, location, pictures and
 * summary through setValues, or shows the empty-state layout with a toast. The request's
 * subscription is kept in a field and cancelled in onDestroyView, and each callback also checks
 * isAdded. onResume asks a hosting Dashboard1Activity to update its title and background.
 */
package com.mibeza.mconnect.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.util.Helper;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.network.MConnectApiService;
import com.mibeza.mconnect.profile.model.UserDetailsResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProfileFragment extends Fragment {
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
    /**
     * Progress overlay: made visible when the request starts and hidden on every outcome that
     * reaches setValues or a callback.
     */
    @BindView(R.id.rl_progress_layout)
    RelativeLayout mProgress;
    /**
     * Empty-state layout, shown when the server reports FAIL, when the call errors or when
     * setValues gets a null response.
     */
    @BindView(R.id.lin_no_records_found)
    LinearLayout mNoRecords;
    @BindView(R.id.inner_rl)
    RelativeLayout inner_rl;
    @BindView(R.id.txt_qr_code)
    TextView txt_qr_code;
    /**
     * Holds the in-flight details request so onDestroyView can cancel it; stays null until
     * getUserDetails runs.
     */
    private Subscription mUserDetailsSubscription;
    /**
     * Takes no arguments; the fragment reads the email from preferences rather than from its
     * arguments bundle.
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must come before getUserDetails, which touches mProgress straight away.
        ButterKnife.bind(this, view);
        getUserDetails();
        // Hiding the empty state after the request starts is fine: results are posted to the main
        // thread and cannot run until this method has returned.
        mNoRecords.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the dashboard host is told to update its header; any other host activity is left as
        // it is.
        if (getActivity() instanceof Dashboard1Activity) {
            ((Dashboard1Activity) getActivity()).setBackgroundAndTitle(R.id.profile_name1);
        }
    }

    @Override
    public void onDestroyView() {
        // The request was started for these views; a late answer is dropped with them.
        if (mUserDetailsSubscription != null) {
            // Cancelling here means a response that arrives after the views are gone is never
            // delivered to them.
            mUserDetailsSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void getUserDetails() {

        mProgress.setVisibility(View.VISIBLE);

        // If no email was stored, the literal fallback string is sent as the email and the
        // server's answer decides what is shown.
        String email = Prefs.getString("userEmail", "default");
        // The network call runs on a fresh thread, and observeOn moves both callbacks to the main
        // thread so they may touch views.
        mUserDetailsSubscription = MConnectApiService.getInstance()
                .getApi()
                .getUserDetails(email)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A detached fragment has no activity, so both the views and the toast are
                    // skipped.
                    if(isAdded()) {
                        Log.d("url", "");
                        // The comparison ignores case, so "FAIL" and "fail" both take this branch;
                        // any other status is treated as success.
                        if(response.getStatus().equalsIgnoreCase("FAIL")) {
                            mProgress.setVisibility(View.GONE);
                            mNoRecords.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), response.getError(), Toast.LENGTH_LONG).show();
                        }else {
                            setValues(response);
                        }
                    }
                }, throwable -> {
                    // Failure path for network or parsing errors: hide progress, show the empty
                    // state, log the message and tell the user.
                    if(isAdded()) {
                        throwable.printStackTrace();
                        mProgress.setVisibility(View.GONE);
                        mNoRecords.setVisibility(View.VISIBLE);
                        Timber.e("UserDetails Error: " + throwable.getMessage());
                        Toast.makeText(getActivity(), "Failed to get data", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * A non-null response with a null user still hides the progress, but it shows neither data nor
     * the empty state.
     */
    private void setValues(UserDetailsResponse response) {
        if (response != null) {
            User user = response.getData().getUserDetails();
            if (user != null) {
                // String concatenation turns a missing first or last name into the word null in
                // the displayed name.
                mName.setText(user.getFirstName() + " " + user.getLastName());
                // Each optional part is passed with the separator that follows it: " | " after the
                // designation and ", " after the city.
                mDesgAndOrg.setText(Helper.checkNullAndReturnString(user.getDesignation(), " | ") + Helper.checkNullAndReturnString(user.getOrganization(), ""));
                mLocation.setText(Helper.checkNullAndReturnString(user.getCity(), ", ") + Helper.checkNullAndReturnString(user.getState(), ""));
                // The profile placeholder here is the mipmap icon, while the User overload below
                // uses R.drawable.profile_default.
                Helper.downloadAndSetImage(getActivity(), mProfile, user.getProfilePicture(), R.mipmap.profile_120x120);
                Helper.downloadAndSetImage(getActivity(), mQrCode, user.getQrCode(), R.drawable.qrcode);
                mSummary.setText(Helper.checkNullAndReturnString(user.getUserSummary(), ""));
            }

            mProgress.setVisibility(View.GONE);
        } else {
            mNoRecords.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
        }
    }
    /**
     * Same filling as the response overload, but it takes a User directly, so no response wrapper
     * or getData step is involved.
     */
    private void setValues(User user) {
        if (user != null) {
            mName.setText(user.getFirstName() + " " + user.getLastName());
            mDesgAndOrg.setText(Helper.checkNullAndReturnString(user.getDesignation(), " | ") + Helper.checkNullAndReturnString(user.getOrganization(), ""));
            mLocation.setText(Helper.checkNullAndReturnString(user.getCity(), ", ") + Helper.checkNullAndReturnString(user.getState(), ""));
            Helper.downloadAndSetImage(getActivity(), mProfile, user.getProfilePicture(), R.drawable.profile_default);
            Helper.downloadAndSetImage(getActivity(), mQrCode, user.getQrCode(), R.drawable.qrcode);
            mSummary.setText(Helper.checkNullAndReturnString(user.getUserSummary(), ""));


            mProgress.setVisibility(View.GONE);
        } else {
            mNoRecords.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
        }
    }


}
