/*
 * Looks up SolutionDetailActivity's back image, title and scan image, stores them on the activity,
 * and nulls them again in unbind(), which must be called once.
 */
package com.mibeza.mconnect.solutionscape;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

/**
 * Fills SolutionDetailActivity's header views. The activity sets its click listeners itself.
 */
public class SolutionDetailActivity_ViewBinding implements Unbinder {
  private SolutionDetailActivity target;

  @UiThread
  public SolutionDetailActivity_ViewBinding(SolutionDetailActivity target) {
    // Searches the whole window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
   * from source or the view is of another type.
   */
  @UiThread
  public SolutionDetailActivity_ViewBinding(SolutionDetailActivity target, View source) {
    this.target = target;

    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'", TextView.class);
    target.imageViewQRScan = Utils.findRequiredViewAsType(source, R.id.imageViewQRScan, "field 'imageViewQRScan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolutionDetailActivity target = this.target;
    // A null target marks the binding as cleared, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.tvActionbarTitle = null;
    target.imageViewQRScan = null;
  }
}
