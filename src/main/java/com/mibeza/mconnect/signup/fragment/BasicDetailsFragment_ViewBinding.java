/*
 * Connects BasicDetailsFragment's picture, name, email, organisation and designation views to its
 * fields, and routes taps on Next and on the upload_pic layout to the fragment's onClick(View).
 * ivProfilePic and txtUpload get no listener here. The fragment passes its inflated root and calls
 * unbind() once when that view goes away.
 */
package com.mibeza.mconnect.signup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

/**
 * Binds BasicDetailsFragment's fields; Next and the upload area call onClick(View).
 */
public class BasicDetailsFragment_ViewBinding implements Unbinder {
  private BasicDetailsFragment target;

  /**
   * Only the two clickable views are kept, so unbind() can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View viewBtnNext;

  private View viewUploadPic;

  @UiThread
  public BasicDetailsFragment_ViewBinding(final BasicDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the layout lacks the id or the
    // view has a different type.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etOrganisation = Utils.findRequiredViewAsType(source, R.id.etOrganisation, "field 'etOrganisation'", EditText.class);
    target.etDesignation = Utils.findRequiredViewAsType(source, R.id.etDesignation, "field 'etDesignation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The upload area is bound as a RelativeLayout; changing it to another view type in the layout
    // makes castView throw here.
    view = Utils.findRequiredView(source, R.id.upload_pic, "field 'upload_pic' and method 'onClick'");
    target.upload_pic = Utils.castView(view, R.id.upload_pic, "field 'upload_pic'", RelativeLayout.class);
    viewUploadPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtUpload = Utils.findRequiredViewAsType(source, R.id.txtUpload, "field 'txtUpload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicDetailsFragment target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePic = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etEmail = null;
    target.etOrganisation = null;
    target.etDesignation = null;
    target.btnNext = null;
    target.upload_pic = null;
    target.txtUpload = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // stop holding it.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewUploadPic.setOnClickListener(null);
    viewUploadPic = null;
  }
}
