/*
 * Connects AddMoreInfoFragment's contact, address, summary and gender views to its fields, and
 * sends taps on the two gender radio buttons and on Next to the fragment's onClick(View), which
 * must branch on the view it gets. The fragment passes its inflated root to the constructor and
 * calls unbind() once when that view is torn down; after that every field here and on the fragment
 * is null.
 */
package com.mibeza.mconnect.signup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

/**
 * Binds AddMoreInfoFragment's fields; both gender buttons and Next call onClick(View).
 */
public class AddMoreInfoFragment_ViewBinding implements Unbinder {
  private AddMoreInfoFragment target;

  /**
   * These three hold only the clickable views, so unbind() can still reach them after the
   * fragment's fields are cleared.
   */
  private View viewRbMale;

  private View viewRbFemale;

  private View viewBtnNext;

  @UiThread
  public AddMoreInfoFragment_ViewBinding(final AddMoreInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not an EditText.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", EditText.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.etCountry, "field 'etCountry'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rbMale, "field 'rbMale' and method 'onClick'");
    target.rbMale = Utils.castView(view, R.id.rbMale, "field 'rbMale'", AppCompatRadioButton.class);
    viewRbMale = view;
    // A radio button toggles its checked state before its click listener runs, so onClick already
    // sees the new isChecked() value.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbFemale, "field 'rbFemale' and method 'onClick'");
    target.rbFemale = Utils.castView(view, R.id.rbFemale, "field 'rbFemale'", AppCompatRadioButton.class);
    viewRbFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUserSummary = Utils.findRequiredViewAsType(source, R.id.etUserSummary, "field 'etUserSummary'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // Debounced like the other listeners: a second tap that comes before the main thread has run
    // the first tap's re-enable step is dropped, so one quick double tap on Next calls onClick
    // once.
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
    AddMoreInfoFragment target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etAddress = null;
    target.etCity = null;
    target.etState = null;
    target.etCountry = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.etUserSummary = null;
    target.btnNext = null;

    viewRbMale.setOnClickListener(null);
    viewRbMale = null;
    viewRbFemale.setOnClickListener(null);
    viewRbFemale = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
