/*
 * ButterKnife binding that assigns MainActivity's progressLayout1 field and clears it again on
 * unbind.
 */
package com.mibeza.mconnect.events.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

/**
 * Fills MainActivity's annotated view field. The one-argument constructor searches the window's
 * decor view, so it must run after setContentView.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // RelativeLayout, and the message names the field.
    target.progressLayout1 = Utils.findRequiredViewAsType(source, R.id.progressLayout1, "field 'progressLayout1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLayout1 = null;
  }
}
