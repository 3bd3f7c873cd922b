/*
 * Feeds a list of SessionDataModel items to a RecyclerView and picks one of three row layouts for
 * each item from its event type text. getItemViewType turns that text into a number,
 * onCreateViewHolder inflates the matching layout and builds an activity, session or sub-session
 * holder, and the base adapter fetches each item through getItem for binding. Only sub-session
 * holders receive the click listener.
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
import com.mibeza.mconnect.events.fragment.SampleOneFragment;

import java.util.List;

public class EventAdapter extends EventBaseAdapter<EventBaseAdapter.ViewHolder> {

    private List<SessionDataModel> modelList;
    private Context context;
    /**
     * View type numbers that getItemViewType returns and onCreateViewHolder tests; the two methods
     * must agree on them.
     */
    private int ACTIVITY = 0;
    private int SESSION = 1;
    private int SUB_SESSION = 2;
    ItemClickListener listener;

    /**
     * The fragment is stored in an ItemClickListener field, so it must implement that interface.
     * The list is kept by reference.
     */
    public EventAdapter(Context context, List<SessionDataModel> modelList, SampleOneFragment listener) {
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
            // attachToRoot is false because RecyclerView adds the row itself; the parent still
            // supplies the layout parameters.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_activity, parent, false);
            viewHolder = new ActivityViewHolder(context, view);
        } else if (viewType == SESSION) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_session, parent, false);
            viewHolder = new SessionViewHolder(view);
        } else if (viewType == SUB_SESSION) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subsession, parent, false);
            viewHolder = new SubSessionViewHolder(view, listener);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Holders already created keep the listener they were built with; only holders made after this
     * call get the new one.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }
    @Override

    public int getItemViewType(int position) {
        // Matching ignores case, and any type other than Activity or Session becomes SUB_SESSION,
        // so onCreateViewHolder always finds a layout. For example, "SESSION" gives 1 and
        // row_session, while "Workshop" gives 2 and row_subsession. A null _eventType throws.
        return modelList.get(position)._eventType.equalsIgnoreCase("Activity") ? ACTIVITY
                : modelList.get(position)._eventType.equalsIgnoreCase("Session") ? SESSION : SUB_SESSION;
    }
}
