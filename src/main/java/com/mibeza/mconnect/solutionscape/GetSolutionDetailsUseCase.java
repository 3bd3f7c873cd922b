/*
 * Wraps the solution-details API call for one stall number as a UseCase; createObservable asks the
 * shared API service for an Observable keyed by the stored stallNo.
 */
package com.mibeza.mconnect.solutionscape;

import com.mibeza.mconnect.core.base.UseCase;
import com.mibeza.mconnect.core.executors.PostExecutionThread;
import com.mibeza.mconnect.core.executors.ThreadExecutor;
import com.mibeza.mconnect.network.MConnectApiService;

import rx.Observable;

public class GetSolutionDetailsUseCase extends UseCase<SolutionDetailsResponse> {

    long stallNo;
    /**
     * Protected, so callers sit in this package, as CompanyInfoFragment does.
     */
    protected GetSolutionDetailsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,long stallNo) {
        super(threadExecutor, postExecutionThread);
        this.stallNo = stallNo;
    }

    @Override
    public Observable<SolutionDetailsResponse> createObservable() {
        return MConnectApiService.getInstance().getApi().getSolutionDetails(stallNo);
    }
}
