/*
 * Collects a user's mobile number, address, city, state, country, gender and summary on one signup
 * screen, and hands them on as a User inside an OnClickNextEvent posted to the default EventBus.
 * The fragment is registered on the bus only between onStart and onStop, so a sticky
 * ShowUserDataEvent can prefill fields that onCreateView has already bound. Radio-button clicks
 * keep the gender field in step with the checked button. The Next click runs validate(), which
 * stops at the first bad field, and only a fully valid form produces an event.
 */
package com.mibeza.mconnect.signup.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.signup.event.OnClickNextEvent;
import com.mibeza.mconnect.signup.event.ShowUserDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddMoreInfoFragment extends Fragment {

    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etCity)
    EditText etCity;
    @BindView(R.id.etState)
    EditText etState;
    @BindView(R.id.etCountry)
    EditText etCountry;
    @BindView(R.id.rbMale)
    AppCompatRadioButton rbMale;
    @BindView(R.id.rbFemale)
    AppCompatRadioButton rbFemale;
    @BindView(R.id.etUserSummary)
    EditText etUserSummary;
    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Gender written to the outgoing User; the constructor starts it at "Male", so a user who
     * never touches either radio button is sent as "Male".
     */
    private String gender;

    public AddMoreInfoFragment() {
        gender = "Male";
    }

    public static AddMoreInfoFragment newInstance() {
        return new AddMoreInfoFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here, after onCreateView has bound the views, means a sticky
        // ShowUserDataEvent already on the bus is delivered at registration to onEvent, which
        // writes straight into those views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering balances the register in onStart; EventBus throws if an object that is
        // still registered is registered a second time, as would happen on the next onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.rbMale, R.id.rbFemale, R.id.btnNext})
    public void onClick(View view) {

        // A radio button's click arrives after its checked state has changed, so isChecked reads
        // the new value; an unchecked button leaves gender as it was.
        switch (view.getId()){
            case R.id.rbMale:
                if (((RadioButton)view).isChecked())
                    gender = "Male";
                break;
            case R.id.rbFemale:
                if (((RadioButton)view).isChecked())
                    gender = "Female";
                break;
            case R.id.btnNext:
                boolean isValid = validate();
                if (isValid) {
                    // The new User gets only this screen's values and is posted with the string
                    // "profile_pic" as the event's first argument.
                    User user = new User();
                    user.setContactNo(String.valueOf(etMobile.getText()));
                    user.setGender(gender);
                    user.setAddressLine1(String.valueOf(etAddress.getText()));
                    user.setCity(String.valueOf(etCity.getText()));
                    user.setState(String.valueOf(etState.getText()));
                    user.setCountry(String.valueOf(etCountry.getText()));
                    user.setUserSummary(String.valueOf(etUserSummary.getText()));
                    EventBus.getDefault().post(new OnClickNextEvent("profile_pic", user));
                }
                break;
        }
    }

    private void postOnClickNextEvent(OnClickNextEvent event) {
        EventBus.getDefault().post(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShowUserDataEvent event) {
        // Each field is overwritten only when the incoming value is non-empty, so a null or ""
        // value keeps whatever is already in that view.
        User user = event.getUser();
        if (!TextUtils.isEmpty(user.getContactNo())) {
            etMobile.setText(user.getContactNo());
        }
        if (!TextUtils.isEmpty(user.getCity())) {
            etCity.setText(user.getCity());
        }
        if (!TextUtils.isEmpty(user.getState())) {
            etState.setText(user.getState());
        }
        if (!TextUtils.isEmpty(user.getCountry())) {
            etCountry.setText(user.getCountry());
        }
        if (!TextUtils.isEmpty(user.getGender())) {
            // Gender matching ignores case. Any other value leaves both radio buttons and the
            // stored gender as they were. Checking in code fires no click, so gender is set here.
            if (user.getGender().equalsIgnoreCase("male")) {
                rbMale.setChecked(true);
                gender = "Male";
            } else if(user.getGender().equalsIgnoreCase("female")) {
                rbFemale.setChecked(true);
                gender = "Female";
            }
        }
        if (!TextUtils.isEmpty(user.getAddressLine1())) {
            etAddress.setText(user.getAddressLine1());
        }
        if (!TextUtils.isEmpty(user.getUserSummary())) {
            etUserSummary.setText(user.getUserSummary());
        }
    }

    /**
     * Fields are checked top to bottom and the first failure ends the chain, so only one error
     * shows per press; for example, an empty address together with an empty city marks only
     * etAddress. Patterns.PHONE must match the whole text, so an empty mobile field fails first.
     * The result is true only when every check has passed.
     */
    private boolean validate() {
        boolean valid = false;
        if (!Patterns.PHONE.matcher(String.valueOf(etMobile.getText())).matches()) {
            etMobile.setError("Please enter valid mobile no.");
        } else if (TextUtils.isEmpty(String.valueOf(etAddress.getText()))) {
            etAddress.setError("Please enter address");
        } else if (TextUtils.isEmpty(String.valueOf(etCity.getText()))) {
            etCity.setError("Please enter your city name");
        } else if (TextUtils.isEmpty(String.valueOf(etState.getText()))) {
            etState.setError("Please enter your state name");
        } else if (TextUtils.isEmpty(String.valueOf(etCountry.getText()))) {
            etCountry.setError("Please enter your country name");
        } else if (TextUtils.isEmpty(String.valueOf(etUserSummary.getText()))) {
            etUserSummary.setError("User summary is mandatory");
        }  else {
            valid = true;
        }
        return valid;
    }
}
