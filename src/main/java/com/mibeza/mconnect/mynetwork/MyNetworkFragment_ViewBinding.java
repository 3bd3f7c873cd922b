/*
 * Connects MyNetworkFragment's four annotated view fields to views found by id in the fragment's
 * inflated layout, failing if any view is missing or of the wrong type; unbind nulls the fields
 * and can be called only once.
 */
package com.mibeza.mconnect.mynetwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

public class MyNetworkFragment_ViewBinding implements Unbinder {
  private MyNetworkFragment target;

  @UiThread
  public MyNetworkFragment_ViewBinding(MyNetworkFragment target, View source) {
    this.target = target;

    target.mNetworkList = Utils.findRequiredViewAsType(source, R.id.rv_my_network, "field 'mNetworkList'", RecyclerView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress_layout, "field 'mProgress'", RelativeLayout.class);
    target.mNoRecords = Utils.findRequiredViewAsType(source, R.id.lin_no_records_found, "field 'mNoRecords'", LinearLayout.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'mMessage'", TextView.class);
  }

  /**
   * Clearing the fields lets the destroyed view hierarchy be garbage collected while the fragment
   * itself lives on; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyNetworkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNetworkList = null;
    target.mProgress = null;
    target.mNoRecords = null;
    target.mMessage = null;
  }
}
