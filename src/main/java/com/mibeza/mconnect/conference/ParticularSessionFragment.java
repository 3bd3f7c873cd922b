/*
 * Drawer-free page flow: newInstance puts the day's EventsData into the arguments, onCreate reads
 * it back, onCreateView inflates and binds the views, and onViewCreated then fills the header from
 * the parent fragment's conference and the list from the day. The day's events and talks are
 * flattened into one mixed list for EventsDataAdapter. When that list is empty, a no-records
 * layout takes the RecyclerView's place.
 */
package com.mibeza.mconnect.conference;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.conference.model.Event;
import com.mibeza.mconnect.conference.model.EventsData;
import com.mibeza.mconnect.core.util.Helper;
import com.mibeza.mconnect.data.model.Conference;

import java.util.ArrayList;
import java.util.List;

/**
 * One agenda day, shown as a page of SessionFragment: the conference heading, the day's date and
 * the day's events, each followed by its talks.
 */
public class ParticularSessionFragment extends Fragment {

    /**
     * Arguments key shared by newInstance and onCreate; if the two ever differ, mEventsData stays
     * null and the page shows no records.
     */
    private static final String KEY_EVENTS_DATA = "events_data";

    @BindView(R.id.txt_conference_event_name)
    TextView mConferenceEventName;
    @BindView(R.id.txt_conference_event_location)
    TextView mConferenceEventLocation;
    @BindView(R.id.txt_conference_event_date_and_time)
    TextView mConferenceEventDateAndTime;
    @BindView(R.id.txt_conference_event_date)
    TextView mConferenceEventDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lin_no_records_found)
    LinearLayout mNoRecordsLayout;

    /**
     * Null when the fragment was made without arguments; setDayValues then leaves the date blank
     * and shows the no-records layout.
     */
    private EventsData mEventsData;

    /**
     * The day goes through arguments rather than a field, so the framework hands it back when it
     * recreates the fragment.
     */
    public static ParticularSessionFragment newInstance(EventsData eventsData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_EVENTS_DATA, eventsData);
        ParticularSessionFragment fragment = new ParticularSessionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventsData = getArguments().getParcelable(KEY_EVENTS_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_particular_session, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views and after onCreate has read mEventsData, so
        // both setters have what they need.
        setConferenceValues();
        setDayValues();
    }

    /**
     * The conference is the one the parent SessionFragment shows.
     */
    private void setConferenceValues() {
        // The cast assumes the fragment is always hosted as a child of SessionFragment; with any
        // other parent, or none, this line throws before anything is shown.
        Conference conference = ((SessionFragment) getParentFragment()).getConference();
        if (conference != null) {
            mConferenceEventName.setText(conference.getConf_title());
            mConferenceEventLocation.setText(conference.getConf_location());
            // Joins the formatted start date and start time, for example "2017-11-23" and
            // "09:00:00" give "23 Nov 2017 | 09:00 AM".
            mConferenceEventDateAndTime.setText(Helper.getFormattedDate(conference.getFrom_date()) + " | " + Helper.getFormattedTime(conference.getConf_time_from()));
        }
    }

    /**
     * Events and talks go into one list, each event followed by its talks, for EventsDataAdapter.
     */
    private void setDayValues() {
        // Holds Event and Talk objects side by side in agenda order, which is why it is typed
        // List<Object>.
        List<Object> items = new ArrayList<>();
        if (mEventsData != null) {
            mConferenceEventDate.setText(Helper.getFormattedDate(mEventsData.getDate()));
            if (mEventsData.getEvents() != null) {
                // Example: event A with talks t1 and t2, then event B with a null talks list, give
                // the items A, t1, t2, B; an event is added even when it has no talks.
                for (Event event : mEventsData.getEvents()) {
                    items.add(event);
                    if (event.getTalks() != null) {
                        items.addAll(event.getTalks());
                    }
                }
            }
        }

        // Empty both when there is no day data and when the day has no events.
        if (items.isEmpty()) {
            mNoRecordsLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            mNoRecordsLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The layout manager and adapter are set only when there is something to show.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(new EventsDataAdapter(getActivity(), items));
        }
    }
}
