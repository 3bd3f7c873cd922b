/*
 * Runs a two-step signup for a user parsed from the "user" intent extra: basic details, then more
 * info, after which mUser goes to updateUser. Each fragment reports with an OnClickNextEvent, and
 * onEvent copies that step's fields into mUser and swaps in the next fragment. The current user is
 * also posted as a sticky ShowUserDataEvent. The activity is registered on EventBus only from
 * onStart to onStop, so step events posted while it is stopped are not delivered to it.
 */
package com.mibeza.mconnect.signup.techm;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TechmUserSignupActivity extends SignupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the step that was shown.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().
                    add(R.id.signupFragmentContainer, BasicDetailsFragment.newInstance()).commit();
        }
        // The user comes from the JSON in the "user" intent extra. Fields no step overwrites, such
        // as the user id, keep their parsed values. After recreation the User saved by
        // SignupActivity is taken back instead.
        mUser = savedInstanceState == null ? new Gson().fromJson(getIntent().getStringExtra("user"), User.class)
                : savedInstanceState.<User>getParcelable("user");
        // Sticky, so a subscriber that registers later still gets the last posted user.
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
     * An unlisted step falls through untouched, and a null step throws on the String switch.
     */
    @Subscribe
    public void onEvent(OnClickNextEvent event) {
        switch (event.getStep()) {
            case "basic":
                // Here the picture comes from the basic-details step, while the more-info fields
                // come from the next step.
                mUser.setProfilePicture(event.getUser().getProfilePicture());
                mUser.setFirstName(event.getUser().getFirstName());
                mUser.setLastName(event.getUser().getLastName());
                mUser.setOrganization(event.getUser().getOrganization());
                mUser.setDesignation(event.getUser().getDesignation());
                // The "profile_pic" tag names the step that AddMoreInfoFragment posts, which the
                // next case handles.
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
                Intent intent = new Intent(this, Dashboard1Activity.class);
                intent.putExtra("UserData", mUser);
                // mUser now holds the parsed fields plus both steps' values, including the user id
                // taken from the JSON.
                updateUser(mUser);
                break;
        }
    }
}
