/*
 * Lets the user type a query about one event and send it to the server. onCreateView reads the
 * event id, event name and speaker id from the arguments, shows the event name and wires the
 * submit button to querysubmit. querysubmit adds the typed text and the user id from Prefs, then
 * posts the body through Retrofit without blocking the UI thread, and the callback closes the
 * dialog only after a saved reply.
 */
package com.mibeza.mconnect.events.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.events.datamodel.QueryDataModel;
import com.mibeza.mconnect.events.network.MIDemoApi;
import com.mibeza.mconnect.events.network.MIDemoService;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class queryDialog_fragment extends DialogFragment {
    private TextView tvqueryheader;
    private TextView tveventinfo;
    private EditText etquery;
    private Button btnreview;
    private Button btnsubmit;
    private String userid;
    private String eventname;
    private String eventid;
    private String speakerid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setTitle("Ask a Query");
        View view =inflater.inflate(R.layout.query,container);
        tvqueryheader=(TextView)view.findViewById(R.id.tvqueryheader);
        tveventinfo=(TextView)view.findViewById(R.id.tvEventInfo);
        etquery=(EditText)view.findViewById(R.id.editTextDialogUserInput);
        btnsubmit=(Button)view.findViewById(R.id.btn_submit);

        // The arguments must be set before the dialog is shown, as the sample fragments do, or
        // getArguments returns null here.
        eventid=getArguments().getString("eventid");
        eventname=getArguments().getString("eventname");
        speakerid=getArguments().getString("speakerid");

        tvqueryheader.setText("Query");
        tveventinfo.setText(eventname);

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press starts its own request through querysubmit.
                querysubmit();
            }
        });


        return  view;

    }
    private void querysubmit() {
        // Read at submit time with 0 when nothing is stored, rather than taken from the arguments;
        // a stored 284 becomes "284" in the body.
        int UserId = Prefs.getInt("userId", 0);

        QueryDataModel queBodySetObject = new QueryDataModel();
        // Takes the text as it stands when submit is pressed, so an empty box sends "".
        queBodySetObject.setQuery(etquery.getText().toString());
        queBodySetObject.setSpeakerId(speakerid);
        queBodySetObject.setEventId(eventid);
        queBodySetObject.setUserId(UserId + "");


        Call<QueryDataModel> call = MIDemoService
                .getClient()
                .create(MIDemoApi.class)
                .querysubmit("application/json", queBodySetObject);
        // The dialog stays open until a reply arrives. A saved query shows the success toast and
        // dismisses the dialog, while an error status or a failure says so and leaves it open so
        // the user can press submit again.
        call.enqueue(new Callback<QueryDataModel>() {
            @Override
            public void onResponse(Call<QueryDataModel> call, Response<QueryDataModel> response) {
                // Nothing to show once the dialog has been closed or its screen left.
                if (!isAdded()) {
                    return;
                }
                QueryDataModel queryDataModel = response.body();
                if (queryDataModel == null) {
                    // Retrofit gives a null body for a non-2xx status, so that case goes to
                    // onFailure with a message such as "HTTP 500" and shows the same failure
                    // toast.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                Toast.makeText(getActivity(),"Your Query has been Successfully Submitted.",Toast.LENGTH_LONG).show();
                queryDialog_fragment.this.dismiss();


            }

            @Override
            public void onFailure(Call<QueryDataModel> call, Throwable t) {
                // The guard keeps the toast from using a null activity when the request fails
                // after the dialog has gone.
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Your Query could not be submitted.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
