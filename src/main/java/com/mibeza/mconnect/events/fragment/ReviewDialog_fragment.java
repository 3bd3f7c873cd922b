/*
 * Dialog that collects a star rating and a comment for one event and speaker and posts them.
 * onCreateView takes the event id, event name and speaker id from the arguments, shows the name,
 * and wires up the bar and the buttons. Submit shows the progress bar and calls reviewsubmit,
 * which builds a ReviewDataModel and sends it asynchronously. A response with a body closes the
 * dialog with a toast; any other outcome only hides the progress bar and leaves the dialog open
 * for another try.
 */
package com.mibeza.mconnect.events.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.events.datamodel.ReviewDataModel;
import com.mibeza.mconnect.events.network.MIDemoApi;
import com.mibeza.mconnect.events.network.MIDemoService;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewDialog_fragment extends DialogFragment {

    private TextView tvreviewheader, tvsessioninfo,
            tvrating;
    private EditText etreview;
    private Button btnsubmit, btncancel;
    /**
     * eventid, eventname and speakerid are filled from the arguments in onCreateView; the ids are
     * kept as strings and sent as they are.
     */
    private String eventid,eventname,speakerid,userid;
    private RatingBar ratingBar;
    String rating;
    MaterialProgressBar progressLayout;
    Bundle bundle;


    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come before the dialog's content view is set, which happens after onCreateView
        // returns.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.review, container);
        tvreviewheader = (TextView) view.findViewById(R.id.tvreviewheader);
        tvsessioninfo = (TextView) view.findViewById(R.id.tvsessionreviewtopic);
        etreview = (EditText) view.findViewById(R.id.editTextDialogUserInput);
        btnsubmit = (Button) view.findViewById(R.id.btn_submit);
        btncancel = (Button) view.findViewById(R.id.btn_cancel);
        progressLayout = (MaterialProgressBar) view.findViewById(R.id.progressLayout);
        tvrating=(TextView)view.findViewById( R.id.tvrating );
        ratingBar=(RatingBar)view.findViewById( R.id.ratingBar);
        // Requires arguments that carry these keys; a missing key leaves its field null.
        eventid=getArguments().getString("eventid");
        eventname=getArguments().getString("eventname");
        speakerid=getArguments().getString("speakerid");
        tvreviewheader.setText("Feedback");
        tvsessioninfo.setText(eventname);

        ratingBar.setOnRatingBarChangeListener( new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Stored as the float's text, so 3.5 stars gives "3.5".
                ReviewDialog_fragment.this.rating = String.valueOf(ratingBar.getRating());
                Log.d("Rating",""+ReviewDialog_fragment.this.rating);
            }
        });
        btnsubmit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hidden again by either callback, except when the response arrives after the
                // dialog has been removed.
                progressLayout.setVisibility(View.VISIBLE);
                reviewsubmit();
            }
        } );

        btncancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        } );
        return view;
    }

    private void reviewsubmit(){
        // Read from shared preferences with 0 as the default when no id is stored, so the body
        // then carries "0"; a stored 42 is sent as "42".
        int UserId=Prefs.getInt("userId",0 );
        ReviewDataModel reviewBodySetObject = new ReviewDataModel();
        // The rating is read from the bar at submit time, not from the rating field, so 4 stars is
        // sent as "4.0".
        reviewBodySetObject.setRating(String.valueOf(ratingBar.getRating()));
        reviewBodySetObject.setComments(etreview.getText().toString());
        reviewBodySetObject.setEventId(eventid);
        reviewBodySetObject.setSpeakerId(speakerid);
         reviewBodySetObject.setUserId(""+UserId);
        MIDemoApi miDemoApi = MIDemoService.getClient().create(MIDemoApi.class);
        // The request body is the ReviewDataModel itself, and the same type is expected back.
        Call<ReviewDataModel> call = miDemoApi.reviewsubmit("application/json", reviewBodySetObject);
        call.enqueue(new Callback<ReviewDataModel>() {
            @Override
            public void onResponse(Call<ReviewDataModel> call, Response<ReviewDataModel> response) {
                // Nothing to show once the dialog has been closed or its screen left.
                if (!isAdded()) {
                    return;
                }
                ReviewDataModel reviewResponse = response.body();
                // The dialog is dismissed with the toast only when a body arrives; an error status
                // leaves it open, as a failure does.
                if(reviewResponse!= null){
                    dismiss();
                    Toast.makeText(getActivity(), "Your Feedback has been Successfully Submitted.", Toast.LENGTH_LONG).show();
                }
                progressLayout.setVisibility(View.GONE);

                Log.d("response", "" + (reviewResponse != null ? reviewResponse.getRating() : null));
            }

            @Override
            public void onFailure(Call<ReviewDataModel> call, Throwable t) {
                // Leaves the dialog open with its input intact, so the same review can be
                // submitted again.
                progressLayout.setVisibility(View.GONE);

            }
        });
    }
}
