/*
 * Asks for a password twice and, once validate() accepts it, posts an OnClickNextEvent with the
 * string "create_password" and a User that holds only that password. The checks run in a fixed
 * order and the first one to fail stops the rest, so the user sees one problem at a time.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.signup.event.OnClickNextEvent;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class AddPasswordFragment extends Fragment {

    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.btnNext)
    Button btnNext;

    public static AddPasswordFragment newInstance() {
        return new AddPasswordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The checks run in this order: empty, shorter than 8, no special character, then mismatch.
     * The pattern's lookahead needs one of @, #, $ or % anywhere, and ".{8,}" repeats the length
     * rule. For example, "abcdefg1" fails the special-character check, while "abcdef#1" passes it.
     * A mismatch is reported with a Toast instead of a field error.
     */
    private boolean validate() {
        boolean valid = false;

        String password = String.valueOf(etPassword.getText());
        String confirmPassword = String.valueOf(etConfirmPassword.getText());

        if (TextUtils.isEmpty(password)) {
            etPassword.setError("Please enter password");
        } else if (password.length() < 8) {
            etPassword.setError("Password must be 8 or more characters long");
        } else if (!Pattern.compile("((?=.*[@#$%]).{8,})").matcher(password).matches()) {
            etPassword.setError("Password must contain at least one special character (@, #, $, %)");
        } else if (!password.equals(confirmPassword)) {
            Toast.makeText(getActivity(), "Password and Confirm Password don't match", Toast.LENGTH_LONG).show();
        } else {
            valid = true;
        }

        return valid;
    }

    @OnClick(R.id.btnNext)
    public void onClick() {
        boolean isValid = validate();
        if (isValid) {
            // The User built here carries only the password; no other field is set.
            User user = new User();
            user.setPassword(String.valueOf(etPassword.getText()));
            EventBus.getDefault().post(new OnClickNextEvent("create_password", user));
        }
    }
}
