/*
 * Handles the password-change step of signup. A sticky ShowUserDataEvent supplies mUser, which is
 * only stored and read later. Next validates the three fields, builds a ChangePasswordRequest and
 * runs ChangePasswordUseCase on background and UI thread executors while a progress overlay shows.
 * On a "success" status the subscriber posts an OnClickNextEvent tagged "change_password". The
 * event must arrive before Next is pressed, because both the click handler and the subscriber read
 * mUser.
 */
package com.mibeza.mconnect.signup.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.executors.BackgroundThread;
import com.mibeza.mconnect.core.executors.UIThread;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.signup.event.OnClickNextEvent;
import com.mibeza.mconnect.signup.event.ShowUserDataEvent;
import com.mibeza.mconnect.signup.model.ChangePasswordRequest;
import com.mibeza.mconnect.signup.model.ChangePasswordResponse;
import com.mibeza.mconnect.signup.usecase.ChangePasswordUseCase;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

import timber.log.Timber;

public class ChangePasswordFragment extends Fragment {
    /**
     * User from the sticky event; its id goes into the request and into the success event.
     */
    User mUser;
    ChangePasswordUseCase changePasswordUseCase;
    @BindView(R.id.etOldPassword)
    EditText etOldPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.progress)
    RelativeLayout progress;

    public static Fragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @OnClick(R.id.btnNext)
    public void onClick() {
        boolean isValid = validate();

        if (isValid) {
            // The new password is stored on mUser before the request is sent, whatever the server
            // replies.
            mUser.setPassword(String.valueOf(etNewPassword.getText()));
            changePassword();
        }
    }

    private void changePassword() {
        ChangePasswordRequest request = new ChangePasswordRequest();
        request.setUserId(String.valueOf(mUser.getUserId()));
        request.setOldPassword(String.valueOf(etOldPassword.getText()));
        request.setNewPassword(String.valueOf(etNewPassword.getText()));
        request.setConfirmPassword(String.valueOf(etConfirmPassword.getText()));

        // A new use case is made on each valid click and replaces the field, so onDestroy
        // unsubscribes only the latest one.
        changePasswordUseCase = new ChangePasswordUseCase(new BackgroundThread(), new UIThread(), request);

        // The overlay stays up until the subscriber's onNext or onError hides it.
        progress.setVisibility(View.VISIBLE);
        changePasswordUseCase.execute(new ChangePasswordSubscriber());
    }

    void postOnClickNextEvent(OnClickNextEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Sticky, so the last ShowUserDataEvent arrives as soon as onStart registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShowUserDataEvent event) {
        mUser = event.getUser();
    }

    /**
     * Stops at the first failing check in order. For example "abcdefgh" passes the length check
     * but fails the pattern, while "abcd@efg" passes both. A mismatch with the confirmation shows
     * a toast instead of a field error.
     */
    private boolean validate() {
        boolean isValidated = false;

        String oldPassword = String.valueOf(etOldPassword.getText());
        String newPassword = String.valueOf(etNewPassword.getText());
        String confirmPassword = String.valueOf(etConfirmPassword.getText());

        // At least 8 characters, including one of @ # $ %
        String pattern = "((?=.*[@#$%]).{8,})";
        Pattern r = Pattern.compile(pattern);

        if (TextUtils.isEmpty(oldPassword)) {
            etOldPassword.setError("Please enter old password");
        } else if (TextUtils.isEmpty(newPassword)) {
            etNewPassword.setError("Please enter new password");
        } else if (newPassword.length() < 8) {
            etNewPassword.setError("Password must be 8 or more characters long");
        } else if (!r.matcher(newPassword).matches()) {
            etNewPassword.setError("Password must contain at least one special character (@, #, $, %)");
        } else if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(getActivity(), "New Password and Confirm Password must be same.", Toast.LENGTH_LONG).show();
        } else {
            isValidated = true;
        }
        return isValidated;
    }

    @Override
    public void onDestroy() {
        // The use case exists only if a valid Next click has run.
        if (changePasswordUseCase != null) {
            changePasswordUseCase.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Receives the use case result on the thread the UIThread executor provides, so it may touch
     * views.
     */
    private class ChangePasswordSubscriber extends Subscriber<ChangePasswordResponse> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // A failure only hides the overlay and logs the error; the user sees no message.
            progress.setVisibility(View.GONE);
            Timber.e(e);
        }

        @Override
        public void onNext(ChangePasswordResponse changePasswordResponse) {
            progress.setVisibility(View.GONE);
            Timber.i(changePasswordResponse.toString());

            // The status is compared with "success" ignoring case. On success the event carries a
            // new User that holds only the id, and the server's message is shown in a toast.
            if (changePasswordResponse.getStatus().equalsIgnoreCase("success")) {
                User user = new User();
                user.setUserId(mUser.getUserId());

                Toast.makeText(getActivity(), changePasswordResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                postOnClickNextEvent(new OnClickNextEvent("change_password", user));
            } else {
                Toast.makeText(getActivity(), changePasswordResponse.getError(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
