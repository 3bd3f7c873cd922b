/*
 * Connects ProfileFragment's annotated fields to the views inside the fragment layout, and clears
 * them again on unbind. The constructor looks up each of the ten views by id and assigns it
 * straight into the fragment's package-private fields. unbind may run only once, and it nulls
 * every field it set.
 */
package com.mibeza.mconnect.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Remembered only so unbind can reach the fragment; null once bindings are cleared.
   */
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent from the
    // layout or the view has a different class.
    target.mProfile = Utils.findRequiredViewAsType(source, R.id.img_profile_pic, "field 'mProfile'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_profile_name, "field 'mName'", TextView.class);
    target.mDesgAndOrg = Utils.findRequiredViewAsType(source, R.id.txt_profile_desg_and_organization, "field 'mDesgAndOrg'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.txt_profile_location, "field 'mLocation'", TextView.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'mQrCode'", ImageView.class);
    // inner_rl and txt_qr_code are bound like the rest even though the fragment's shown methods
    // never read them.
    target.inner_rl = Utils.findRequiredViewAsType(source, R.id.inner_rl, "field 'inner_rl'", RelativeLayout.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.txt_summary, "field 'mSummary'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress_layout, "field 'mProgress'", RelativeLayout.class);
    target.mNoRecords = Utils.findRequiredViewAsType(source, R.id.lin_no_records_found, "field 'mNoRecords'", LinearLayout.class);
    target.txt_qr_code = Utils.findRequiredViewAsType(source, R.id.txt_qr_code, "field 'txt_qr_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the object is marked as unbound before any of
    // its fields are touched.
    this.target = null;

    target.mProfile = null;
    target.mName = null;
    target.mDesgAndOrg = null;
    target.mLocation = null;
    target.mQrCode = null;
    target.inner_rl = null;
    target.mSummary = null;
    target.mProgress = null;
    target.mNoRecords = null;
    target.txt_qr_code = null;
  }
}
