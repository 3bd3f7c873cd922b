/*
 * Connects SettingsFragment's three text views to its fields and sends taps on the surrounding row
 * layouts, not on the text views, to the fragment's onClick(View), so the view it receives carries
 * the layout's id. There is only a source-view constructor: the fragment passes its inflated root
 * and must call unbind() once when that view goes away.
 */
package com.mibeza.mconnect.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

/**
 * Binds SettingsFragment's text views; clicks on the three row layouts call onClick(View).
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View viewAppHelpLayout;

  private View viewTermsAndConditionsLayout;

  private View viewAboutUsLayout;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not a TextView, so a layout mismatch shows at bind time.
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.tvTermsConditions = Utils.findRequiredViewAsType(source, R.id.tvTermsConditions, "field 'tvTermsConditions'", TextView.class);
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tvAboutUs, "field 'tvAboutUs'", TextView.class);
    // The row layouts are kept only here, not on the fragment, so unbind() can still remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.appHelpLayout, "method 'onClick'");
    viewAppHelpLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.termsAndConditionsLayout, "method 'onClick'");
    viewTermsAndConditionsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsLayout, "method 'onClick'");
    viewAboutUsLayout = view;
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
    SettingsFragment target = this.target;
    // A second call throws, because a null target marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHelp = null;
    target.tvTermsConditions = null;
    target.tvAboutUs = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the layouts
    // stop holding it.
    viewAppHelpLayout.setOnClickListener(null);
    viewAppHelpLayout = null;
    viewTermsAndConditionsLayout.setOnClickListener(null);
    viewTermsAndConditionsLayout = null;
    viewAboutUsLayout.setOnClickListener(null);
    viewAboutUsLayout = null;
  }
}
