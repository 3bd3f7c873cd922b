/*
 * Fills the dashboard fragment's pager, no-records panel, progress overlay and indicator fields
 * from the given source view, and unbind sets them back to null. unbind works once and throws
 * IllegalStateException on a second call.
 */
package com.mibeza.mconnect.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

import me.relex.circleindicator.CircleIndicator;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  @UiThread
  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, so a
    // layout without these ids fails when binding, not later.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", ViewPager.class);
    target.mNoRecordsLayout = Utils.findRequiredViewAsType(source, R.id.lin_no_records_found, "field 'mNoRecordsLayout'", LinearLayout.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'mProgressLayout'", RelativeLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mNoRecordsLayout = null;
    target.mProgressLayout = null;
    target.mIndicator = null;
  }
}
