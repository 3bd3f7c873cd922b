/*
 * Chooses the screen to open after a successful login: a dashboard by default, or a signup screen
 * matched to the user type when registration is not complete. Every returned intent carries the
 * user, serialized as JSON, under the "user" extra.
 */
package com.mibeza.mconnect.login;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.signup.invitee.InviteeSignupActivity;
import com.mibeza.mconnect.signup.techm.TechmUserSignupActivity;

class OnLoginSuccessIntentFactory {

    static Intent getIntent(Context context, User user) {
        String isUserRegistrationComplete = user.isUserRegistrationComplete();
        String userType = user.getUserType();
        final String userJson = new Gson().toJson(user);
        Intent intent = dashboardIntent(context,userJson);

        // Only the exact string "1" counts as complete; with an incomplete registration, an
        // unknown user type such as "guest" falls through to default and keeps the dashboard
        // intent.
        if(!isUserRegistrationComplete.equals("1")) {
            switch (userType) {
                case "techm": {
                    intent = new Intent(context, TechmUserSignupActivity.class);
                    intent.putExtra("user", userJson);
                    break;
                }
                case "invitee": {
                    intent = new Intent(context, InviteeSignupActivity.class);
                    intent.putExtra("user", userJson);
                    break;
                }
                default: {
                    break;
                }
            }
        }
        return intent;
    }


    private static Intent dashboardIntent(Context context,String userJson) {
        Intent intent = new Intent(context, Dashboard1Activity.class);
        intent.putExtra("user", userJson);
        return intent;
    }
}
