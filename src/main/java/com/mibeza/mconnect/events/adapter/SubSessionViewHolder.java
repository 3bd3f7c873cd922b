/*
 * Binds a sub-session row whose root is a FoldingCell and fills two sets of time and name views
 * from a SessionDataModel. The row pages through the session's speakers with forward and back
 * arrows. The index of the speaker shown is kept as a string in the tag of the tag view, and each
 * arrow reads it, moves it and writes it back. The speaker's id rides on the review button's tag
 * for the ask buttons. Clicking the row toggles the cell and records the position, and the next
 * bind restores that fold state. Two helpers post fixed review and query bodies through Retrofit.
 */
package com.mibeza.mconnect.events.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ramotion.foldingcell.FoldingCell;
import com.squareup.picasso.Picasso;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.events.ItemClickListener;
import com.mibeza.mconnect.events.datamodel.QueryDataModel;
import com.mibeza.mconnect.events.datamodel.ReviewDataModel;
import com.mibeza.mconnect.events.datamodel.SessionDataModel;
import com.mibeza.mconnect.events.network.MIDemoApi;
import com.mibeza.mconnect.events.network.MIDemoService;

import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;


public class SubSessionViewHolder extends EventBaseAdapter.ViewHolder implements View.OnClickListener {
    private LinearLayout linear11;
    private TextView textViewStartTimeSubSession;
    private TextView textViewEndTimeSubSession;
    private TextView textViewEventNameSubSessionTitle;
    private TextView textViewStartTimeSubSessionTitle;
    private TextView textViewEndTimeSubSessionTitle;
    private TextView textViewEventInfoSubSessionTitle;
    private TextView textViewEventNameSubSession;
    private TextView textViewEventDescSubSession;
    private ImageView ivspeaker;
    private Button SubSessionAskReview;
    private Button SubSessionAskQuery;
    private ImageView imageBack;
    private ImageView imageFwd;
    private TextView tag;
    /**
     * Set in bind and read by the arrow listeners, so the arrows always use the size of the list
     * bound last.
     */
    private int speakerListSize;

    MIDemoApi miDemoApi;
    private QueryDataModel querydetails;

    private TextView textViewSubSessionSpeakerName;
    private TextView textViewSubSessionSpeakerDesignation;
    private TextView textViewSubSessionSpeakerCompany;

    private ItemClickListener clickListener;

    /**
     * Adapter positions unfolded through this holder. The set belongs to this holder instance, so
     * bind only sees toggles made through it.
     */
    private final HashSet<Integer> unfoldedIndexes = new HashSet<>();


    FoldingCell cell;
    private TextView time_label, session_label;


    public SubSessionViewHolder(final View itemView, ItemClickListener listener) {
        super(itemView);

        // The root of row_subsession must be a FoldingCell, or this cast throws.
        cell = (FoldingCell) itemView;
        this.clickListener = listener;

        Context context = itemView.getContext();
        time_label = (TextView) itemView.findViewById(R.id.time_label);
        textViewStartTimeSubSession = (TextView) itemView.findViewById(R.id.textViewStartTimeSubSession);
        textViewEndTimeSubSession = (TextView) itemView.findViewById(R.id.textViewEndTimeSubSession);
        session_label = (TextView) itemView.findViewById(R.id.session_label);
        textViewEventNameSubSessionTitle = (TextView) itemView.findViewById(R.id.textViewEventNameSubSessionTitle);
        // Lets the title text scroll inside its own bounds instead of being cut off.
        textViewEventNameSubSessionTitle.setMovementMethod(new ScrollingMovementMethod());
        textViewStartTimeSubSessionTitle = (TextView) itemView.findViewById(R.id.textViewStartTimeSubSessionTitle);
        textViewEndTimeSubSessionTitle = (TextView) itemView.findViewById(R.id.textViewEndTimeSubSessionTitle);
        textViewEventInfoSubSessionTitle = (TextView) itemView.findViewById(R.id.textViewEventInfoSubSessionTitle);
        textViewEventNameSubSession = (TextView) itemView.findViewById(R.id.textViewEventNameSubSession);

        textViewEventDescSubSession=(TextView)itemView.findViewById(R.id.textViewEventDescriptionSubSession);

        ivspeaker = (ImageView)itemView.findViewById(R.id.ivspeaker);
        textViewSubSessionSpeakerName=(TextView)itemView.findViewById(R.id.textViewSubSessionSpeakerName);
        textViewSubSessionSpeakerDesignation=(TextView)itemView.findViewById(R.id.textViewSubSessionSpeakerDesignation);
        textViewSubSessionSpeakerCompany=(TextView)itemView.findViewById(R.id.textViewSubSessionSpeakerCompany);

        SubSessionAskReview=(Button)itemView.findViewById(R.id.SubSessionAskReview);
        SubSessionAskQuery=(Button)itemView.findViewById(R.id.SubSessionAskQuery);

        imageBack = (ImageView)itemView.findViewById(R.id.imageBack);
        imageFwd = (ImageView)itemView.findViewById(R.id.imageFwd);
        tag = (TextView)itemView.findViewById(R.id.tag);
        // bind replaces this listener with its own each time it runs.
        imageBack.setOnClickListener(this);

        /*
        * Register click events
        * */
        SubSessionAskReview.setOnClickListener(this);
        SubSessionAskQuery.setOnClickListener(this);
        // Row clicks reach the else branch of onClick, which toggles the fold.
        itemView.setOnClickListener(this);

    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }


    @Override
    public void onAttachedToWindow() {

    }

    @Override
    public void onDetachedFromWindow() {

    }

    @Override
    public void bind(final RecyclerView.Adapter adapter, @Nullable final Object object) {

        // Fold state is restored before the texts are filled, so a recycled cell does not keep the
        // open or closed state of its last row.
        if (unfoldedIndexes.contains(getAdapterPosition())) {
            cell.unfold(true);
        } else {
            cell.fold(true);
        }

        // object must be a SessionDataModel, and get_speakerList below must not return null.
        final SessionDataModel sessionModelData = (SessionDataModel) object;
        textViewStartTimeSubSession.setText(sessionModelData._startTime);
        textViewEndTimeSubSession.setText(sessionModelData._endTime);
        textViewEventNameSubSession.setText(sessionModelData._eventName);

        // More than one speaker shows forward; one or none hides both arrows.
        speakerListSize = sessionModelData.get_speakerList().size();
        if(speakerListSize > 1){
            imageFwd.setVisibility(View.VISIBLE);
        }else{
            imageFwd.setVisibility(View.INVISIBLE);
            imageBack.setVisibility(View.INVISIBLE);
        }

        textViewEventNameSubSessionTitle.setText(sessionModelData._eventName);
        textViewStartTimeSubSessionTitle.setText(sessionModelData._startTime);
        textViewEndTimeSubSessionTitle.setText(sessionModelData._endTime);

        // Listeners are made again on each bind so they capture this row's sessionModelData and
        // drop the ones from the previous row.
        imageFwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bind stores the shown index in the tag, so the first forward press shows
                // speaker 1.
                String value = (String) tag.getTag();
                // Example with 3 speakers: a tag of "1" gives 2, which is less than 3, so back is
                // shown, forward is hidden because 2 is the last index, and speaker 2 is shown.
                // The next press gives 3, and only the arrows change.
                int position = getIndexValue(value);
                position++;
                if(position < speakerListSize){
                    imageBack.setVisibility(View.VISIBLE);
                    if(position == speakerListSize-1){
                        imageFwd.setVisibility(View.INVISIBLE);
                    }
                    tag.setTag(String.valueOf(position));
                    // Keeps the speaker id on the review button for onClick to pass to the
                    // listener.
                    SubSessionAskReview.setTag(String.valueOf(sessionModelData.get_speakerList().get(position)._speakerId));
                    textViewSubSessionSpeakerCompany.setText(sessionModelData.get_speakerList().get(position)._company);
                    textViewSubSessionSpeakerName.setText(sessionModelData.get_speakerList().get(position)._name);
                    textViewSubSessionSpeakerDesignation.setText(sessionModelData.get_speakerList().get(position)._designation);
                    // Picasso shows the profile placeholder until the image arrives and resizes it
                    // to 100 by 50 pixels.
                    Picasso.with(itemView.getContext()).load(sessionModelData.get_speakerList().get(position)._image).
                            placeholder(R.mipmap.profile_120x120).
                            resize(100,50).into(ivspeaker);
                }else{
                    imageFwd.setVisibility(View.INVISIBLE);
                    imageBack.setVisibility(View.VISIBLE);
                }

            }
        });
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String value = (String) tag.getTag();
                // Example: a tag of "1" gives 0, so forward is shown, back is hidden and speaker 0
                // is shown. A missing tag gives -1, then -2, and only the arrows change.
                int position = getIndexValue(value);
                position--;
                if(position >= 0){
                    imageFwd.setVisibility(View.VISIBLE);
                    if(position == 0){
                        imageBack.setVisibility(View.INVISIBLE);
                    }
                    tag.setTag(String.valueOf(position));
                    SubSessionAskReview.setTag(String.valueOf(sessionModelData.get_speakerList().get(position)._speakerId));
                    textViewSubSessionSpeakerCompany.setText(sessionModelData.get_speakerList().get(position)._company);
                    textViewSubSessionSpeakerName.setText(sessionModelData.get_speakerList().get(position)._name);
                    textViewSubSessionSpeakerDesignation.setText(sessionModelData.get_speakerList().get(position)._designation);
                    Picasso.with(itemView.getContext()).load(sessionModelData.get_speakerList().get(position)._image).
                            placeholder(R.mipmap.profile_120x120).
                            resize(100,50).into(ivspeaker);
                }else{
                    imageBack.setVisibility(View.INVISIBLE);
                    imageFwd.setVisibility(View.VISIBLE);
                }

            }
        });

        // The tag survives recycling, so a rebound holder starts at the index left by the previous
        // row. No tag, or an index at or past this list's size, means index 0. A row without
        // speakers clears the index and the previous row's speaker.
        if(speakerListSize > 0 ){
            String value = (String) tag.getTag();
            int position = getIndexValue(value);
            // -1 comes from getIndexValue when the tag is missing or not a number.
            if(position == -1 || position >= speakerListSize){
                position = 0;
            }

            tag.setTag(String.valueOf(position));
            // The bound speaker's id, name, company, designation and photo are written the same
            // way the arrow listeners write them, so all three paths leave the row consistent.
            SubSessionAskReview.setTag(String.valueOf(sessionModelData.get_speakerList().get(position)._speakerId));
            textViewSubSessionSpeakerCompany.setText(sessionModelData.get_speakerList().get(position)._company);
            textViewSubSessionSpeakerName.setText(sessionModelData.get_speakerList().get(position)._name);
            textViewSubSessionSpeakerDesignation.setText(sessionModelData.get_speakerList().get(position)._designation);
            Picasso.with(itemView.getContext()).load(sessionModelData.get_speakerList().get(position)._image).
                    placeholder(R.mipmap.profile_120x120).
                    resize(100,50).into(ivspeaker);
        }else{
            tag.setTag(null);
            SubSessionAskReview.setTag(null);
            textViewSubSessionSpeakerCompany.setText("");
            textViewSubSessionSpeakerName.setText("");
            textViewSubSessionSpeakerDesignation.setText("");
            // Cancelling stops a pending load for an earlier row from replacing the placeholder
            // set next.
            Picasso.with(itemView.getContext()).cancelRequest(ivspeaker);
            ivspeaker.setImageResource(R.mipmap.profile_120x120);
        }
    }

    /**
     * Reads an index from a tag string: "2" gives 2, while null, "" or a non-number gives -1, and
     * a parse failure is logged first.
     */
    private int getIndexValue(String sValue){
        int value = -1;
        if(!TextUtils.isEmpty(sValue)){
            try{
                value = Integer.parseInt(sValue);
            }catch (NumberFormatException e){
                Log.e("TAG", e.getMessage());
            }
        }
        return value;
    }

    /**
     * remove and add on a HashSet ignore positions that are missing or already there, so repeated
     * calls are harmless.
     */
    public void registerFold(int position) {
        unfoldedIndexes.remove(position);
    }

    public void registerUnfold(int position) {
        unfoldedIndexes.add(position);
    }
    /**
     * Flips one position between folded and unfolded in the set; bind reads the result.
     */
    public void registerToggle(int position) {
        if (unfoldedIndexes.contains(position))
            registerFold(position);
        else
            registerUnfold(position);
    }

    /**
     * Builds a query body with fixed text and ids and sends it asynchronously with enqueue. On a
     * response it shows a toast and logs the event id from the returned body. A failure is
     * ignored.
     */
    private void querysubmit(){

        QueryDataModel queBodySetObject = new QueryDataModel();
        queBodySetObject.setQuery("how are you");
        queBodySetObject.setSpeakerId("1");
        queBodySetObject.setEventId("3");
        queBodySetObject.setUserId("284");

        Retrofit retrofit = MIDemoService.getClient();
        MIDemoApi api = retrofit.create(MIDemoApi.class);
        Call<QueryDataModel> call = api.querysubmit("application/json", queBodySetObject);
        call.enqueue(new Callback<QueryDataModel>() {
            @Override
            public void onResponse(Call<QueryDataModel> call, Response<QueryDataModel> response) {
                QueryDataModel details = response.body();
                Toast.makeText(itemView.getContext(),"clicked Ask Query Option"+ details.getEventId(),Toast.LENGTH_SHORT).show();

                Log.d("Respone", ""+response.body().getEventId());
            }

            @Override
            public void onFailure(Call<QueryDataModel> call, Throwable t) {
            }
        });
    }

    /**
     * Nested callback type taking a view and a position; the click handling below uses
     * ItemClickListener.
     */
    public interface OnItemClickListener {
        void onClick(View view, int pos);
    }

    /**
     * Sends a review body with a fixed rating, comment and ids through enqueue, keeps the created
     * API in miDemoApi, and logs the returned rating. A failure does nothing.
     */
    private void reviewsubmit(){

        ReviewDataModel reviewBodySetObject = new ReviewDataModel();
        reviewBodySetObject.setRating("4");
        reviewBodySetObject.setComments("your session is very good");
        reviewBodySetObject.setSpeakerId("1");
        reviewBodySetObject.setEventId("3");
        reviewBodySetObject.setUserId("284");

        Retrofit retrofit = MIDemoService.getClient();
        miDemoApi = retrofit.create(MIDemoApi.class);
        Call<ReviewDataModel> call = miDemoApi.reviewsubmit("application/json", reviewBodySetObject);
        call.enqueue(new Callback<ReviewDataModel>() {

            @Override
            public void onResponse(Call<ReviewDataModel> call, Response<ReviewDataModel> response) {
                ReviewDataModel reviewdetails = response.body();
                Log.d("response",""+reviewdetails.getRating());
            }

            @Override
            public void onFailure(Call<ReviewDataModel> call, Throwable t) {
            }
        });

    }

    /**
     * The review and query buttons go to clickListener, if set. Any other view registered here is
     * treated as the FoldingCell and toggled without animation.
     */
    @Override
    public void onClick(View view) {
        // The ask buttons are told apart by view id; every other registered view falls to the else
        // branch.
        int id = view.getId();

        if (id == R.id.SubSessionAskReview || id == R.id.SubSessionAskQuery) {
            if (clickListener != null){
                // Both pass the shown speaker's id, kept as the review button's tag. If no speaker
                // was bound, the tag is null and String.valueOf passes the text "null".
                clickListener.onClick(view, getAdapterPosition(),String.valueOf(SubSessionAskReview.getTag()));
            }
        }
        else {
            ((FoldingCell) view).toggle(false);
            // Records the adapter position so the next bind of this position through this holder
            // restores the new state.
            registerToggle(getAdapterPosition());
        }
    }
}
