/*
 * Collects the user id and the three password strings through setters, for Gson to write out under
 * the annotated keys; there are no getters, and any setter not called leaves its field null.
 */
package com.mibeza.mconnect.signup.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the change-password request.
 */
public class ChangePasswordRequest {
    @SerializedName("userId")
    private String userId;
    @SerializedName("oldPassword")
    private String oldPassword;
    @SerializedName("newPassword")
    private String newPassword;
    @SerializedName("confirmPassword")
    private String confirmPassword;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
