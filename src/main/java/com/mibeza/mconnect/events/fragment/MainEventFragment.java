/*
 * Shows the sessions of one conference as two date tabs. onCreateView reads the conference id,
 * title and location from the arguments, binds the views and links the tab strip to the pager.
 * Every onResume then asks the API for that conference. The asynchronous callback stores the two
 * session lists in fields and calls setupViewPager, which titles each tab with the formatted date
 * of its list's first session and gives the pager a new adapter. The progress layout stays visible
 * from creation until the request either succeeds or fails.
 */
package com.mibeza.mconnect.events.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.util.Helper;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.events.datamodel.ConferenceDataModel;
import com.mibeza.mconnect.events.datamodel.SessionDataModel;
import com.mibeza.mconnect.events.network.MIDemoApi;
import com.mibeza.mconnect.events.network.MIDemoService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainEventFragment extends Fragment {
    /**
     * Stays 0 when the fragment has no arguments, and the request then asks for id 0.
     */
    private int conferenceId;
    @BindView(R.id.textViewEventSessionTitle)
    TextView textViewEventSessionTitle;
    @BindView(R.id.textViewEventSessionLocation)
    TextView textViewEventSessionLocation;
    @BindView(R.id.progressLayout1)
    RelativeLayout progressLayout1;
    MIDemoApi miDemoApi;
    /**
     * Written by the response callback and read by setupViewPager; both lists come from the same
     * response.
     */
    List<SessionDataModel> sessionOneList, sessionTwoList;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    public MainEventFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_event, container, false);
        ButterKnife.bind(this, view);
        progressLayout1.setVisibility(View.VISIBLE);
        Bundle params = getArguments();
        if (params != null) {
            conferenceId = params.getInt("conferenceId");
            String confTitle = params.getString("conferenceTitle", "");
            String confLoc = params.getString("conferenceLocation", "");
            textViewEventSessionTitle.setText(confTitle);
            textViewEventSessionLocation.setText(confLoc);
        }

        final LayoutInflater inflaterTab = LayoutInflater.from(getActivity());
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // Linked before any adapter exists; the tab titles come from the adapter's getPageTitle
        // once setupViewPager sets one.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorBlue));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() instanceof Dashboard1Activity) {
            Dashboard1Activity dashboardActivity = (Dashboard1Activity) getActivity();
            dashboardActivity.setBackgroundAndTitle(R.id.nav_sessions);
        }

        // Runs on every resume, so returning to the fragment fetches the conference again and
        // replaces the pager's adapter.
        getEvent();
    }

    public void getEvent() {
        miDemoApi = MIDemoService.getClient().create(MIDemoApi.class);
        // Retrofit's enqueue runs the call off the main thread and delivers both callbacks back on
        // it, so the callbacks can touch views.
        Call<ConferenceDataModel> call = miDemoApi.doGetConference(conferenceId);
        call.enqueue(new Callback<ConferenceDataModel>() {
            @Override
            public void onResponse(Call<ConferenceDataModel> call, Response<ConferenceDataModel> response) {
                int statusCode = response.code();
                Log.d("success MESSAGE-->", "" + statusCode);
                // An error status has no body: it is handled as a failure.
                if (response.body() == null) {
                    // Putting the status in the exception text, e.g. "HTTP 404", makes the failure
                    // log show the code.
                    onFailure(call, new IOException("HTTP " + statusCode));
                    return;
                }
                // These give an empty list when data or a date entry is missing, and
                // setupViewPager treats an empty list as no tabs.
                sessionOneList = response.body().getDataOneList();
                sessionTwoList = response.body().getDataTwoList();
                setupViewPager(viewPager);
                progressLayout1.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ConferenceDataModel> call, Throwable t) {
                // The fragment may have been left before the failure arrives.
                if (isAdded()) {
                    Toast.makeText(getActivity(), "onFailure", Toast.LENGTH_SHORT).show();
                }
                Log.d("ERROR MESSAGE-->", "" + t.getMessage());
                progressLayout1.setVisibility(View.GONE);
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        // Both dates stay null unless each list has a first session, and the tabs are built only
        // when both formatted dates are non-empty. For example, a response with sessions only
        // under Date1 sets no adapter, and the pager keeps whatever it showed before.
        String date1 = null, date2 = null;
        if (!sessionOneList.isEmpty() && !sessionTwoList.isEmpty()) {
            date1 = Helper.getFormattedDate(sessionOneList.get(0).get_eventDate());
            date2 = Helper.getFormattedDate(sessionTwoList.get(0).get_eventDate());
        }
        // Builds the tabs only while the fragment is still added, because the callback may arrive
        // after the fragment has left its activity.
        if (isAdded()) {
            FragmentManager fragManager = getChildFragmentManager();
            if (fragManager != null && !TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2)) {
                // A fresh adapter is made on each call; tab 0 holds the sessions of the first date
                // and tab 1 those of the second, in the order they are added.
                ViewPagerAdapter adapter = new ViewPagerAdapter(fragManager);
                adapter.addFragment(new SampleOneFragment(sessionOneList), "" + date1);
                adapter.addFragment(new SampleTwoFragment(sessionTwoList), "" + date2);
                viewPager.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pager adapter over a fixed list of page fragments built in advance. addFragment appends a
     * fragment and its tab title at the same index, so both lists always have the same length and
     * getPageTitle(i) names getItem(i).
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentDateList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adding pages after setAdapter needs notifyDataSetChanged for the pager to see the new
         * count.
         */
        public void addFragment(Fragment fragment, String date) {
            mFragmentList.add(fragment);
            mFragmentDateList.add(date);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentDateList.get(position);
        }
    }
}
