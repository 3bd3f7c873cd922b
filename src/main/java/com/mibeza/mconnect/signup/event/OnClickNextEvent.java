/*
 * Pairs a signup step name with a User; both fields are set once in the constructor and only read
 * afterwards.
 */
package com.mibeza.mconnect.signup.event;

import com.mibeza.mconnect.data.model.User;

public class OnClickNextEvent {

    private String step;

    private User user;

    public OnClickNextEvent(String step, User user) {
        this.step = step;
        this.user = user;
    }

    public String getStep() {
        return step;
    }

    public User getUser() {
        return user;
    }
}
