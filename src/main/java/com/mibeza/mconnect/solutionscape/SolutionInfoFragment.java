/*
 * Shows one solution's details for the stall number taken from the fragment arguments: name,
 * category, vertical, description and a paged image strip with a tab indicator. Each onResume
 * builds a GetSolutionDetailsUseCase with background and UI thread executors and hands it a
 * subscriber, and onPause unsubscribes it, so a fetch runs only while the fragment is resumed. The
 * subscriber's onNext passes a solution from a success response to setViewsData. setViewsData
 * hides the loader, fills the text views, and shows or hides the pager depending on the image
 * count. The Realm instance opened in onCreateView is closed in onDestroyView.
 */
package com.mibeza.mconnect.solutionscape;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.executors.BackgroundThread;
import com.mibeza.mconnect.core.executors.UIThread;
import com.mibeza.mconnect.data.model.Solution;
import com.mibeza.mconnect.data.model.SolutionImage;

import io.realm.Realm;

import rx.Subscriber;

import timber.log.Timber;

public class SolutionInfoFragment extends Fragment {

    /**
     * Opened in onCreateView and closed in onDestroyView, so it is usable only while the fragment
     * has a view.
     */
    private Realm mRealm;

    @BindView(R.id.tvSolutionName)
    TextView tvSolutionName;

    @BindView(R.id.tvStallCategory)
    TextView tvStallCategory;

    @BindView(R.id.tvSolutionVertical)
    TextView tvSolutionVertical;

    @BindView(R.id.tvSolutionDesc)
    TextView tvSolutionDesc;

    @BindView(R.id.solutionImageViewPager)
    ViewPager solutionImageViewPager;

    @BindView(R.id.progressbar_layout)
    RelativeLayout progressbarLayout;

    @BindView(R.id.pageIndicator)
    TabLayout pageIndicator;

    private GetSolutionDetailsUseCase mGetSolutionDetailsUseCase;

    private long stallNo;

    private SolutionImagePagerAdapter mImagesAdapter;


    public static SolutionInfoFragment newInstance() {
        return new SolutionInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_solution_info, container, false);
        ButterKnife.bind(this, view);
        mRealm = Realm.getDefaultInstance();
        Bundle params = getArguments();
        // A missing bundle and a missing key both give 0; for example, a bare newInstance() result
        // with no arguments set fetches details for stall 0.
        stallNo = (params != null) ? params.getLong("stallNo", 0) : 0;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from FullScreenImageActivity, so the loader
        // shows and the views refill each time.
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

    @Override
    public void onDestroyView() {
        mRealm.close();
        super.onDestroyView();
    }

    void showLoading() {
        progressbarLayout.setVisibility(View.VISIBLE);
    }

    void hideLoading() {
        progressbarLayout.setVisibility(View.GONE);
    }

    private void fetchSolutionDetails(long stallNo) {
        showLoading();
        // A new use case is built for each fetch and kept in the field so that onPause can
        // unsubscribe this one; the previous one was already unsubscribed by the preceding
        // onPause.
        mGetSolutionDetailsUseCase = new GetSolutionDetailsUseCase(
                new BackgroundThread(),
                new UIThread(),
                stallNo);
        mGetSolutionDetailsUseCase.execute(new GetSolutionDetailsSubscriber());
    }

    private void setViewsData(Solution mSolution) {
        // The loader is hidden before the null check, so a null solution leaves the earlier texts
        // in place with the loader gone.
        hideLoading();

        if (mSolution != null) {
            tvSolutionName.setText(mSolution.getSolutionName());
            tvStallCategory.setText(mSolution.getSolutionCategory());
            tvSolutionVertical.setText(mSolution.getSolutionVertical());
            tvSolutionDesc.setText(mSolution.getSolutionDescription());

            // Zero images hides both the pager and the indicator; three images shows both and
            // gives the indicator three tabs.
            int size = mSolution.getSolutionImages().size();

            if (size > 0) {

                toggleImageViewPagerVisibility(true);
                initViewPager(mSolution);

            } else {
                toggleImageViewPagerVisibility(false);
            }
        }
    }

    private void toggleImageViewPagerVisibility(boolean makeVisible) {
        int visibility = makeVisible ? View.VISIBLE : View.GONE;
        solutionImageViewPager.setVisibility(visibility);
        pageIndicator.setVisibility(visibility);
    }

    /**
     * A fresh adapter is created on every successful fetch, so images from an earlier resume are
     * replaced rather than appended.
     */
    private void initViewPager(Solution mSolution) {
        mImagesAdapter = new SolutionImagePagerAdapter(getActivity());
        mImagesAdapter.setSolutionImages(mSolution.getSolutionImages());
        solutionImageViewPager.setAdapter(mImagesAdapter);
        // With autoRefresh set to true, the indicator rebuilds its tabs whenever the adapter's
        // data changes, so the notifyDataSetChanged below keeps the tab count equal to the image
        // count.
        pageIndicator.setupWithViewPager(solutionImageViewPager, true);
        mImagesAdapter.notifyDataSetChanged();
    }


    /**
     * Opens FullScreenImageActivity with the URL under the "imageUrl" extra; the fragment must be
     * attached, since getActivity supplies the context.
     */
    public void showImage(String imageUrl) {
        Intent intent = new Intent(getActivity(), FullScreenImageActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        startActivity(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    private Solution addDummySolutionImages(Solution mSolution) {
        SolutionImage noImage = new SolutionImage();
        noImage.setId(1L);
        noImage.setSolutionId(2L);
        noImage.setImageUrl("https://www.louet.com/application/glue/themes/louet/images/NoImage.jpg");
        mSolution.getSolutionImages().add(noImage);

        return mSolution;
    }

    /**
     * Views change only for a status of "success" (in any case) with a non-null solution. A null
     * response or any other status is just logged, and the loader stays visible; an error hides
     * the loader and shows a toast.
     */
    private class GetSolutionDetailsSubscriber extends Subscriber<SolutionDetailsResponse> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e.getMessage());
            // Once the fragment is detached, getActivity returns null and the views may be gone,
            // so the loader and toast are skipped and only the log line remains.
            if (isAdded()) {
                hideLoading();
                Toast.makeText(getActivity(), "Failed to get data", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onNext(SolutionDetailsResponse solutionDetailsResponse) {
            if (solutionDetailsResponse == null) {
                Timber.i("SolutionDetailsResponse is null");
            } else {
                Timber.i(solutionDetailsResponse.toString());
                String status = solutionDetailsResponse.getStatus();
                if (status.equalsIgnoreCase("success")) {
                    Solution mSolution = solutionDetailsResponse.getData().getSolutionDetails();
                    if (mSolution != null) {
                        setViewsData(mSolution);
                    }
                }
            }
        }

    }
}
