/*
 * Screen where a user changes their password. Tapping update runs validate, which checks the three
 * fields in order and requires the two new entries to match. Only then does updatePassword build a
 * change-password request with the stored user id and send it off the main thread. A FAIL status
 * shows the server's error and keeps the screen open. Any other status shows the returned message
 * and closes the screen. An error from the request itself shows a generic toast instead.
 */
package com.mibeza.mconnect.updatepassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.base.BaseActivity;
import com.mibeza.mconnect.login.LoginResponse;
import com.mibeza.mconnect.network.MConnectApiService;
import com.mibeza.mconnect.signup.model.ChangePasswordRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePasswordActivity extends BaseActivity {

    @BindView(R.id.etCurrentPassword)
    EditText etCurrentPassword;

    @BindView(R.id.etNewPassword)
    EditText etNewPassword;

    @BindView(R.id.etRetypePassword)
    EditText etRetypePassword;

    @BindView(R.id.btnUpdate)
    Button btnUpdate;

    @BindView(R.id.btnBack)
    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);

        ButterKnife.bind(this);
    }

    /**
     * ButterKnife binds this handler to both buttons, and the clicked view's id picks the action.
     */
    @OnClick({R.id.btnBack, R.id.btnUpdate})
    public void onClick(View view) {
        boolean isValid;
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnUpdate:
                // Only a form that passes every check goes on to updatePassword().
                isValid = validate();
                if(isValid) {
                    updatePassword();
                }
                break;
        }
    }

    private void updatePassword() {
        ChangePasswordRequest request = new ChangePasswordRequest();
        // The stored user id is sent as a string; with no stored id it becomes "0".
        request.setUserId(String.valueOf(Prefs.getInt("userId", 0)));
        request.setOldPassword(String.valueOf(etCurrentPassword.getText()));
        request.setNewPassword(String.valueOf(etNewPassword.getText()));
        request.setConfirmPassword(String.valueOf(etRetypePassword.getText()));

        MConnectApiService.getInstance()
                .getApi()
                .changePassword(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The status is compared ignoring case, so "fail" or "Fail" also counts as
                    // failure.
                    if (response.getStatus().equalsIgnoreCase("FAIL")) {
                        Toast.makeText(this, response.getError(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, response.getData().getMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    }
                }, throwable -> Toast.makeText(this, "Failed to update password", Toast.LENGTH_LONG).show());
    }

    private void onLoginSuccess(LoginResponse response) {
    }

    private void onLoginFail(LoginResponse response) {
        Toast.makeText(this, response.getError(), Toast.LENGTH_LONG).show();
    }

    /**
     * Checks stop at the first empty field and mark only that field. For example, with current
     * filled and new empty, only the new field shows "Enter new password" and false is returned.
     */
    private boolean validate() {
        boolean valid = false;
        if (TextUtils.isEmpty(String.valueOf(etCurrentPassword.getText()))) {
            etCurrentPassword.setError("Enter current password");
        } else if(TextUtils.isEmpty(String.valueOf(etNewPassword.getText()))) {
            etNewPassword.setError("Enter new password");
        } else if(TextUtils.isEmpty(String.valueOf(etRetypePassword.getText()))) {
            etRetypePassword.setError("Re-enter new password");
        } else {
            // Exact, case-sensitive comparison. A mismatch shows a toast rather than a field
            // error, and valid stays false.
            if (String.valueOf(etRetypePassword.getText()).equals(String.valueOf(etNewPassword.getText()))) {
                valid = true;
            } else {
                Toast.makeText(this, "New passwords must be same", Toast.LENGTH_LONG).show();
            }
        }

        return  valid;
    }
}
