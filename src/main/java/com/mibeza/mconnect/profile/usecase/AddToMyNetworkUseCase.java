/*
 * Wraps the add-to-network API call as a UseCase that emits the server's response for one fixed
 * request. The executor and post-execution thread are handed to the base class, and
 * createObservable builds the call from the request given at construction.
 */
package com.mibeza.mconnect.profile.usecase;

import com.mibeza.mconnect.core.base.UseCase;
import com.mibeza.mconnect.core.executors.PostExecutionThread;
import com.mibeza.mconnect.core.executors.ThreadExecutor;
import com.mibeza.mconnect.network.MConnectApiService;
import com.mibeza.mconnect.profile.model.AddToMyNetworkRequest;
import com.mibeza.mconnect.profile.model.AddToMyNetworkResponse;

import rx.Observable;

public class AddToMyNetworkUseCase extends UseCase<AddToMyNetworkResponse> {
    private AddToMyNetworkRequest addToMyNetworkRequest;

    public AddToMyNetworkUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AddToMyNetworkRequest addToMyNetworkRequest) {
        super(threadExecutor, postExecutionThread);
        this.addToMyNetworkRequest = addToMyNetworkRequest;
    }

    @Override
    public Observable<AddToMyNetworkResponse> createObservable() {
        return MConnectApiService.getInstance().getApi().addToMyNetwork(addToMyNetworkRequest);
    }

}
