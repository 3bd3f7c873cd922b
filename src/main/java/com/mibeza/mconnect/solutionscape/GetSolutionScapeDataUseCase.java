/*
 * Wraps the solutionscape data API call as a UseCase that takes no input; each createObservable
 * call asks the shared API service for a new Observable.
 */
package com.mibeza.mconnect.solutionscape;

import com.mibeza.mconnect.core.base.UseCase;
import com.mibeza.mconnect.core.executors.PostExecutionThread;
import com.mibeza.mconnect.core.executors.ThreadExecutor;
import com.mibeza.mconnect.network.MConnectApiService;

import rx.Observable;

public class GetSolutionScapeDataUseCase extends UseCase<SolutionScapeResponse> {

    /**
     * Protected, so only this package or a subclass can create it.
     */
    protected GetSolutionScapeDataUseCase(ThreadExecutor threadExecutor,
                                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    public Observable<SolutionScapeResponse> createObservable() {
        return MConnectApiService.getInstance().getApi().getSolutionscapeData();
    }
}
