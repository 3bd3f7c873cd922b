/*
 * Adapts a list of SessionDataModel items for a RecyclerView, with the same three row kinds as
 * EventAdapter, and is built from a SampleTwoFragment instead. The text of each item's event type
 * picks a view type number, onCreateViewHolder inflates the matching row layout and holder for
 * that number, and getItem hands the item to the base class for binding. The listener reaches only
 * sub-session rows.
 */
package com.mibeza.mconnect.events.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.events.ItemClickListener;
import com.mibeza.mconnect.events.datamodel.SessionDataModel;
import com.mibeza.mconnect.events.fragment.SampleTwoFragment;

import java.util.List;

public class SecondEventAdapter extends EventBaseAdapter<EventBaseAdapter.ViewHolder> {

    private List<SessionDataModel> modelList;
    private Context context;
    /**
     * These numbers link getItemViewType to the branches of onCreateViewHolder; changing one side
     * alone leaves a type with no layout.
     */
    private int ACTIVITY = 0;
    private int SESSION = 1;
    private int SUB_SESSION = 2;
    ItemClickListener listener;

    /**
     * Assigning the fragment to the ItemClickListener field requires SampleTwoFragment to
     * implement that interface; the list itself is held, not copied.
     */
    public SecondEventAdapter(Context context, List<SessionDataModel> modelList, SampleTwoFragment listener) {
        this.modelList = modelList;
        this.context = context;
        this.listener = listener;

    }

    @Nullable
    @Override
    protected Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public EventBaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EventBaseAdapter.ViewHolder viewHolder = null;
        View view = null;
        if (viewType == ACTIVITY) {
            // Rows are not attached to the parent here, since RecyclerView attaches them; the
            // parent is passed so the layout parameters resolve.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_activity, parent, false);
            viewHolder = new ActivityViewHolder(context, view);
        } else if (viewType == SESSION) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_session, parent, false);
            viewHolder = new SessionViewHolder(view);
        } else if (viewType == SUB_SESSION) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subsession, parent, false);
            viewHolder = new SubSessionViewHolder(view,listener);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * The new listener is not pushed into existing holders; each SubSessionViewHolder keeps the
     * one passed to its constructor.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }
    @Override

    public int getItemViewType(int position) {
        // Case-insensitive checks send "Activity" to 0 and "Session" to 1, and everything else to
        // 2. For example, "activity" gives row_activity and "Panel" gives row_subsession. A null
        // type throws.
        return modelList.get(position)._eventType.equalsIgnoreCase("Activity") ? ACTIVITY
                : modelList.get(position)._eventType.equalsIgnoreCase("Session") ? SESSION : SUB_SESSION;
    }
}
