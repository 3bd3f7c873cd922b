/*
 * Connects SolutionInfoFragment's view fields to the views of its inflated layout and releases
 * them on unbind.
 */
package com.mibeza.mconnect.solutionscape;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

public class SolutionInfoFragment_ViewBinding implements Unbinder {
  private SolutionInfoFragment target;

  /**
   * Looks up each view by id under source and casts it to the field's type; a missing view or a
   * wrong type fails at once with the field named, instead of leaving a null field.
   */
  @UiThread
  public SolutionInfoFragment_ViewBinding(SolutionInfoFragment target, View source) {
    this.target = target;

    target.tvSolutionName = Utils.findRequiredViewAsType(source, R.id.tvSolutionName, "field 'tvSolutionName'", TextView.class);
    target.tvStallCategory = Utils.findRequiredViewAsType(source, R.id.tvStallCategory, "field 'tvStallCategory'", TextView.class);
    target.tvSolutionVertical = Utils.findRequiredViewAsType(source, R.id.tvSolutionVertical, "field 'tvSolutionVertical'", TextView.class);
    target.tvSolutionDesc = Utils.findRequiredViewAsType(source, R.id.tvSolutionDesc, "field 'tvSolutionDesc'", TextView.class);
    target.solutionImageViewPager = Utils.findRequiredViewAsType(source, R.id.solutionImageViewPager, "field 'solutionImageViewPager'", ViewPager.class);
    target.progressbarLayout = Utils.findRequiredViewAsType(source, R.id.progressbar_layout, "field 'progressbarLayout'", RelativeLayout.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolutionInfoFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views, so the old hierarchy is not
    // held after the view is destroyed.
    target.tvSolutionName = null;
    target.tvStallCategory = null;
    target.tvSolutionVertical = null;
    target.tvSolutionDesc = null;
    target.solutionImageViewPager = null;
    target.progressbarLayout = null;
    target.pageIndicator = null;
  }
}
