/*
 * Holds the views of one activity row and fills them in bind from a SessionDataModel: start time,
 * end time and name as text, and an event image that Glide loads when the row has an image
 * address. The window attach and detach hooks do nothing here.
 */
package com.mibeza.mconnect.events.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.events.datamodel.SessionDataModel;

public class ActivityViewHolder extends EventBaseAdapter.ViewHolder {
    private TextView textViewStartTime;
    private TextView textViewEndTime;
    private TextView textViewEventName;
    private ImageView imageViewEvent;
    private View imageSeparator;
    /**
     * Context handed in by the adapter and used only as the Glide request context; the views
     * themselves are looked up from itemView.
     */
    private Context context;

    public ActivityViewHolder(Context mContext,View itemView) {

        super(itemView);
        context = mContext;
        textViewStartTime = (TextView) itemView.findViewById(R.id.textViewStartTimeActiviy);
        textViewEndTime = (TextView) itemView.findViewById(R.id.textViewEndTimeActiviy);
        textViewEventName = (TextView) itemView.findViewById(R.id.textViewEventNameActiviy);
        imageViewEvent = (ImageView) itemView.findViewById(R.id.ImageViewActivity);
        imageSeparator = itemView.findViewById(R.id.imageSeparator);
    }

    @Override
    public void onAttachedToWindow() {

    }

    @Override
    public void onDetachedFromWindow() {

    }

    @Override
    public void bind(RecyclerView.Adapter adapter, @Nullable Object object) {
        // The adapter passes its list item, so object must be a SessionDataModel; a null or
        // another type fails here.
        SessionDataModel sessionModelData = (SessionDataModel) object;

        textViewStartTime.setText(sessionModelData._startTime);
        textViewEndTime.setText(sessionModelData._endTime);
        textViewEventName.setText(sessionModelData._eventName);

        String imageUrl = sessionModelData.get_eventImage();

        // Both branches set visibility because a recycled holder keeps the last row's state. A
        // null or empty address hides the image and its separator together; otherwise both are
        // shown and Glide loads into the image view.
        if (TextUtils.isEmpty(imageUrl)) {
            imageSeparator.setVisibility(View.GONE);
            imageViewEvent.setVisibility(View.GONE);
        } else {
            imageSeparator.setVisibility(View.VISIBLE);
            imageViewEvent.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageUrl).into(imageViewEvent);
        }
    }
}
