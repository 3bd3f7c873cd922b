/*
 * Shows a list of sessions in a RecyclerView and opens a review or query dialog for the session
 * whose button was pressed. The list comes from the constructor or, after the system re-creates
 * the fragment, from the copy kept in the arguments. onCreateView works out which list to use and
 * sets up the view, and onResume hands that list to a new EventAdapter each time the fragment
 * comes back to the front. The adapter reports clicks through onClick, which uses the position to
 * pick the session and passes its event name and event id, plus the adapter's speaker id, to the
 * dialog as arguments.
 */
package com.mibeza.mconnect.events.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.events.ItemClickListener;
import com.mibeza.mconnect.events.adapter.EventAdapter;
import com.mibeza.mconnect.events.adapter.FoldingCellListAdapter;
import com.mibeza.mconnect.events.datamodel.ConferenceDataModel;
import com.mibeza.mconnect.events.datamodel.DateOneDataModel;
import com.mibeza.mconnect.events.datamodel.QueryDataModel;
import com.mibeza.mconnect.events.datamodel.ReviewDataModel;
import com.mibeza.mconnect.events.datamodel.SessionDataModel;
import com.mibeza.mconnect.events.network.MIDemoApi;
import com.mibeza.mconnect.events.network.MIDemoService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the sessions passed to the constructor. Item clicks come back to this class through
 * ItemClickListener.onClick. The list is held in a field, and a copy in the arguments lets a
 * re-created fragment show it again.
 */
@SuppressLint("ValidFragment")
public class SampleOneFragment extends Fragment implements ItemClickListener {
    MIDemoApi miDemoApi;
    ConferenceDataModel dataModel;
    RecyclerView.LayoutManager mLayoutManager;
    FoldingCellListAdapter adapter;
    EventAdapter eventAdapter;
    List<ConferenceDataModel> dataModelList;
    List<DateOneDataModel> dateOneList;
    /**
     * Points at the caller's own list when built through the list constructor, or at the copy read
     * back from the arguments after re-creation; adapter positions index into it.
     */
    List<SessionDataModel> sessionOneList;
    RecyclerView recyclerView;
    ReviewDataModel reviewDataModel;
    QueryDataModel queryDataModel;
    private EditText result;

    /**
     * Keeps the caller's list in the field and puts an ArrayList copy in the arguments, since
     * putSerializable needs a Serializable value and the List interface is not one. Later changes
     * to the caller's list therefore reach the field but not the saved arguments. Each element
     * must itself be serializable for the arguments to be saved with the fragment state.
     */
    @SuppressLint("ValidFragment")
    public SampleOneFragment(List<SessionDataModel> sessionOneList) {
        this.sessionOneList = sessionOneList;
        Bundle args = new Bundle();
        args.putSerializable("sessions", new ArrayList<>(sessionOneList));
        setArguments(args);
    }

    /**
     * Used by the system to re-create the fragment, which then reads its list from the arguments.
     */
    public SampleOneFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself, and attaching it here would give the view a parent too early.
        View view = inflater.inflate(R.layout.sample_one_fragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself on item updates.
        recyclerView.setHasFixedSize(true);
        // The list constructor always sets this field, so it is null only when the system
        // re-created the fragment through the no-arg constructor; the restored arguments then
        // supply the deserialized copy.
        if (sessionOneList == null) {
            sessionOneList = (List<SessionDataModel>) getArguments().getSerializable("sessions");
        }

        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        dateOneList = new ArrayList<>();

        return view;
    }

    /**
     * onResume runs after onCreateView, so recyclerView is already set when getEvent uses it, and
     * running on every resume rebuilds the adapter whenever the user comes back to this page.
     */
    @Override
    public void onResume() {
        super.onResume();
        getEvent();
    }


    /**
     * Builds a new EventAdapter over the current list with this fragment as its ItemClickListener,
     * so row button presses arrive in onClick below; replacing the adapter makes the RecyclerView
     * rebind every row.
     */
    private void getEvent() {
        eventAdapter = new EventAdapter(getActivity(), sessionOneList, this);
        recyclerView.setAdapter(eventAdapter);
        eventAdapter.notifyDataSetChanged();


    }


    private void querysubmit() {

        QueryDataModel queBodySetObject = new QueryDataModel();
        queBodySetObject.setQuery("how are you");
        queBodySetObject.setSpeakerId("1");
        queBodySetObject.setEventId("3");
        queBodySetObject.setUserId("284");


        Call<QueryDataModel> call = MIDemoService
                .getClient()
                .create(MIDemoApi.class)
                .querysubmit("application/json", queBodySetObject);
        call.enqueue(new Callback<QueryDataModel>() {
            @Override
            public void onResponse(Call<QueryDataModel> call, Response<QueryDataModel> response) {

                QueryDataModel queryDataModel = response.body();
                Log.d("Respone", response.body().getEventId() + "");


            }

            @Override
            public void onFailure(Call<QueryDataModel> call, Throwable t) {

            }
        });
    }


    private void reviewalertdialogue() {
        LayoutInflater li = LayoutInflater.from(getContext());
        View promptsView = li.inflate(R.layout.review, null);

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        alertDialogBuilder.setView(promptsView);

        final EditText userInput = (EditText) promptsView
                .findViewById(R.id.editTextDialogUserInput);

        // set dialog message
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                            }

                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();


    }


    private void queryalertdialog() {
        LayoutInflater li = LayoutInflater.from(getContext());
        View promptsView = li.inflate(R.layout.query, null);

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        alertDialogBuilder.setView(promptsView);

        final EditText userInput = (EditText) promptsView
                .findViewById(R.id.editTextDialogUserInput);

        // set dialog message
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("SUBMIT",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                result = (EditText) promptsView.findViewById(R.id.editTextDialogUserInput);
                                result.setText(userInput.getText());
                                querysubmit();


                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

    }

    /**
     * Dispatches on the id of the pressed view. position must be a valid index into sessionOneList
     * or get throws IndexOutOfBoundsException, and speakerID is passed on unchanged from the
     * adapter.
     */
    @Override
    public void onClick(View view, int position, String speakerID) {


        if (view.getId() == R.id.SubSessionAskReview) {

            SessionDataModel sessionDataModel = sessionOneList.get(position);

            Bundle args = new Bundle();

            // Prefs falls back to 0 when no user id has been stored, so the review dialog then
            // receives "0"; a stored 284 becomes "284".
            String userid = String.valueOf(Prefs.getInt("userId", 0));


            String eventname = sessionDataModel._eventName;
            String eventId = sessionDataModel._eventId;

            args.putString("eventname", eventname);
            args.putString("eventid", eventId);
            args.putString("speakerid", speakerID);
            // The user id goes in under the key "user id", with a space, alongside the event name,
            // event id and speaker id.
            args.putString("user id", userid);


            ReviewDialog_fragment myDialogFragment = new ReviewDialog_fragment();
            myDialogFragment.setArguments(args);
            // Shown through the child fragment manager so the dialog belongs to this fragment and
            // is destroyed with it; both branches use the tag "dialog".
            myDialogFragment.show(getChildFragmentManager(), "dialog");

        }
        // A plain if rather than else-if, but resource ids are distinct, so at most one branch
        // runs for a given view.
        if (view.getId() == R.id.SubSessionAskQuery) {
            SessionDataModel sessionDataModel = sessionOneList.get(position);
            Bundle args = new Bundle();
            // The keys that queryDialog_fragment reads; it takes the user id from Prefs itself.
            args.putString("eventname", sessionDataModel._eventName);
            args.putString("eventid", sessionDataModel._eventId);
            args.putString("speakerid", speakerID);
            queryDialog_fragment queryDialog = new queryDialog_fragment();
            queryDialog.setArguments(args);
            queryDialog.show(getChildFragmentManager(), "dialog");
        }
        if (view.getId() == R.id.btnNext) {
        }


    }
}
