/*
 * RecyclerView adapter for one agenda day whose rows are a mixed list of Event and Talk objects.
 * getItemViewType picks a layout from each object's class and type, onCreateViewHolder inflates
 * it, and onBindViewHolder fills one shared ViewHolder class for both layouts. Rows for unique
 * events open the solution-scape map directly, while talk rows post an EventBus message so another
 * component opens the talk details.
 */
package com.mibeza.mconnect.conference;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.conference.model.Event;
import com.mibeza.mconnect.conference.model.Talk;
import com.mibeza.mconnect.core.util.Helper;
import com.mibeza.mconnect.dashboard.OnClickNextScreen;
import com.mibeza.mconnect.solutionscape.SolutionScapeMapActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EventsDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; any other value, such as -1, falls to the default
     * layout.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CHILD = 1;
    /**
     * Matched case-insensitively, so "Activity" and "ACTIVITY" count too.
     */
    private static final String EVENT_TYPE_ACTIVITY = "activity";
    private Context mContext;
    private List<Event> mEventList = new ArrayList<>();
    /**
     * Rows in display order, each an Event or a Talk; the empty default keeps getItemCount at zero
     * when no list is given.
     */
    private List<Object> list = new LinkedList<>();

    /**
     * The caller's list is kept by reference, not copied. With a null list neither field is set,
     * so the adapter shows no rows and mContext stays null.
     */
    public EventsDataAdapter(Context context, List<Object> eventList) {

        if (eventList != null) {
            this.mContext = context;
            this.list = eventList;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Header rows get the topic layout; child and unknown rows get the agenda item layout.
        // Both are bound through the same ViewHolder, so each layout is expected to hold every id
        // it looks up.
        switch (viewType) {
            case TYPE_HEADER: {
                view = inflater.inflate(R.layout.layout_conference_agenda_topic_item, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            }
            case TYPE_CHILD: {
                view = inflater.inflate(R.layout.layout_conference_agenda_item, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            }
            default: {
                view = inflater.inflate(R.layout.layout_conference_agenda_item, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object data = list.get(position);
        final ViewHolder itemController = (ViewHolder) holder;

        // Objects that are neither Event nor Talk bind nothing, leaving whatever a recycled row
        // last showed.
        if (data instanceof Event) {
            Event event = (Event) data;
            String eventName = event.getName();
            itemController.mStartTime.setText(Helper.getFormattedTime(event.getStartTime()));
            itemController.mEndTime.setText(Helper.getFormattedTime(event.getEndTime()));
            itemController.mEventAgendaName.setText(eventName);
            itemController.mEventAgendaAddress.setText(event.getLocation());
            // The image is hidden first and only shown again below for activity or unique events.
            itemController.mCoffeeLunch.setVisibility(View.GONE);
            String type = event.getType();
            if (type != null && type.equalsIgnoreCase(EVENT_TYPE_ACTIVITY)) {
                itemController.mContinue.setVisibility(View.GONE);
                itemController.mCoffeeLunch.setVisibility(View.VISIBLE);
                Helper.downloadAndSetImage(mContext, itemController.mCoffeeLunch, event.getImage());
            }
            // getUnique is a nullable Boolean; null counts as not unique.
            if (event.getUnique() != null && event.getUnique()) {
                itemController.mCoffeeLunch.setVisibility(View.VISIBLE);
                Helper.downloadAndSetImage(mContext, itemController.mCoffeeLunch, event.getImage());
                itemController.mRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSolutionScape();
                    }
                });
            } else {
                // Clearing the listener stops a recycled row from keeping a previous unique
                // event's click.
                itemController.mRoot.setOnClickListener(null);
            }
        } else if (data instanceof Talk) {
            final Talk talk = (Talk) data;
            itemController.mStartTime.setText(Helper.getFormattedTime(talk.getStartTime()));
            itemController.mEndTime.setText(Helper.getFormattedTime(talk.getEndTime()));
            itemController.mEventAgendaName.setText(talk.getName());
            // Talks have no place; a recycled row may still show an event's.
            itemController.mEventAgendaAddress.setText("");
            itemController.mCoffeeLunch.setVisibility(View.GONE);
            itemController.mContinue.setVisibility(View.VISIBLE);
            // Tapping a talk posts a "conference_details" request carrying the talk under key
            // "talk"; a subscriber on the default EventBus does the navigation.
            itemController.mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("talk", talk);
                    EventBus.getDefault().post(new OnClickNextScreen("conference_details", bundle));

                }
            });

        }

    }

    /**
     * Uses the context passed to the constructor, so that context must be able to start
     * activities.
     */
    private void startSolutionScape() {
        Intent intent = new Intent(mContext, SolutionScapeMapActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return (null != list ? list.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        Object data = list.get(position);
        if (data instanceof Event) {
            Event event = (Event) data;
            // An Event with type "activity" becomes a child row and any other non-empty type a
            // header; an Event with null or empty type, or any object that is not an Event or
            // Talk, returns -1, which onCreateViewHolder inflates as the agenda item layout.
            if (!TextUtils.isEmpty(event.getType())) {
                if (event.getType().equalsIgnoreCase(EVENT_TYPE_ACTIVITY)) {
                    return TYPE_CHILD;
                }
                return TYPE_HEADER;
            }
        }
        if (data instanceof Talk) {
            return TYPE_CHILD;
        }
        return -1;
    }


    /**
     * Holds the row views looked up by id once per inflated row, so binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mStartTime, mEndTime, mEventAgendaName, mEventAgendaAddress;
        RelativeLayout mRoot;
        ImageView mCoffeeLunch, mContinue;

        public ViewHolder(View itemView) {
            super(itemView);
            mRoot = (RelativeLayout) itemView.findViewById(R.id.rl_agenda_root);
            mStartTime = (TextView) itemView.findViewById(R.id.txt_conference_event_start_time);
            mEndTime = (TextView) itemView.findViewById(R.id.txt_conference_event_end_time);
            mEventAgendaName = (TextView) itemView.findViewById(R.id.txt_conference_event_agenda_name);
            mEventAgendaAddress = (TextView) itemView.findViewById(R.id.txt_conference_event_agenda_address);
            mCoffeeLunch = (ImageView) itemView.findViewById(R.id.img_coffee_lunch);
            mContinue = (ImageView) itemView.findViewById(R.id.img_continue);
        }
    }
}
