/*
 * Sends a user's profile as a multipart form. createObservable turns the stored User's text fields
 * and id into form parts, adds the profile picture as a file part when a path is set, and returns
 * the API's Observable for that body.
 */
package com.mibeza.mconnect.signup.usecase;

import android.text.TextUtils;

import com.mibeza.mconnect.core.base.UseCase;
import com.mibeza.mconnect.core.executors.PostExecutionThread;
import com.mibeza.mconnect.core.executors.ThreadExecutor;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.network.MConnectApiService;
import com.mibeza.mconnect.signup.model.UpdateUserProfileResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class UpdateUserUseCase extends UseCase<UpdateUserProfileResponse> {
    private User mUser;

    public UpdateUserUseCase(ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread, User user) {
        super(threadExecutor, postExecutionThread);
        this.mUser = user;
    }

    @Override
    public Observable<UpdateUserProfileResponse> createObservable() {

        // Each text value goes through OkHttp's string body, which cannot take null, so every
        // getter here must return a value before this runs.
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("FirstName", mUser.getFirstName())
                .addFormDataPart("LastName", mUser.getLastName())
                .addFormDataPart("AddressLine1", mUser.getAddressLine1())
                .addFormDataPart("Organization", mUser.getOrganization())
                .addFormDataPart("Designation", mUser.getDesignation())
                .addFormDataPart("Contactno", mUser.getContactNo())
                .addFormDataPart("Gender", mUser.getGender())
                .addFormDataPart("City", mUser.getCity())
                .addFormDataPart("State", mUser.getState())
                .addFormDataPart("Country", mUser.getCountry())
                .addFormDataPart("UserSummary", mUser.getUserSummary())
                .addFormDataPart("UserId", String.valueOf(mUser.getUserId()));

        // A null or empty path skips the file part, and the form then carries only text fields.
        if (!TextUtils.isEmpty(mUser.getProfilePicture())) {
            String photoUrl = mUser.getProfilePicture();
            File file = new File(photoUrl);
            // The part's file name is the text after the last slash, so /sdcard/pics/me.jpg gives
            // me.jpg; a path with no slash gives lastIndexOf -1 and is used whole.
            String fileName = photoUrl.substring(photoUrl.lastIndexOf("/") + 1);

            // The file is opened only when the body is written, so a missing file fails the
            // request rather than this method.
            requestBuilder.addFormDataPart("ProfilePicture",
                    fileName,
                    RequestBody.create(MediaType.parse("multipart/form-data"),
                            file));
        }

        MultipartBody body = requestBuilder.build();


        return MConnectApiService.getInstance().getApi().updateUser(body);
    }
}
