/*
 * Feeds a RecyclerView with one description row followed by one row per speaker. getItemCount
 * reports the speaker count plus one, getItemViewType marks position 0 as the header,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, shifting
 * positions down by one to index the speaker list. The header and speaker list are kept as the
 * caller passed them, and the context is used only for loading profile images.
 */
package com.mibeza.mconnect.conference;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.conference.model.Speaker;
import com.mibeza.mconnect.conference.model.TalkDetailsDescHeader;
import com.mibeza.mconnect.core.util.Helper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TalkDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder switches on them to
     * choose a layout.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;


    TalkDetailsDescHeader header;
    /**
     * The constructor replaces this empty list with the caller's list, which getItemCount and
     * getItem then read directly.
     */
    List<Speaker> speakers = new ArrayList<>();
    private final Context mContext;

    public TalkDetailsAdapter(Context context, TalkDetailsDescHeader header, List<Speaker> speakers) {
        this.mContext = context;
        this.header = header;
        this.speakers = speakers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType only ever returns the two constants, so the default branch just mirrors
        // the speaker case.
        switch (viewType) {
            case TYPE_HEADER:
                View headerView = inflater.inflate(R.layout.talk_header_item, parent, false);
                viewHolder = new VHHeader(headerView);
                break;
            case TYPE_ITEM:
                View speakerView = inflater.inflate(R.layout.layout_conference_details_item, parent, false);
                viewHolder = new VHSpeakerItem(speakerView);
                break;
            default:
                View view = inflater.inflate(R.layout.layout_conference_details_item, parent, false);
                viewHolder = new VHSpeakerItem(view);
                break;
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, which onCreateViewHolder chose from the view type for
        // this position.
        if (holder instanceof VHHeader) {
            VHHeader VHheader = (VHHeader) holder;
            VHheader.txtTitle.setText(header.getDesc());

        } else if (holder instanceof VHSpeakerItem) {

            // position 0 is the header, so speakers are shifted by one
            Speaker currentItem = getItem(position - 1);

            VHSpeakerItem speaker = (VHSpeakerItem) holder;
            speaker.txtName.setText(currentItem.getName());
            speaker.txtSummary.setText(currentItem.getSummary());

            String desg = currentItem.getDesignation();
            String company = currentItem.getCompany();
            // The line is shown only when both parts are non-empty, and cleared otherwise, since
            // rows are recycled. For example, "Architect" and "Org" give "Architect, Org".
            if (!TextUtils.isEmpty(desg) && !TextUtils.isEmpty(company)) {
                speaker.txtDesg.setText(desg + ", " + company);
            } else {
                speaker.txtDesg.setText("");
            }

            // Hands the speaker's image reference and a default profile drawable to Helper, which
            // sets the picture on the row's circular view.
            Helper.downloadAndSetImage(mContext, speaker.profilePic, currentItem.getImage(), R.drawable.profile_default);

        }
    }

    /**
     * Takes an index into the speaker list, not an adapter position; callers subtract the header
     * offset first, so adapter position 3 maps to speakers.get(2).
     */
    private Speaker getItem(int position) {

        return speakers.get(position);
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header, so an empty speaker list still yields a count of 1 and
        // shows the description.
        return speakers.size() + 1;
    }


    /**
     * Caches the description TextView once at creation so binding avoids a view lookup.
     */
    class VHHeader extends RecyclerView.ViewHolder {

        TextView txtTitle;

        public VHHeader(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txt_talk_desc);
        }
    }

    /**
     * Caches the speaker row's views, found once when the holder is created, for reuse on every
     * bind.
     */
    class VHSpeakerItem extends RecyclerView.ViewHolder {

        TextView txtName, txtDesg, txtSummary;
        CircleImageView profilePic;

        public VHSpeakerItem(View itemView) {
            super(itemView);

            txtName = (TextView) itemView.findViewById(R.id.txt_speaker_name);
            txtDesg = (TextView) itemView.findViewById(R.id.txt_desg_org);
            txtSummary = (TextView) itemView.findViewById(R.id.txt_speaker_summary);
            profilePic = (CircleImageView) itemView.findViewById(R.id.iv_speaker);

        }
    }


}
