/*
 * Collects a star rating and written feedback for one event and posts them to the server. onCreate
 * reads the event and speaker ids and the event name from the Intent extras, mirrors the rating
 * bar's value into a text view as it changes, and wires submit to reviewsubmit. That method sends
 * the rating, comments, ids and stored user id and reports the result with a toast.
 */
package com.mibeza.mconnect.events.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.events.datamodel.ReviewDataModel;
import com.mibeza.mconnect.events.network.MIDemoApi;
import com.mibeza.mconnect.events.network.MIDemoService;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewActivity extends AppCompatActivity {

    private TextView tvreviewheader, tvsessioninfo, tvrating;
    private String eventname, eventid, userid, speakerid;
    private Button btnsubmit, btnreview;
    private EditText etreview;
    private RatingBar ratingBar;
    /**
     * Display copy of the latest rating; reviewsubmit reads the bar directly instead.
     */
    String ratingText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review);
        tvreviewheader = (TextView) findViewById(R.id.tvreviewheader);
        tvsessioninfo = (TextView) findViewById(R.id.tvsessionreviewtopic);
        etreview = (EditText) findViewById(R.id.editTextDialogUserInput);
        btnsubmit = (Button) findViewById(R.id.btn_submit);
        tvrating = (TextView) findViewById(R.id.tvrating);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);

        Intent iin = getIntent();
        Bundle b = iin.getExtras();

        // Without extras the ids stay null, yet submit is still wired below, so a review would go
        // out with null event and speaker ids.
        if (b != null) {
            eventid = (String) b.get("eventid");
            eventname = (String) b.get("eventname");
            speakerid = (String) b.get("speakerid");

            tvreviewheader.setText("Feedback");
            tvsessioninfo.setText(eventname);

        }

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // String.valueOf of the float keeps a decimal point, so 4 stars shows as "4.0" and
                // 3.5 stars as "3.5".
                ratingText = String.valueOf(ratingBar.getRating());

                Log.d("Rating", "" + ratingText);

                tvrating.setText(ratingText);
            }
        });

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reviewsubmit();

            }
        });

    }

    private void reviewsubmit() {

        ReviewDataModel reviewBodySetObject = new ReviewDataModel();

        // The rating is sent as text in the same form, for example "4.0".
        reviewBodySetObject.setRating(String.valueOf(ratingBar.getRating()));
        // Comments are sent as typed; an empty field sends an empty string.
        reviewBodySetObject.setComments(etreview.getText().toString());
        reviewBodySetObject.setEventId(eventid);
        reviewBodySetObject.setSpeakerId(speakerid);
        // The logged-in user's id, sent as text.
        reviewBodySetObject.setUserId(String.valueOf(Prefs.getInt("userId", 0)));
        MIDemoApi miDemoApi = MIDemoService.getClient().create(MIDemoApi.class);
        // The content type is passed as a call argument along with the body.
        Call<ReviewDataModel> call = miDemoApi.reviewsubmit("application/json", reviewBodySetObject);
        call.enqueue(new Callback<ReviewDataModel>() {
            @Override
            public void onResponse(Call<ReviewDataModel> call, Response<ReviewDataModel> response) {

                ReviewDataModel reviewDataModelObject = response.body();
                // An error status has no body: nothing was saved.
                if (reviewDataModelObject == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // After the success toast, the rating in the returned body is logged.
                Toast.makeText(ReviewActivity.this, "on Success", Toast.LENGTH_SHORT).show();

                Log.d("response", "" + reviewDataModelObject.getRating());
            }

            @Override
            public void onFailure(Call<ReviewDataModel> call, Throwable t) {
                Toast.makeText(ReviewActivity.this, "onFailure", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
