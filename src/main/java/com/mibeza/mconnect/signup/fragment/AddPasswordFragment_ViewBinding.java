/*
 * Connects AddPasswordFragment's password, confirmation and Next views to its fields; a tap on
 * Next calls the fragment's argument-free onClick(), so that method gets no view to check.
 * unbind() must run once, after the fragment's view is gone.
 */
package com.mibeza.mconnect.signup.fragment;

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
 * Binds AddPasswordFragment's fields; Next calls onClick().
 */
public class AddPasswordFragment_ViewBinding implements Unbinder {
  private AddPasswordFragment target;

  private View viewBtnNext;

  @UiThread
  public AddPasswordFragment_ViewBinding(final AddPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups throw IllegalStateException if the layout lacks the id or the view is not an
    // EditText.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPasswordFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etConfirmPassword = null;
    target.btnNext = null;

    // Removing the listener drops the anonymous class that captures the fragment.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
