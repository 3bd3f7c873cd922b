/*
 * Collects an email and password, requires both to be non-empty, and posts them with the stored
 * device registration token to the login endpoint. The reply is handled on the main thread: a FAIL
 * status shows an error Toast, and any other status saves registration details to preferences and
 * lets OnLoginSuccessIntentFactory choose the next screen. The progress bar is shown before the
 * request and hidden on every outcome.
 */
package com.mibeza.mconnect.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.base.BaseActivity;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.network.MConnectApiService;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.progressLayout)
    MaterialProgressBar progressLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        etUsername.setText("");
        etPassword.setText("");
    }

    @OnClick(R.id.btnLogin)
    public void onClick() {
        boolean isValid = validate();
        if (isValid) {
            login();
        }
    }

    private void showDashboard() {
        Intent intent = new Intent(LoginActivity.this, Dashboard1Activity.class);
        startActivity(intent);
        finish();
    }

    private void login() {
        progressLayout.setVisibility(View.VISIBLE);
        LoginRequest request = new LoginRequest();
        request.setUserEmailId(String.valueOf(etUsername.getText()));
        request.setUserPassword(String.valueOf(etPassword.getText()));
        // A missing token becomes an empty string and the request is still sent; only whether a
        // token exists is logged, never its value.
        String storedToken = Prefs.getString("DeviceRegistrationToken","");
        Log.d("TAG","storedToken present : "+!TextUtils.isEmpty(storedToken));
        request.setDeviceToken(storedToken);
        request.setDeviceType("Android");

        // The call runs on a new thread, and its result is delivered on the main thread, where the
        // view and Toast calls in both callbacks must run.
        MConnectApiService.getInstance()
                .getApi()
                .loginUser(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.i(response.toString());
                    progressLayout.setVisibility(View.GONE);
                    // The comparison ignores case, so "fail" or "Fail" also counts as failure;
                    // every other status value, including an unexpected one, is treated as
                    // success.
                    if (response.getStatus().equalsIgnoreCase("FAIL")) {
                        onLoginFail(response);

                    } else {
                        onLoginSuccess(response);
                        Timber.d("obj to print==="+response.toString());
                    }

                }, throwable -> {
                    progressLayout.setVisibility(View.GONE);
                    Timber.e("Login error: " + throwable.getMessage());
                    Toast.makeText(this, "Failed to login", Toast.LENGTH_LONG).show();
                });
    }

    private void onLoginSuccess(LoginResponse response) {

        // isRegistered is stored on every successful login, but the user id, email and full user
        // JSON are stored only when registration is complete ("1"); an incomplete user keeps only
        // isRegistered.
        Prefs.putString("isRegistered", response.getData().isUserRegistrationComplete());
        if (response.getData().isUserRegistrationComplete().equals("1")) {
            Prefs.putInt("userId", response.getData().getUserId());
            Prefs.putString("userEmail", response.getData().getEmailId());

            // Store the whole user as JSON in prefs
            String userJson = new Gson().toJson(response.getData());
            Prefs.putString("user", userJson);
        }


        Intent intent = OnLoginSuccessIntentFactory.getIntent(this, response.getData());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // finish() removes the login screen, so Back from the next screen does not return to it.
        finish();
    }

    private void onLoginFail(LoginResponse response) {
        String errorMsg = response.getError();
        // A null error falls back to a generic credentials message; an empty string is shown as it
        // is.
        if (errorMsg == null) {
            errorMsg = ("Incorrect username or password");
        }
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * Checks the username first and stops at the first empty field, so at most one field gets an
     * error per tap; returns true only when both are non-empty.
     */
    private boolean validate() {
        boolean valid = false;

        //Get values from EditText fields
        String Username = String.valueOf(etUsername.getText());
        String Password = String.valueOf(etPassword.getText());

        //Handling validation for Username field
        if (TextUtils.isEmpty(Username)) {
            valid = false;
            etUsername.setError("Please enter username");
        }
        //Handling validation for Password field
        else if (TextUtils.isEmpty(Password)) {
            valid = false;
            etPassword.setError("Please enter password");
        } else {
            valid = true;
        }
        return valid;
    }
}
