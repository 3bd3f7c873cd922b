/*
 * Shows a second page of sessions in the same way as SampleOneFragment, but through
 * SecondEventAdapter and the recyclerViewTwo view of sample_two_fragment. The list comes from the
 * constructor or, after re-creation, from the copy in the arguments. Each onResume gives that list
 * to a fresh adapter with this fragment as click listener. A press on a session's review or query
 * button opens the matching dialog with that session's event name and id and the adapter's speaker
 * id.
 */
package com.mibeza.mconnect.events.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.events.ItemClickListener;
import com.mibeza.mconnect.events.adapter.FoldingCellListAdapter;
import com.mibeza.mconnect.events.adapter.SecondEventAdapter;
import com.mibeza.mconnect.events.datamodel.ConferenceDataModel;
import com.mibeza.mconnect.events.datamodel.DateOneDataModel;
import com.mibeza.mconnect.events.datamodel.QueryDataModel;
import com.mibeza.mconnect.events.datamodel.ReviewDataModel;
import com.mibeza.mconnect.events.datamodel.SessionDataModel;
import com.mibeza.mconnect.events.network.MIDemoApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Item clicks from SecondEventAdapter come back here through ItemClickListener.onClick.
 */
@SuppressLint("ValidFragment")
public class SampleTwoFragment extends Fragment implements ItemClickListener {
    MIDemoApi miDemoApi;
    ConferenceDataModel dataModel;
    RecyclerView.LayoutManager mLayoutManager;
    FoldingCellListAdapter adapter;
    SecondEventAdapter eventAdapter;
    List<ConferenceDataModel> dataModelList;
    List<DateOneDataModel> dateOneList;
    List<SessionDataModel> sessionTwoList;
    RecyclerView recyclerView;
    ReviewDataModel reviewDataModel;
    QueryDataModel queryDataModel;
    private EditText result;

    /**
     * The field shares the caller's list, and the arguments get a serializable ArrayList copy
     * under "sessions" so that a re-created fragment can read it back.
     */
    @SuppressLint("ValidFragment")
    public SampleTwoFragment(List<SessionDataModel> sessionTwoList) {
        this.sessionTwoList = sessionTwoList;
        Bundle args = new Bundle();
        args.putSerializable("sessions", new ArrayList<>(sessionTwoList));
        setArguments(args);
    }

    /**
     * Used by the system to re-create the fragment, which then reads its list from the arguments.
     */
    public SampleTwoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sample_two_fragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewTwo);
        recyclerView.setHasFixedSize(true);
        // Null only when the system re-created the fragment through the no-arg constructor, so the
        // list is taken from the restored arguments.
        if (sessionTwoList == null) {
            sessionTwoList = (List<SessionDataModel>) getArguments().getSerializable("sessions");
        }

        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        dateOneList = new ArrayList<>();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getEvent();
    }


    /**
     * A new adapter on each resume rebinds every row from sessionTwoList, the same list that
     * onClick indexes by position.
     */
    private void getEvent() {
        eventAdapter = new SecondEventAdapter(getActivity(), sessionTwoList, this);
        recyclerView.setAdapter(eventAdapter);
        eventAdapter.notifyDataSetChanged();


    }

    /**
     * Dispatches on the pressed view's id; only the review and query buttons are handled, and
     * position must index into sessionTwoList or get throws IndexOutOfBoundsException.
     */
    @Override
    public void onClick(View view, int position, String speakerID) {


        if (view.getId() == R.id.SubSessionAskReview) {

            SessionDataModel sessionDataModel = sessionTwoList.get(position);

            Bundle args = new Bundle();
            // Defaults to 0, sent as "0", when Prefs holds no user id; a stored 284 becomes "284".
            String userid = String.valueOf(Prefs.getInt("userId", 0));


            String eventname = sessionDataModel._eventName;
            String eventId = sessionDataModel._eventId;
            args.putString("eventname", eventname);
            args.putString("eventid", eventId);
            args.putString("speakerid", speakerID);
            args.putString("user id", userid);


            ReviewDialog_fragment myDialogFragment = new ReviewDialog_fragment();
            myDialogFragment.setArguments(args);
            myDialogFragment.show(getChildFragmentManager(), "dialog");

        }
        if (view.getId() == R.id.SubSessionAskQuery) {
            SessionDataModel sessionDataModel = sessionTwoList.get(position);
            Bundle args = new Bundle();
            // The keys that queryDialog_fragment reads; it takes the user id from Prefs itself.
            args.putString("eventname", sessionDataModel._eventName);
            args.putString("eventid", sessionDataModel._eventId);
            args.putString("speakerid", speakerID);
            queryDialog_fragment queryDialog = new queryDialog_fragment();
            queryDialog.setArguments(args);
            queryDialog.show(getChildFragmentManager(), "dialog");
        }


    }
}
