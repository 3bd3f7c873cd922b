/*
 * Shows one company's logo, name and description for a stall number taken from the fragment
 * arguments. Each onResume starts a GetSolutionDetailsUseCase with a loader shown, and its
 * subscriber feeds a successful response into setViewsData. onPause unsubscribes the running
 * request. The use case and stallNo are the state shared across these calls.
 */
package com.mibeza.mconnect.solutionscape;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.executors.BackgroundThread;
import com.mibeza.mconnect.core.executors.UIThread;
import com.mibeza.mconnect.data.model.Solution;

import rx.Subscriber;

import timber.log.Timber;

public class CompanyInfoFragment extends Fragment {


    @BindView(R.id.imgViewCompanyLogo)
    ImageView imgViewCompanyLogo;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvCompanyDescription)
    TextView tvCompanyDescription;
    /**
     * Holds the most recent request so onPause can cancel it; each fetch replaces it.
     */
    private GetSolutionDetailsUseCase mGetSolutionDetailsUseCase;
    @BindView(R.id.progressbar_layout)
    RelativeLayout progressbarLayout;

    /**
     * Set in onCreateView, which runs before onResume, so the first fetch already sees it.
     */
    private long stallNo;

    public CompanyInfoFragment() {

    }

    /**
     * Sets no arguments, so a fragment made here fetches stall 0 unless setArguments is called
     * before it is attached.
     */
    public static CompanyInfoFragment newInstance() {
        CompanyInfoFragment fragment = new CompanyInfoFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_info, container,
                false);
        ButterKnife.bind(this, view);
        Bundle params = getArguments();
        // A missing bundle and a missing "stallNo" key both give stall 0.
        if (params != null) {
            stallNo = params.getLong("stallNo", 0);
        } else {
            stallNo = 0;
        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, so coming back from another screen shows the loader and
        // reloads.
        fetchSolutionDetails(stallNo);
    }

    @Override
    public void onPause() {
        // The next onResume fetches again.
        if (mGetSolutionDetailsUseCase != null) {
            mGetSolutionDetailsUseCase.unsubscribe();
        }
        super.onPause();
    }

    void showLoading() {
        progressbarLayout.setVisibility(View.VISIBLE);
    }

    void hideLoading() {
        progressbarLayout.setVisibility(View.GONE);
    }

    private void fetchSolutionDetails(long stallNo) {
        // hideLoading runs from setViewsData, which is reached only after a success status with
        // non-null solution details, and from onError.
        showLoading();
        mGetSolutionDetailsUseCase =
                new GetSolutionDetailsUseCase(new BackgroundThread(), new UIThread(), stallNo);
        mGetSolutionDetailsUseCase.execute(new GetSolutionDetailsSubscriber());

    }

    /**
     * Loads the logo only when its URL is non-empty; otherwise the ImageView keeps its current
     * image. Glide.with(this) ties the load to this fragment's lifecycle.
     */
    private void setViewsData(Solution mSolution) {
        hideLoading();
        if (mSolution != null) {
            if (!TextUtils.isEmpty(mSolution.getCompanyLogo())) {
                Glide.with(this).
                        load(mSolution.getCompanyLogo()).
                        into(imgViewCompanyLogo);
            }

            tvCompanyName.setText(mSolution.getCompanyName());
            tvCompanyDescription.setText(mSolution.getCompanyDescription());


        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Applies the server response to the views. onError hides the loader and shows a toast.
     */
    private class GetSolutionDetailsSubscriber extends Subscriber<SolutionDetailsResponse> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e.getMessage());
            // After detach getActivity() is null and the bound views may be gone, so the loader
            // and toast are touched only while attached.
            if (isAdded()) {
                hideLoading();
                Toast.makeText(getActivity(), "Failed to get data", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onNext(SolutionDetailsResponse solutionDetailsResponse) {
            if (solutionDetailsResponse == null) {
                Timber.i("SolutionDetailsResponse is null");
                return;
            } else {
                Timber.i(solutionDetailsResponse.toString());
                // The response must carry a non-null status and data. The status match ignores
                // case, so "SUCCESS" also passes.
                if (solutionDetailsResponse.getStatus().equalsIgnoreCase("success")) {
                    Solution mSolution = solutionDetailsResponse.getData().getSolutionDetails();
                    if (mSolution != null) {
                        CompanyInfoFragment.this.setViewsData(mSolution);
                    }

                }
            }
        }
    }
}
