/*
 * Shows one session row. The constructor looks up its three TextViews once, and bind copies the
 * start time, end time and event name from a SessionDataModel into them. The attach and detach
 * hooks do nothing.
 */
package com.mibeza.mconnect.events.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.events.datamodel.SessionDataModel;

/**
 * Row holder for items whose event type is "Session": start and end time and name.
 */
public class SessionViewHolder extends EventBaseAdapter.ViewHolder {
    private TextView textViewStartTime;
    private TextView textViewEndTime;
    private TextView textViewEventName;

    public SessionViewHolder(View itemView) {
        super(itemView);
        // These ids must exist in the row layout; otherwise findViewById returns null and bind
        // fails on the first setText.
        textViewStartTime = (TextView) itemView.findViewById(R.id.textViewStartTimeSession);
        textViewEndTime = (TextView) itemView.findViewById(R.id.textViewEndTimeSession);
        textViewEventName = (TextView) itemView.findViewById(R.id.textViewEventNameSession);
    }

    @Override
    public void onAttachedToWindow() {

    }

    @Override
    public void onDetachedFromWindow() {

    }

    @Override
    public void bind(RecyclerView.Adapter adapter, @Nullable Object object) {
        // The adapter must pass a SessionDataModel; a null object or another type throws before
        // any text is set.
        SessionDataModel sessionModelData = (SessionDataModel) object;

        textViewStartTime.setText(sessionModelData._startTime);
        textViewEndTime.setText(sessionModelData._endTime);
        textViewEventName.setText(sessionModelData._eventName);
    }
}
