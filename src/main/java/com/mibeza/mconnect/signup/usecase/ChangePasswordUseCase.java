/*
 * Wraps the change-password API call as a UseCase. The constructor passes both executors to the
 * base class and keeps the request, and createObservable returns the API's Observable for that
 * request.
 */
package com.mibeza.mconnect.signup.usecase;

import com.mibeza.mconnect.core.base.UseCase;
import com.mibeza.mconnect.core.executors.PostExecutionThread;
import com.mibeza.mconnect.core.executors.ThreadExecutor;
import com.mibeza.mconnect.network.MConnectApiService;
import com.mibeza.mconnect.signup.model.ChangePasswordRequest;
import com.mibeza.mconnect.signup.model.ChangePasswordResponse;

import rx.Observable;

public class ChangePasswordUseCase extends UseCase<ChangePasswordResponse> {
    private ChangePasswordRequest changePasswordRequest;

    public ChangePasswordUseCase(ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread, ChangePasswordRequest changePasswordRequest) {
        super(threadExecutor, postExecutionThread);

        this.changePasswordRequest = changePasswordRequest;
    }

    @Override
    public Observable<ChangePasswordResponse> createObservable() {
        // Each call asks the shared MConnectApiService instance for a new Observable, always with
        // the same request object.
        return MConnectApiService.getInstance().getApi().changePassword(changePasswordRequest);

    }
}
