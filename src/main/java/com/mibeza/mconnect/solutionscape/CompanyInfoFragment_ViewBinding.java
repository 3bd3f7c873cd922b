/*
 * Binds CompanyInfoFragment's four view fields to views found by id in a given layout, and clears
 * them again on unbind.
 */
package com.mibeza.mconnect.solutionscape;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

public class CompanyInfoFragment_ViewBinding implements Unbinder {
  private CompanyInfoFragment target;

  @UiThread
  public CompanyInfoFragment_ViewBinding(CompanyInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is absent or the view has
    // another type, so the layout must hold all four.
    target.imgViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.imgViewCompanyLogo, "field 'imgViewCompanyLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyDescription = Utils.findRequiredViewAsType(source, R.id.tvCompanyDescription, "field 'tvCompanyDescription'", TextView.class);
    target.progressbarLayout = Utils.findRequiredViewAsType(source, R.id.progressbar_layout, "field 'progressbarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgViewCompanyLogo = null;
    target.tvCompanyName = null;
    target.tvCompanyDescription = null;
    target.progressbarLayout = null;
  }
}
