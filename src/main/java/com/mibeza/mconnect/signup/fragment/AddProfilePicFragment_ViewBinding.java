/*
 * Connects AddProfilePicFragment's picture, Skip, Done, terms text, checkbox and terms row to its
 * fields, and sends taps on the picture, Skip, Done and the terms text to the fragment's
 * onClick(View), which tells them apart by the view passed in. The checkbox, label and terms row
 * get no listener here, so any reaction to them lives in the fragment. unbind() must be called
 * exactly once.
 */
package com.mibeza.mconnect.signup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

/**
 * Binds AddProfilePicFragment's views; the picture, Skip, Done and terms clicks go to onClick(View).
 */
public class AddProfilePicFragment_ViewBinding implements Unbinder {
  private AddProfilePicFragment target;

  /**
   * One field per clickable view, kept here so unbind() can still remove its listener after the
   * fragment's fields are nulled.
   */
  private View viewIvProfilePic;

  private View viewBtnSkip;

  private View viewBtnDone;

  private View viewTvTerms;

  @UiThread
  public AddProfilePicFragment_ViewBinding(final AddProfilePicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing, and castView throws if
    // the view is not an ImageView, so layout mistakes fail at bind time.
    view = Utils.findRequiredView(source, R.id.ivProfilePic, "field 'ivProfilePic' and method 'onClick'");
    target.ivProfilePic = Utils.castView(view, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    viewIvProfilePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddProfilePic = Utils.findRequiredViewAsType(source, R.id.tvAddProfilePic, "field 'tvAddProfilePic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSkip, "field 'btnSkip' and method 'onClick'");
    target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", Button.class);
    viewBtnSkip = view;
    // Debounced: a tap on any bound view is dropped when it comes before the main thread has run
    // the previous tap's re-enable step, so one quick double tap cannot fire both Skip and Done.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClick'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTerms, "field 'tvTerms' and method 'onClick'");
    target.tvTerms = Utils.castView(view, R.id.tvTerms, "field 'tvTerms'", TextView.class);
    viewTvTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chkTerms = Utils.findRequiredViewAsType(source, R.id.chkTerms, "field 'chkTerms'", AppCompatCheckBox.class);
    // The field name differs from the layout id rl_terms_and_condition; keep both in step when
    // renaming.
    target.mTermsAndConditionView = Utils.findRequiredViewAsType(source, R.id.rl_terms_and_condition, "field 'mTermsAndConditionView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProfilePicFragment target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePic = null;
    target.tvAddProfilePic = null;
    target.btnSkip = null;
    target.btnDone = null;
    target.tvTerms = null;
    target.chkTerms = null;
    target.mTermsAndConditionView = null;

    viewIvProfilePic.setOnClickListener(null);
    viewIvProfilePic = null;
    viewBtnSkip.setOnClickListener(null);
    viewBtnSkip = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewTvTerms.setOnClickListener(null);
    viewTvTerms = null;
  }
}
