/*
 * Connects ProfileActivity's annotated fields to its views and routes taps on the back and scan
 * icons to its onClick. The single-argument constructor searches the whole window. The
 * two-argument one assigns each view into a package-private field, and it keeps both clickable
 * views so unbind can detach their listeners. unbind may run only once.
 */
package com.mibeza.mconnect.profile.usecase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the second unbind call uses that to throw.
   */
  private ProfileActivity target;

  /**
   * The clickable view found for img_back, kept only so unbind can remove its listener.
   */
  private View view2131362005;

  /**
   * The clickable view found for img_scan_qr_white, kept for the same reason.
   */
  private View view2131362020;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The window's decor view is the root searched, so any id set through setContentView is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another class.
    target.mProfile = Utils.findRequiredViewAsType(source, R.id.img_profile_pic, "field 'mProfile'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_profile_name, "field 'mName'", TextView.class);
    target.mDesgAndOrg = Utils.findRequiredViewAsType(source, R.id.txt_profile_desg_and_organization, "field 'mDesgAndOrg'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.txt_profile_location, "field 'mLocation'", TextView.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'mQrCode'", ImageView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.txt_summary, "field 'mSummary'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress_layout, "field 'mProgress'", RelativeLayout.class);
    target.mNoRecords = Utils.findRequiredViewAsType(source, R.id.lin_no_records_found, "field 'mNoRecords'", LinearLayout.class);
    // Looked up as a plain View first, because the same view is both cast into the field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131362005 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // then forwards the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan_qr_white, "field 'img_scan_qr_white' and method 'onClick'");
    target.img_scan_qr_white = Utils.castView(view, R.id.img_scan_qr_white, "field 'img_scan_qr_white'", ImageView.class);
    view2131362020 = view;
    // The scan icon forwards to the same onClick, so a double tap cannot start two scanners.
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
    ProfileActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfile = null;
    target.mName = null;
    target.mDesgAndOrg = null;
    target.mLocation = null;
    target.mQrCode = null;
    target.mSummary = null;
    target.mProgress = null;
    target.mNoRecords = null;
    target.img_back = null;
    target.img_scan_qr_white = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through them.
    view2131362005.setOnClickListener(null);
    view2131362005 = null;
    view2131362020.setOnClickListener(null);
    view2131362020 = null;
  }
}
