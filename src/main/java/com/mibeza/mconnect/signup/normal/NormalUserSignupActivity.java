package com.mibeza.mconnect.signup.normal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.executors.BackgroundThread;
import com.mibeza.mconnect.core.executors.UIThread;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.signup.SignupActivity;
import com.mibeza.mconnect.signup.event.OnClickNextEvent;
import com.mibeza.mconnect.signup.fragment.AddMoreInfoFragment;
import com.mibeza.mconnect.signup.fragment.AddPasswordFragment;
import com.mibeza.mconnect.signup.fragment.AddProfilePicFragment;
import com.mibeza.mconnect.signup.fragment.BasicDetailsFragment;
import com.mibeza.mconnect.signup.model.RegisterUserResponse;
import com.mibeza.mconnect.signup.usecase.RegisterUserUseCase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

import timber.log.Timber;

/**
 * Signup flow for users without an invitation: basic details, create password, more info, then
 * profile picture, after which the account is registered and updateUser sends the profile.
 */
public class NormalUserSignupActivity extends SignupActivity {

    RegisterUserUseCase registerUserUseCase;

    /**
     * Android creates activities through a public no-argument constructor.
     */
    public NormalUserSignupActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the step that was shown.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().
                    add(R.id.signupFragmentContainer, BasicDetailsFragment.newInstance()).commit();
        }
        // Starts from an empty User, so every field stays at its default until a step sets it;
        // after recreation the User saved by SignupActivity is taken back.
        mUser = savedInstanceState == null ? new User() : savedInstanceState.<User>getParcelable("user");
    }

    @Override
    protected Intent getDashboardIntent() {
        return new Intent(this, Dashboard1Activity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so Next events arriving after onStop are not delivered
        // here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onEvent(OnClickNextEvent event) {
        // The case labels match the tags passed to replaceFragment in the order basic,
        // create_password, more_info, profile_pic. An unlisted step is ignored, and a null step
        // throws. AddMoreInfoFragment posts "profile_pic" (its last step in the other flows), so
        // while it is shown its event is taken as more_info.
        boolean moreInfo = getSupportFragmentManager().findFragmentById(R.id.signupFragmentContainer) instanceof AddMoreInfoFragment;
        switch (moreInfo ? "more_info" : event.getStep()) {
            case "basic":
                mUser.setFirstName(event.getUser().getFirstName());
                mUser.setLastName(event.getUser().getLastName());
                // Email is collected here and not in the other two flows, which take the user from
                // the intent.
                mUser.setEmailId(event.getUser().getEmailId());
                mUser.setOrganization(event.getUser().getOrganization());
                mUser.setDesignation(event.getUser().getDesignation());
                replaceFragment(AddPasswordFragment.newInstance(), "create_password");
                break;
            case "create_password":
                mUser.setPassword(event.getUser().getPassword());
                replaceFragment(AddMoreInfoFragment.newInstance(), "more_info");
                break;
            case "more_info":
                mUser.setContactNo(event.getUser().getContactNo());
                mUser.setGender(event.getUser().getGender());
                mUser.setAddressLine1(event.getUser().getAddressLine1());
                mUser.setCity(event.getUser().getCity());
                mUser.setState(event.getUser().getState());
                mUser.setCountry(event.getUser().getCountry());
                mUser.setUserSummary(event.getUser().getUserSummary());
                replaceFragment(AddProfilePicFragment.newInstance(), "profile_pic");
                break;
            case "profile_pic":
                // The profile picture is the last field set before the whole user is submitted.
                mUser.setProfilePicture(event.getUser().getProfilePicture());
                registerUser(mUser);
                break;
        }


    }

    private void registerUser(User user) {
        registerUserUseCase = new RegisterUserUseCase(new BackgroundThread(), new UIThread(), user);
        showProgress();
        registerUserUseCase.execute(new RegisterUserSubscriber());
    }

    @Override
    protected void onDestroy() {
        if (registerUserUseCase != null) {
            registerUserUseCase.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * On success the new account's id goes into mUser, and updateUser sends the profile.
     */
    private class RegisterUserSubscriber extends Subscriber<RegisterUserResponse> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            hideProgress();
            Timber.e(e.getMessage());
        }

        @Override
        public void onNext(RegisterUserResponse registerUserResponse) {
            hideProgress();
            if (registerUserResponse.getStatus().equalsIgnoreCase("success")) {
                mUser.setUserId(registerUserResponse.getUser().getUserId());
                updateUser(mUser);
            } else {
                Toast.makeText(NormalUserSignupActivity.this, registerUserResponse.getError(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
