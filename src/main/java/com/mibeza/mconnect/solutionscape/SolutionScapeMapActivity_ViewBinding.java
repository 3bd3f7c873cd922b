/*
 * Binds the activity's progress overlay from its window and clears it on unbind.
 */
package com.mibeza.mconnect.solutionscape;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

public class SolutionScapeMapActivity_ViewBinding implements Unbinder {
  private SolutionScapeMapActivity target;

  @UiThread
  public SolutionScapeMapActivity_ViewBinding(SolutionScapeMapActivity target) {
    // Binds against the window's decor view, so it finds the overlay only after setContentView has
    // attached the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolutionScapeMapActivity_ViewBinding(SolutionScapeMapActivity target, View source) {
    this.target = target;

    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolutionScapeMapActivity target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
  }
}
