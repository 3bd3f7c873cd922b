/*
 * Builds the registration call for the UseCase base, which receives the thread executors;
 * createObservable() turns the held user into a multipart form and asks the shared API client for
 * an Observable of the reply.
 */
package com.mibeza.mconnect.signup.usecase;

import com.mibeza.mconnect.core.base.UseCase;
import com.mibeza.mconnect.core.executors.PostExecutionThread;
import com.mibeza.mconnect.core.executors.ThreadExecutor;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.network.MConnectApiService;
import com.mibeza.mconnect.signup.model.RegisterUserResponse;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Registers the account held in mUser (email, password and name) as a multipart form.
 */
public class RegisterUserUseCase extends UseCase<RegisterUserResponse> {
    /**
     * Held by reference, so changes made to this User before createObservable() runs are what gets
     * sent.
     */
    private User mUser;

    public RegisterUserUseCase(ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread, User user) {
        super(threadExecutor, postExecutionThread);
        this.mUser = user;
    }

    @Override
    public Observable<RegisterUserResponse> createObservable() {
        // The body is built on each call from mUser's current values; all four must be non-null,
        // because OkHttp throws when a form part is given a null string.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("EmailId", mUser.getEmailId())
                .addFormDataPart("Password", mUser.getPassword())
                .addFormDataPart("FirstName", mUser.getFirstName())
                .addFormDataPart("LastName", mUser.getLastName())
                .build();

        return MConnectApiService.getInstance().getApi().registerUser(body);
    }
}
