/*
 * Connects MyNetworkActivity's annotated fields to the views in its layout and routes clicks on
 * the back and mail icons to its onClick method. The constructor looks up each view by id, failing
 * if a required view is missing or of the wrong type, and keeps the two clickable views so that
 * unbind can detach their listeners. unbind clears the target's fields and may be called only
 * once.
 */
package com.mibeza.mconnect.mynetwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

public class MyNetworkActivity_ViewBinding implements Unbinder {
  private MyNetworkActivity target;

  private View viewImgBack;

  private View viewImgMail;

  @UiThread
  public MyNetworkActivity_ViewBinding(MyNetworkActivity target) {
    // The single-argument form binds against the activity's whole window, so setContentView must
    // already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNetworkActivity_ViewBinding(final MyNetworkActivity target, View source) {
    this.target = target;

    View view;
    target.mNetworkList = Utils.findRequiredViewAsType(source, R.id.rv_my_network, "field 'mNetworkList'", RecyclerView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress_layout, "field 'mProgress'", RelativeLayout.class);
    target.mNoRecords = Utils.findRequiredViewAsType(source, R.id.lin_no_records_found, "field 'mNoRecords'", LinearLayout.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'mMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mail, "field 'img_mail' and method 'onClick'");
    target.img_mail = Utils.castView(view, R.id.img_mail, "field 'img_mail'", ImageView.class);
    viewImgMail = view;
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
    MyNetworkActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNetworkList = null;
    target.mProgress = null;
    target.mNoRecords = null;
    target.mMessage = null;
    target.img_back = null;
    target.img_mail = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgMail.setOnClickListener(null);
    viewImgMail = null;
  }
}
