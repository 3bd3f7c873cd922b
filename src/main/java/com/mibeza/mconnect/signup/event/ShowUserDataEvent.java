/*
 * Carries one User, set at construction and read-only afterwards; the object has no other state.
 */
package com.mibeza.mconnect.signup.event;

import com.mibeza.mconnect.data.model.User;

/**
 * Sticky event handing the signup steps the user to show.
 */
public class ShowUserDataEvent {

    private User user;

    public ShowUserDataEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
