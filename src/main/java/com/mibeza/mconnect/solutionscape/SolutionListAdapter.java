/*
 * Shows a list of Solution rows, each with stall number, name, category, vertical and a company
 * logo loaded by Glide. Each bound row and its arrow carry their adapter position as a tag, so one
 * adapter-wide click listener can find the clicked solution. That listener opens
 * SolutionDetailActivity only when the adapter's context is a Dashboard1Activity. The list passed
 * in is used directly, and setSolutionDataList changes it in place.
 */
package com.mibeza.mconnect.solutionscape;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.data.model.Solution;

import java.util.List;

public class SolutionListAdapter extends RecyclerView.Adapter<SolutionListAdapter.SolutionViewHolder>
        implements View.OnClickListener {

    /**
     * Held by reference, not copied, so the caller's list and this adapter see the same changes.
     */
    private List<Solution> solutionDataList;
    private Context mContext;


    public SolutionListAdapter(Context context, List<Solution> dataList) {
        mContext = context;
        solutionDataList = dataList;
    }

    @Override
    public SolutionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.solution_list_item, parent, false);
        return new SolutionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SolutionViewHolder holder, int position) {

        Solution solution = solutionDataList.get(position);

        holder.tvStallNo.setText(String.valueOf(solution.getStallNo()));
        holder.tvSolutionName.setText(solution.getSolutionName());
        holder.tvSolutionCategory.setText(solution.getSolutionCategory());
        holder.tvSolutionVertical.setText("Vertical:" + solution.getSolutionVertical());
        setCompanyLogo(holder.imageViewCompanyLogo, solution.getCompanyLogo());

        // Tags are rewritten on every bind, so a recycled row always reports the position it
        // currently shows.
        holder.itemView.setOnClickListener(this);
        holder.imageViewArrowRight.setOnClickListener(this);
        holder.itemView.setTag(position);
        holder.imageViewArrowRight.setTag(position);
    }

    @Override
    public int getItemCount() {
        return solutionDataList.size();
    }

    public class SolutionViewHolder extends RecyclerView.ViewHolder {

        TextView tvStallNo;
        TextView tvSolutionName;
        TextView tvSolutionCategory;
        TextView tvSolutionVertical;
        ImageView imageViewCompanyLogo;
        ImageView imageViewArrowRight;

        public SolutionViewHolder(View itemView) {
            super(itemView);
            tvStallNo = (TextView) itemView.findViewById(R.id.textview_stallno);
            tvSolutionName = (TextView) itemView.findViewById(R.id.textview_solution_name);
            tvSolutionCategory = (TextView) itemView.findViewById(R.id.textview_solution_category);
            tvSolutionVertical = (TextView) itemView.findViewById(R.id.textview_solution_vertical);
            imageViewCompanyLogo = (ImageView) itemView.findViewById(R.id.imgview_company_logo);
            imageViewArrowRight = (ImageView) itemView.findViewById(R.id.imageview_arrow_right);
        }

    }

    /**
     * Clears and refills the same list object, so any caller still holding the constructor's list
     * sees it replaced; that list must therefore be modifiable.
     */
    public void setSolutionDataList(List<Solution> dataList) {
        solutionDataList.clear();
        solutionDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    private void setCompanyLogo(ImageView imageView, String url) {
            // If the URL fails to load, the profile mipmap is shown; a half-size thumbnail loads
            // first, and both the original and the resized images are cached on disk.
            Glide
                .with(mContext)
                .load(url)
                .fitCenter()
                .error(mContext.getResources().getDrawable(R.mipmap.profile_120x120))
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }


    @Override
    public void onClick(View v) {
        // The tag is the boxed Integer set in onBindViewHolder; for example, tapping the third row
        // reads 2 and uses that solution's stallNo.
        int position = (int) v.getTag();
        Solution mSolution = solutionDataList.get(position);
        if (mSolution != null) {
            // With any other context, the click does nothing.
            if (mContext instanceof Dashboard1Activity) {
                long stallNo = mSolution.getStallNo();
                Intent intent = new Intent(mContext, SolutionDetailActivity.class);
                intent.putExtra("stallNo", stallNo);
                mContext.startActivity(intent);
            }
        }
    }
}
