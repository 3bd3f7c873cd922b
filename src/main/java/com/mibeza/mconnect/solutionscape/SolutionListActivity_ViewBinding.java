/*
 * Connects SolutionListActivity's view fields to its layout and releases them on unbind.
 */
package com.mibeza.mconnect.solutionscape;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

public class SolutionListActivity_ViewBinding implements Unbinder {
  private SolutionListActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView.
   */
  @UiThread
  public SolutionListActivity_ViewBinding(SolutionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolutionListActivity_ViewBinding(SolutionListActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, with the field named, if the id is missing or the view has
    // another type.
    target.progressbarLayout = Utils.findRequiredViewAsType(source, R.id.progressbar_layout, "field 'progressbarLayout'", RelativeLayout.class);
    target.solutionListView = Utils.findRequiredViewAsType(source, R.id.solution_listview, "field 'solutionListView'", RecyclerView.class);
    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_back, "field 'imgbtnBack'", ImageView.class);
    target.imgbtnScanQRcode = Utils.findRequiredViewAsType(source, R.id.imgbtn_scan_qrcode, "field 'imgbtnScanQRcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolutionListActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these view references lets the activity's view hierarchy be released.
    target.progressbarLayout = null;
    target.solutionListView = null;
    target.imgbtnBack = null;
    target.imgbtnScanQRcode = null;
  }
}
