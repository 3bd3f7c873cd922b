/*
 * Drives a ViewPager over a list of SolutionImage objects. setSolutionImages replaces the list.
 * instantiateItem inflates one ImageView per position, starts its download with a placeholder, and
 * wires a tap to open FullScreenImageActivity with that image's URL. destroyItem removes the same
 * view, and the view itself is the key object that isViewFromObject compares.
 */
package com.mibeza.mconnect.solutionscape;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.util.Constants;
import com.mibeza.mconnect.core.util.Helper;
import com.mibeza.mconnect.data.model.SolutionImage;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per solution image. A tap on a page opens that image full screen.
 */
public class SolutionImagePagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Starts empty so getCount returns 0 before any list is set. A null passed to
     * setSolutionImages would make getCount throw NullPointerException.
     */
    private List<SolutionImage> mSolutionImages = new ArrayList<>();

    public SolutionImagePagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is stored by reference, and this method does not call notifyDataSetChanged itself.
     */
    public void setSolutionImages(List<SolutionImage> solutionImages) {
        mSolutionImages = solutionImages;
    }

    @Override
    public int getCount() {
        return mSolutionImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity comparison is enough to match
        // a page to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The URL is read once into a final local so the click listener below opens the image this
        // page was built for.
        final String imageUrl = mSolutionImages.get(position).getImageUrl();
        ImageView imageView = (ImageView) LayoutInflater.from(mContext)
                .inflate(R.layout.item_solution_image, container, false);
        Helper.downloadAndSetImage(mContext, imageView, imageUrl, R.drawable.sol_image_placeholder);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FullScreenImageActivity.class);
                intent.putExtra(Constants.INTENT_EXTRA_IMAGE_URL, imageUrl);
                mContext.startActivity(intent);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so the cast always holds for
        // pages this adapter made.
        container.removeView((View) object);
    }
}
