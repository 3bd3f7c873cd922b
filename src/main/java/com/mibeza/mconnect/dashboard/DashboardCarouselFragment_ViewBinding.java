/*
 * Finds the carousel fragment's title, location and date-time TextViews and three clickable views
 * in the source view, stores them in the fragment's fields, and sends clicks on the image and both
 * RelativeLayouts to the fragment's onClick. The three clickable views are also kept here so that
 * unbind can detach their listeners. unbind may run only once; a second call throws.
 */
package com.mibeza.mconnect.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

public class DashboardCarouselFragment_ViewBinding implements Unbinder {
  private DashboardCarouselFragment target;

  private View imgConferenceView;

  private View rlShadowView;

  private View rlInnerLayoutView;

  @UiThread
  public DashboardCarouselFragment_ViewBinding(final DashboardCarouselFragment target,
      View source) {
    this.target = target;

    View view;
    target.topic_title = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topic_title'", TextView.class);
    target.event_location = Utils.findRequiredViewAsType(source, R.id.event_location, "field 'event_location'", TextView.class);
    target.mConferenceDateTime = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'mConferenceDateTime'", TextView.class);
    // findRequiredView throws if the id is absent, using the description string in its message;
    // the same view is then cast, stored in the fragment and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.img_conference, "field 'img_conference' and method 'onClick'");
    target.img_conference = Utils.castView(view, R.id.img_conference, "field 'img_conference'", ImageView.class);
    imgConferenceView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shadow, "field 'rl_shadow' and method 'onClick'");
    target.rl_shadow = Utils.castView(view, R.id.rl_shadow, "field 'rl_shadow'", RelativeLayout.class);
    rlShadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inner_layout, "field 'rl_inner_layout' and method 'onClick'");
    target.rl_inner_layout = Utils.castView(view, R.id.rl_inner_layout, "field 'rl_inner_layout'", RelativeLayout.class);
    rlInnerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardCarouselFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above instead of touching
    // fields that are already null.
    this.target = null;

    target.topic_title = null;
    target.event_location = null;
    target.mConferenceDateTime = null;
    target.img_conference = null;
    target.rl_shadow = null;
    target.rl_inner_layout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a path
    // back to the fragment.
    imgConferenceView.setOnClickListener(null);
    imgConferenceView = null;
    rlShadowView.setOnClickListener(null);
    rlShadowView = null;
    rlInnerLayoutView.setOnClickListener(null);
    rlInnerLayoutView = null;
  }
}
