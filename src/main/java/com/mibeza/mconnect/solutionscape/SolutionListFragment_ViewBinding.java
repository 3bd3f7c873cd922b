/*
 * Binds the fragment's progress layout and list view from an inflated view, and clears them again
 * on unbind.
 */
package com.mibeza.mconnect.solutionscape;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

public class SolutionListFragment_ViewBinding implements Unbinder {
  private SolutionListFragment target;

  @UiThread
  public SolutionListFragment_ViewBinding(SolutionListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is absent or of another view type, with
    // the quoted field name in its message.
    target.progressbarLayout = Utils.findRequiredViewAsType(source, R.id.progressbar_layout, "field 'progressbarLayout'", RelativeLayout.class);
    target.solutionListView = Utils.findRequiredViewAsType(source, R.id.solution_listview, "field 'solutionListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolutionListFragment target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbarLayout = null;
    target.solutionListView = null;
  }
}
