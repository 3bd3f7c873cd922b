/*
 * Fetches the active conferences from the API and shows them as a paged carousel with a dot
 * indicator, or shows a no-records panel when the list is empty or the call fails. onCreateView
 * binds the views, shows the progress overlay and then either requests data or redraws from a
 * response kept from an earlier view. getConferences runs the request off the main thread and
 * hands success to setValues, which caches the response, passes the list to the host activity and
 * installs a new pager adapter.
 */
package com.mibeza.mconnect.dashboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.conference.model.ConferenceResponse;
import com.mibeza.mconnect.data.model.Conference;
import com.mibeza.mconnect.network.MConnectApiService;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DashboardFragment extends Fragment {

    private static final String DASHBOARD_SHOWCASE_ID = "DashboardShowcase";
    @BindView(R.id.indicator)
    CircleIndicator mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mPager;
    @BindView(R.id.lin_no_records_found)
    LinearLayout mNoRecordsLayout;
    @BindView(R.id.progressLayout)
    RelativeLayout mProgressLayout;
    private DashboardCarouselItemAdapter mAdapter;
    private List<Conference> mConferenceList = new ArrayList<>();
    /**
     * The last non-FAIL response; it outlives the view, so a recreated view reuses it instead of
     * sending a new request.
     */
    private ConferenceResponse response;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, view);
        mNoRecordsLayout.setVisibility(View.GONE);
        mProgressLayout.setVisibility(View.VISIBLE);
        if(response==null)
        {
            getConferences();
        }else
        {
            setValues(response);
        }

       // Runs on every view creation, whichever branch was taken above, and replaces the content
       // of the view_pager container through the activity's fragment manager, tagging the fragment
       // "carousel".
       loadFragment(new DashboardCarouselFragment(), R.id.view_pager);
        return view;

    }




    @Override
    public void onResume() {
        super.onResume();
        // Only a Dashboard1Activity host gets its background and title set for the home navigation
        // entry.
        if (getActivity() instanceof Dashboard1Activity) {
            ((Dashboard1Activity) getActivity()).setBackgroundAndTitle(R.id.nav_home);
        }
    }

    public void loadFragment(Fragment fragment, int container) {

        // create a FragmentManager

        FragmentManager fm = getActivity().getSupportFragmentManager();
        // create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace the container's content with the new Fragment
        fragmentTransaction.replace(container, fragment,"carousel");
        // commit schedules the transaction; it runs later on the main thread, not before this
        // method returns.
        fragmentTransaction.commit(); // save the changes
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    private void getConferences() {

        MConnectApiService.getInstance().getApi()
                .getConferenceDetails()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.d("active conferences" + (response.toString()));
                    // The result may arrive after the fragment is detached, when getActivity would
                    // return null, so both callbacks check isAdded first.
                    if (isAdded()) {
                        // A "FAIL" status, compared ignoring case, shows the no-records panel and
                        // toasts the server's error only when it is non-empty; the response is not
                        // cached, so the next view creation asks again.
                        if (response.getStatus().equalsIgnoreCase("FAIL")) {
                            mNoRecordsLayout.setVisibility(View.VISIBLE);
                            mProgressLayout.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(response.getError()))
                                Toast.makeText(getActivity(), response.getError(), Toast.LENGTH_LONG).show();

                        } else {
                            // Hides the progress overlay ahead of setValues; if the list is empty,
                            // setValues still shows the no-records panel.
                            manageProgressLayout(true);
                            setValues(response);

                        }
                    }
                }, throwable -> {
                    if (isAdded()) {
                        mNoRecordsLayout.setVisibility(View.VISIBLE);
                        mProgressLayout.setVisibility(View.GONE);
                        Timber.e("Conference Error: " + throwable.getMessage());
                        Toast.makeText(getActivity(), "Failed to get data", Toast.LENGTH_LONG).show();
                    }
                });


    }

    private void setValues(ConferenceResponse detailsResponse) {
        // The response is cached first so that onCreateView can redraw from it later.
        response=detailsResponse;
        System.out.println("response of active conference=="+detailsResponse.toString());

        if (response != null) {
            // A new list is built on each call, so the list given earlier to the old adapter and
            // to the activity is not modified.
            mConferenceList = new ArrayList<>();
            mConferenceList.addAll(response.getData());

            // Only a non-empty list updates the activity, hides both overlays and rebuilds the
            // pager; an empty list shows the no-records layout in place of the progress layout.
            if (mConferenceList.size() > 0) {
                ((Dashboard1Activity) getActivity()).setConferenceList(mConferenceList);
                manageNoRecordsLayout(true);
                manageProgressLayout(true);
                // Each call replaces the adapter with a new one on the child fragment manager and
                // reattaches the indicator, so the number of dots matches the new page count.
                mAdapter = new DashboardCarouselItemAdapter(getChildFragmentManager(), mConferenceList);
                mPager.setAdapter(mAdapter);
                mIndicator.setViewPager(mPager);
            } else {
                mNoRecordsLayout.setVisibility(View.VISIBLE);
                mProgressLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Only true has an effect and hides the panel; e.g. manageNoRecordsLayout(false) after an
     * empty result leaves the panel visible.
     */
    public void manageNoRecordsLayout(boolean val) {
        if (val) {
            mNoRecordsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as above: true hides the progress overlay and false does nothing.
     */
    public void manageProgressLayout(boolean val) {
        if (val) {
            mProgressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }
}
