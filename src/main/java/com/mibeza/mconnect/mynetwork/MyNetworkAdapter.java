/*
 * Feeds a list of connected profiles into a RecyclerView, one row per profile showing the name,
 * designation and organization, a photo and a collapsible comment panel. Each bind resets the row
 * to collapsed and wires two arrow buttons that toggle the panel through showHideCommentsView,
 * which animates it with Helper.expand or Helper.collapse and swaps which arrow is visible. The
 * list is held by reference and is not copied.
 */
package com.mibeza.mconnect.mynetwork;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.util.Helper;
import com.mibeza.mconnect.data.model.ConnectedProfile;

import java.util.List;

public class MyNetworkAdapter extends RecyclerView.Adapter<MyNetworkAdapter.ViewHolder> {

    private final List<ConnectedProfile> mMyNetworkList;
    private Context mContext;
    private Animation mShow;
    private Animation mHide;

    // Provide a suitable constructor (depends on the kind of dataset)
    public MyNetworkAdapter(Context context, List<ConnectedProfile> myNetworkList) {
        mContext = context;
        mMyNetworkList = myNetworkList;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyNetworkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
        // Inflating with the parent but with attachToRoot set to false gives the row the parent's
        // layout params while leaving RecyclerView to attach it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_network_list_item, parent, false);
        MyNetworkAdapter.ViewHolder vh = new MyNetworkAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyNetworkAdapter.ViewHolder holder, final int position) {
        final ConnectedProfile connectedProfile = mMyNetworkList.get(position);

        holder.mPersonName.setText(connectedProfile.getFirstName() + " " + connectedProfile.getLastName());
        // The designation is passed " | " and the organization an empty string as the second
        // argument to Helper.checkNullAndReturnString, and the two results are joined into one
        // line.
        holder.mNetworkDesignationAndOrg.setText(Helper.checkNullAndReturnString(connectedProfile.getDesignation(), " | ")
                + Helper.checkNullAndReturnString(connectedProfile.getOrganization(), ""));

        // The comment is kept final so both click listeners below can test it; a row whose
        // resulting comment is empty never expands.
        final String comment = Helper.checkNullAndReturnString(connectedProfile.getComment(), "");
        holder.mComment.setText(comment);
        // A recycled row may still be expanded, so every bind starts collapsed.
        holder.mCommentsView.setVisibility(View.GONE);
        holder.mHideCommentButton.setVisibility(View.GONE);
        holder.mShowCommentButton.setVisibility(View.VISIBLE);
        // New listeners replace those from the row's previous binding, so a recycled row never
        // toggles with a stale comment.
        holder.mShowCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(comment)) {
                    showHideCommentsView(holder);
                }
            }
        });

        holder.mHideCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(comment)) {
                    showHideCommentsView(holder);
                }
            }
        });


        Helper.downloadAndSetImage(mContext, holder.mPersonImage, connectedProfile.getUser_image(), R.drawable.profile_default);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Reads the list's current size on each call, so the row count follows the list passed to
        // the constructor.
        return mMyNetworkList.size();
    }

    /**
     * The two arrow buttons swap visibility to match the panel. Collapsed shows
     * mShowCommentButton; expanded shows mHideCommentButton.
     */
    private void showHideCommentsView(ViewHolder holder) {
        // The panel's current visibility decides the direction, so the same method serves both
        // arrows.
        if(holder.mCommentsView.getVisibility() == View.VISIBLE) {
            Helper.collapse(holder.mCommentsView);
            holder.mHideCommentButton.setVisibility(View.GONE);
            holder.mShowCommentButton.setVisibility(View.VISIBLE);
        } else {
            Helper.expand(holder.mCommentsView);
            holder.mShowCommentButton.setVisibility(View.GONE);
            holder.mHideCommentButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds a row's child views, looked up once per inflated row so that binding does not search
     * the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mPersonName;
        TextView mNetworkDesignationAndOrg;
        ImageView mPersonImage;
        LinearLayout mCommentsView;
        ImageButton mShowCommentButton;
        ImageButton mHideCommentButton;
        TextView mComment;

        public ViewHolder(View itemView) {
            super(itemView);
            mPersonName = (TextView) itemView.findViewById(R.id.txt_my_netwrok_person_name);
            mNetworkDesignationAndOrg = (TextView) itemView.findViewById(R.id.txt_my_network_desg_and_org);
            mPersonImage = (ImageView) itemView.findViewById(R.id.img_my_network_pic);
            mCommentsView = (LinearLayout) itemView.findViewById(R.id.lin_comment);
            mShowCommentButton = (ImageButton) itemView.findViewById(R.id.imageButtonArrow);
            // imageButtonArrow is the show arrow and imageButtonArrow1 the hide arrow;
            // showHideCommentsView depends on this pairing.
            mHideCommentButton = (ImageButton) itemView.findViewById(R.id.imageButtonArrow1);
            mComment = (TextView) itemView.findViewById(R.id.txt_my_network_comment);
        }
    }
}
