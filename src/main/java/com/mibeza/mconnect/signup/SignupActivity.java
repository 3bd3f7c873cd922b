/*
 * Base activity for a step-by-step signup flow whose steps are fragments in
 * signupFragmentContainer. replaceFragment swaps in each step and adds it to the back stack, so
 * Back returns to the previous step. updateUser runs UpdateUserUseCase with the BackgroundThread
 * and UIThread executors and delivers the reply to UpdateUserSubscriber. On success the returned
 * user is stored in Prefs and goToDashboard forwards mUser to the dashboard before closing signup.
 * onDestroy unsubscribes the use case so no callback reaches a destroyed activity.
 */
package com.mibeza.mconnect.signup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.base.BaseActivity;
import com.mibeza.mconnect.core.executors.BackgroundThread;
import com.mibeza.mconnect.core.executors.UIThread;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.signup.model.UpdateUserProfileResponse;
import com.mibeza.mconnect.signup.usecase.UpdateUserUseCase;

import rx.Subscriber;

import timber.log.Timber;

public class SignupActivity extends BaseActivity {

    @BindView(R.id.signupFragmentContainer)
    protected FrameLayout signupFragmentContainer;

    @BindView(R.id.progressLayout)
    protected RelativeLayout progressLayout;

    UpdateUserUseCase updateUserUseCase;

    /**
     * User data gathered across steps; it is written out in onSaveInstanceState and serialized in
     * goToDashboard.
     */
    protected User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the fields taken from earlier steps when the activity is recreated.
        outState.putParcelable("user", mUser);
    }

    protected void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    protected void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Method to replace the fragment with provided fragment object.
     *
     * @param fragment fragment object
     */
    protected void replaceFragment(Fragment fragment, String name) {
        // The back-stack entry is tagged with name; commit schedules the change rather than
        // running it at once, and it throws if called after the state has been saved.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.signupFragmentContainer, fragment).addToBackStack(name).commit();
    }

    protected void updateUser(User user) {
        // Each call creates a new use case and overwrites the field, so onDestroy unsubscribes
        // only the most recent one.
        updateUserUseCase = new UpdateUserUseCase(new BackgroundThread(), new UIThread(), user);
        // The overlay stays up until onError or onNext hides it; onCompleted does nothing with it.
        showProgress();
        updateUserUseCase.execute(new UpdateUserSubscriber());
    }

    /**
     * Method to return intent for respective dashboard activity.
     */
    protected Intent getDashboardIntent() {
        return null;
    }

    /**
     * Method to start Dashboard activity.
     */
    protected void goToDashboard() {
        // Target comes from getDashboardIntent, which in this class returns null.
        Intent intent = getDashboardIntent();
        // mUser is sent as a Gson JSON string under "user", not as the user from the server reply.
        intent.putExtra("user", new Gson().toJson(mUser));
        startActivity(intent);
        // Finishing removes signup from the task, so Back from the dashboard does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null when updateUser was never called.
        if (updateUserUseCase != null) {
            updateUserUseCase.unsubscribe();
        }

        super.onDestroy();
    }

    /**
     * Class to handle update User details with new user details response.
     */
    private class UpdateUserSubscriber extends Subscriber<UpdateUserProfileResponse> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            hideProgress();
            Timber.e(e.getMessage());
        }

        @Override
        public void onNext(UpdateUserProfileResponse updateUserProfileResponse) {
            Timber.e(updateUserProfileResponse.toString());

            hideProgress();
            // Status is compared ignoring case, so "SUCCESS" and "Success" both count as success.
            if (updateUserProfileResponse.getStatus().equalsIgnoreCase("success")) {
                User user = updateUserProfileResponse.getUser();
                // The registration flag is stored as a string; only "1" also saves user id, email
                // and the full user JSON, but every success goes to the dashboard.
                Prefs.putString("isRegistered", user.isUserRegistrationComplete());
                if (user.isUserRegistrationComplete().equals("1")) {
                    Prefs.putInt("userId", user.getUserId());
                    Prefs.putString("userEmail", user.getEmailId());
                    Prefs.putString("user", new Gson().toJson(user));
                }
                goToDashboard();
            } else {
                // On a non-success status the overlay is already hidden, the error text is toasted
                // and the user stays on the current step.
                Toast.makeText(SignupActivity.this, updateUserProfileResponse.getError(), Toast.LENGTH_SHORT).show();
            }

        }
    }
}
