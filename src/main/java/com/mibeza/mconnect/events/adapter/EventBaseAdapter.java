/*
 * Subclasses supply only getItem and their holders. The adapter passes each holder the item at its
 * position along with the adapter itself, and forwards window attach and detach events to the
 * holder after the base class has handled them.
 */
package com.mibeza.mconnect.events.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base for the session list adapters. Each holder binds itself from the item at its position and
 * is told when its row is attached to or detached from the window.
 */
public abstract class EventBaseAdapter<VH extends EventBaseAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * May return null; the result goes to the holder's bind unchanged.
     */
    @Nullable
    protected abstract Object getItem(int position);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bind(this, getItem(position));
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetachedFromWindow();
    }

    /**
     * A row holder that fills its views from one item of the adapter.
     */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Called each time the row enters the window, after RecyclerView.Adapter's own handling.
         */
        public abstract void onAttachedToWindow();

        public abstract void onDetachedFromWindow();

        public abstract void bind(RecyclerView.Adapter adapter, @Nullable Object object);
    }
}
