/*
 * Sets SignupActivity's fragment container and progress layout from the window and clears them
 * again in unbind(); no click handling is bound.
 */
package com.mibeza.mconnect.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

/**
 * Binds SignupActivity's container and progress views. ButterKnife finds no binding for the
 * signup subclasses and walks up to this one.
 */
public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  /**
   * Uses the decor view as the search root, so it must run after setContentView or
   * findRequiredViewAsType throws for the missing ids.
   */
  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target, View source) {
    this.target = target;

    target.signupFragmentContainer = Utils.findRequiredViewAsType(source, R.id.signupFragmentContainer, "field 'signupFragmentContainer'", FrameLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupActivity target = this.target;
    // A null target marks the binding as cleared, so a second unbind() throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signupFragmentContainer = null;
    target.progressLayout = null;
  }
}
