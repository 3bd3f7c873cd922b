/*
 * Fragment showing one conference's agenda: it reads a Conference parcelable from its arguments,
 * fills the header texts and builds one pager tab per agenda day. setValues groups the
 * conference's EventsData into a date-keyed map, and setUpViewPager turns each entry into a
 * ParticularSessionFragment page and selects today's tab when there is one. The same map answers
 * getEventsDataOfParticularDate. The host activity must be a HomeActivity.
 */
package com.mibeza.mconnect.conference;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.conference.model.EventsData;
import com.mibeza.mconnect.core.util.Helper;
import com.mibeza.mconnect.dashboard.HomeActivity;
import com.mibeza.mconnect.data.model.Conference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SessionFragment extends Fragment implements IEventsData {


    /**
     * Argument key under which newInstance callers put the Conference parcelable.
     */
    public static final String CONFERENCE_LIST_KEY = "conference_list";

    @BindView(R.id.txt_conference_event_name)
    TextView mConferenceEventName;

    @BindView(R.id.txt_conference_event_location)
    TextView mConferenceEventLocation;

    @BindView(R.id.txt_conference_event_date_and_time)
    TextView mConferenceEventDateAndTime;

    @BindView(R.id.pager)
    ViewPager mPager;

    @BindView(R.id.tl_tabs)
    TabLayout mTabs;

    /**
     * Keyed by EventsData date text, with insertion order setting tab order; a repeated date keeps
     * its first position but its last EventsData.
     */
    private Map<String, EventsData> mEventsDataHashMap = new LinkedHashMap<>();
    // Bundle
    private Bundle mBundle;
    private Conference mConference;
    private ArrayList<EventsData> mEventsDataList;


    public static SessionFragment newInstance(Bundle bundle) {

        SessionFragment fragment = new SessionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was created without arguments; setValues then shows nothing.
        mBundle = getArguments();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conference, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Linking the tabs before setValues sets the adapter lets the TabLayout pick up the pages
        // once they exist.
        mTabs.setupWithViewPager(mPager);
        setValues();

    }

    public Conference getConference() {
        return mConference;
    }

    private void setValues() {
        if (mBundle != null && mBundle.containsKey(CONFERENCE_LIST_KEY)) {
            mConference = mBundle.getParcelable(CONFERENCE_LIST_KEY);

            // The cast fails for any host other than HomeActivity.
            if(mConference != null){
                ((HomeActivity) getActivity()).conferenceScreenToolbarSetup(mConference.getConf_code() + " Agenda");
                mConferenceEventName.setText(mConference.getConf_title());
                mConferenceEventLocation.setText(mConference.getConf_location());
                mConferenceEventDateAndTime.setText(Helper.getFormattedDate(mConference.getFrom_date()) + " | " + Helper.getFormattedTime(mConference.getConf_time_from()));
                mEventsDataList = mConference.getEventsData();
                // With no agenda days the pager gets no adapter, so no tabs appear.
                if (mEventsDataList != null && mEventsDataList.size() > 0) {
                    setConferenceHashMap();
                    setUpViewPager();
                }
            }

        }
    }

    private void setUpViewPager() {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        for (Map.Entry<String, EventsData> entry : mEventsDataHashMap.entrySet()) {
            adapter.addFragment(entry.getValue(), entry.getKey());
        }
        mPager.setAdapter(adapter);
        if (mPager.getAdapter().getCount() > 0) {
            // Today's date text is looked up among the keys in map order; when today is not a
            // conference day, indexOf gives -1 and the pager stays on the first tab.
            int position = new ArrayList<>(mEventsDataHashMap.keySet()).indexOf(Helper.getCurrentDateAsString());
            if (position > -1) {
                mPager.setCurrentItem(position);
            }
        }

    }

    private void setConferenceHashMap() {
        for (EventsData eventsData : mEventsDataList) {
            mEventsDataHashMap.put(eventsData.getDate(), eventsData);

        }
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    /**
     * Formats the milliseconds as yyyy-MM-dd in the device's default zone, so a match needs the
     * map keys in that same text form; unknown dates, or any call before setValues, return null.
     */
    @Override
    public EventsData getEventsDataOfParticularDate(long date) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String selectedDate = dateFormat.format(date);
        return mEventsDataHashMap.get(selectedDate);
    }


    /**
     * Keeps page fragments and their titles in two parallel lists that addFragment fills together,
     * so an index means the same day in both.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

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

        public void addFragment(EventsData eventsData, String title) {
            // Each day gets a new ParticularSessionFragment built from its EventsData.
            mFragmentList.add(ParticularSessionFragment.newInstance(eventsData));
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The stored title is the date key; Helper.getMonthName turns it into the tab label.
            String title = mFragmentTitleList.get(position);
            return Helper.getMonthName(title);
        }
    }
}
