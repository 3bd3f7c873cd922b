/*
 * Static helpers shared by the screens. Date and time strings are reparsed from one pattern to
 * another through the private reformat, images are loaded with Glide, and views are expanded or
 * collapsed by animating their layout height through animateHeight. Both animations end by setting
 * the height back to WRAP_CONTENT, so the view can still resize later.
 */
package com.mibeza.mconnect.core.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formatting, image loading and view animation shared by the screens.
 */
public class Helper {

    /**
     * Input pattern for getFormattedTime: hours 00 to 23, then minutes and seconds.
     */
    private static final String TIME_FORMAT = "HH:mm:ss";

    /**
     * "2017-11-23" gives "23 Nov 2017"; a value that doesn't parse is returned as it is.
     */
    public static String getFormattedDate(String date) {
        return reformat(date, Constants.CONFERENCE_DATE_FORMAT, "dd MMM yyyy");
    }

    /**
     * "14:30:00" gives "02:30 PM"; a value that doesn't parse is returned as it is.
     */
    public static String getFormattedTime(String time) {
        return reformat(time, TIME_FORMAT, "hh:mm a");
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentDateAsString() {
        return new SimpleDateFormat(Constants.CONFERENCE_DATE_FORMAT).format(new Date());
    }

    /**
     * "2017-11-23" gives the tab label "23 November".
     */
    public static String getMonthName(String date) {
        return reformat(date, Constants.CONFERENCE_DATE_FORMAT, "dd MMMM");
    }

    /**
     * A new SimpleDateFormat is made on each call in the default locale, so month names follow the
     * device language. Null or empty input gives "", and input that doesn't match fromPattern
     * comes back unchanged: "14:30" against "HH:mm:ss" fails at the missing seconds and is
     * returned as "14:30".
     */
    private static String reformat(String value, String fromPattern, String toPattern) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(fromPattern).parse(value);
            return new SimpleDateFormat(toPattern).format(parsed);
        } catch (ParseException e) {
            return value;
        }
    }

    public static void downloadAndSetImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The default image shows while loading and when the image can't be had.
     */
    public static void downloadAndSetImage(Context context, ImageView imageView, String url, int defaultRes) {
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    /**
     * The value followed by the suffix, or "" when there is no value.
     */
    public static String checkNullAndReturnString(String value, String suffix) {
        // Example: ("Manager", ", ") gives "Manager, ", while null or "" gives "" with no suffix.
        return TextUtils.isEmpty(value) ? "" : value + suffix;
    }

    /**
     * Hands the stored value on as it is: the app carries no key to decode it.
     */
    public static String decryptString(String value) {
        return value;
    }

    /**
     * Shows the view at once (VISIBLE) and grows it to its full height.
     */
    public static void expand(final View view) {
        // Measures at the parent's exact width with unbounded height, so targetHeight is the
        // height the content needs at that width; a parent not yet laid out reports width 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // The height is set to the animator's start value before the view becomes visible, so the
        // view never flashes at full height before growing.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        animateHeight(view, 1, targetHeight, false);
    }

    /**
     * Shrinks the view to nothing and then hides it (GONE).
     */
    public static void collapse(final View view) {
        // Starts from the last measured height; a view that was never measured runs from 0 to 0
        // and is simply hidden.
        animateHeight(view, view.getMeasuredHeight(), 0, true);
    }

    private static void animateHeight(final View view, int from, int to, final boolean hideAtEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets the height and asks for a new layout; without requestLayout the
                // new height would not be applied.
                view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restoring WRAP_CONTENT lets an expanded view follow later content changes; a
                // collapsed one is GONE, so it takes no space either way.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (hideAtEnd) {
                    view.setVisibility(View.GONE);
                }
                view.requestLayout();
            }
        });
        animator.start();
    }
}
