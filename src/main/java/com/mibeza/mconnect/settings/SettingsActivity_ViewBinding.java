/*
 * Connects SettingsActivity's help, terms, about and back views to its fields and routes all their
 * taps to the activity's single onClick(View), which must tell them apart by the view passed in.
 * unbind() must be called exactly once; after it the activity's four view fields are null.
 */
package com.mibeza.mconnect.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

/**
 * Binds SettingsActivity's rows and back image; each click calls onClick(View).
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can null the activity's fields; once set to null it also marks the binding as
   * cleared.
   */
  private SettingsActivity target;

  private View viewTvHelp;

  private View viewTvTermsConditions;

  private View viewTvAboutUs;

  private View viewImgBack;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the layout
    // lacks the id, and castView throws if the view is not a TextView, so a layout mismatch fails
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onClick'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    viewTvHelp = view;
    // The debouncing listener drops a tap that arrives before the main thread has run the
    // re-enable step posted by the previous debounced tap, so a quick double tap yields one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTermsConditions, "field 'tvTermsConditions' and method 'onClick'");
    target.tvTermsConditions = Utils.castView(view, R.id.tvTermsConditions, "field 'tvTermsConditions'", TextView.class);
    viewTvTermsConditions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAboutUs, "field 'tvAboutUs' and method 'onClick'");
    target.tvAboutUs = Utils.castView(view, R.id.tvAboutUs, "field 'tvAboutUs'", TextView.class);
    viewTvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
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
    SettingsActivity target = this.target;
    // A second unbind() throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHelp = null;
    target.tvTermsConditions = null;
    target.tvAboutUs = null;
    target.img_back = null;

    // Clearing the listeners drops the anonymous classes that capture the activity, so the views
    // stop holding it.
    viewTvHelp.setOnClickListener(null);
    viewTvHelp = null;
    viewTvTermsConditions.setOnClickListener(null);
    viewTvTermsConditions = null;
    viewTvAboutUs.setOnClickListener(null);
    viewTvAboutUs = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
