/*
 * Connects the three annotated view fields of MainEventFragment to views found by id in the
 * inflated layout, and unbind later sets them back to null; each binding can be unbound only once.
 */
package com.mibeza.mconnect.events.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

/**
 * MainEventFragment_ViewBinding class binds the resource ids into
 * the MainEventFragment class.
 *
 */
public class MainEventFragment_ViewBinding implements Unbinder {
  private MainEventFragment target;

  /**
   * MainEventFragment_ViewBinding constructor
   *
   * @param target reference of MainEventFragment
   * @param source represent source view
   */
  @UiThread
  public MainEventFragment_ViewBinding(MainEventFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the view with that id is missing or is not of the
    // given class, and the quoted field name appears in that error.
    target.textViewEventSessionTitle =
        Utils.findRequiredViewAsType(source, R.id.textViewEventSessionTitle, "field 'textViewEventSessionTitle'",
            TextView.class);
    target.textViewEventSessionLocation =
        Utils.findRequiredViewAsType(source, R.id.textViewEventSessionLocation, "field 'textViewEventSessionLocation'",
            TextView.class);
    target.progressLayout1 =
        Utils.findRequiredViewAsType(source, R.id.progressLayout1, "field 'progressLayout1'", RelativeLayout.class);
  }

  /**
   * unbind method
   *
   * @exception IllegalStateException binding already cleared
   */
  @CallSuper
  @Override
  public void unbind() {
    MainEventFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means a second call to unbind finds null and throws
    // instead of repeating the work.
    this.target = null;

    target.textViewEventSessionTitle = null;
    target.textViewEventSessionLocation = null;
    target.progressLayout1 = null;
  }
}
