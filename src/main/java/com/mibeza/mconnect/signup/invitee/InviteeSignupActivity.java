/*
 * Drives a three-step signup for a user whose details arrive as JSON in the intent: a
 * change-password fragment first, then basic details, then more info. Each step reports through an
 * OnClickNextEvent on EventBus, and onEvent copies that step's fields into the shared mUser and
 * swaps in the next fragment under the tag of the step it will post. The last step hands mUser to
 * updateUser. The activity listens only between onStart and onStop, so step events posted while it
 * is stopped do not reach it.
 */
package com.mibeza.mconnect.signup.invitee;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.signup.SignupActivity;
import com.mibeza.mconnect.signup.event.OnClickNextEvent;
import com.mibeza.mconnect.signup.event.ShowUserDataEvent;
import com.mibeza.mconnect.signup.fragment.AddMoreInfoFragment;
import com.mibeza.mconnect.signup.fragment.BasicDetailsFragment;
import com.mibeza.mconnect.signup.fragment.ChangePasswordFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InviteeSignupActivity extends SignupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the step that was shown.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().
                    add(R.id.signupFragmentContainer, ChangePasswordFragment.newInstance()).commit();
        }
        // mUser is parsed from the JSON in the "user" intent extra, so fields no step overwrites
        // keep their parsed values, including the user id. After recreation the User saved by
        // SignupActivity is taken back instead.
        mUser = savedInstanceState == null ? new Gson().fromJson(getIntent().getStringExtra("user"), User.class)
                : savedInstanceState.<User>getParcelable("user");
        // Posted sticky, so a subscriber that registers after onCreate still receives the current
        // user.
        EventBus.getDefault().postSticky(new ShowUserDataEvent(mUser));
    }

    @Override
    protected Intent getDashboardIntent() {
        return new Intent(this, Dashboard1Activity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Runs on the posting thread, EventBus's default. A step not listed is ignored, and a null
     * step throws a NullPointerException, as any switch on a String does.
     */
    @Subscribe
    public void onEvent(OnClickNextEvent event) {
        switch (event.getStep()) {
            // This step copies nothing from the event into mUser.
            case "change_password":
                replaceFragment(BasicDetailsFragment.newInstance(), "basic");
                break;
            case "basic":
                mUser.setProfilePicture(event.getUser().getProfilePicture());
                mUser.setFirstName(event.getUser().getFirstName());
                mUser.setLastName(event.getUser().getLastName());
                mUser.setOrganization(event.getUser().getOrganization());
                mUser.setDesignation(event.getUser().getDesignation());
                // AddMoreInfoFragment posts the "profile_pic" step, which the next case handles.
                replaceFragment(AddMoreInfoFragment.newInstance(), "profile_pic");
                break;
            case "profile_pic":
                mUser.setContactNo(event.getUser().getContactNo());
                mUser.setGender(event.getUser().getGender());
                mUser.setAddressLine1(event.getUser().getAddressLine1());
                mUser.setCity(event.getUser().getCity());
                mUser.setState(event.getUser().getState());
                mUser.setCountry(event.getUser().getCountry());
                mUser.setUserSummary(event.getUser().getUserSummary());
                updateUser(mUser);
                break;
        }


    }
}
