/*
 * Connects UpdatePasswordActivity to its layout. The three password fields and the Update and Back
 * buttons are looked up by id under a root view and assigned to the activity's fields. Both
 * buttons send clicks to the same target.onClick(View), so that method must tell them apart by
 * view. unbind() reverses every assignment and listener, and it may be called only once.
 */
package com.mibeza.mconnect.updatepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

/**
 * Binds UpdatePasswordActivity's fields; Update and Back call onClick(View).
 */
public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UpdatePasswordActivity target;

  /**
   * The button views are kept here as well as on the target, so unbind can clear their listeners
   * after the target's fields are nulled.
   */
  private View viewBtnUpdate;

  private View viewBtnBack;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // The decor view is the search root, so this constructor only finds the views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout lacking any of these ids fails here rather than later on first use.
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.etCurrentPassword, "field 'etCurrentPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etRetypePassword = Utils.findRequiredViewAsType(source, R.id.etRetypePassword, "field 'etRetypePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'onClick'");
    target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    viewBtnUpdate = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap on Update fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same local is reused for the Back button after Update's view has been saved to its own
    // field.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", Button.class);
    viewBtnBack = view;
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
    UpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later line throws, a repeat call still reports
    // that the bindings were cleared.
    this.target = null;

    target.etCurrentPassword = null;
    target.etNewPassword = null;
    target.etRetypePassword = null;
    target.btnUpdate = null;
    target.btnBack = null;

    // Removing the listeners releases the anonymous classes that hold the activity through target.
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
