/*
 * Binds ProfileByQRFragment's fields to the views of its inflated layout through ButterKnife. The
 * constructor looks each view up by id inside the given root, casts it and assigns it, and unbind
 * nulls every field again. No listeners are set here, so the comment button only gets a field.
 */
package com.mibeza.mconnect.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileByQRFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the binding as already released.
   */
  private ProfileByQRFragment target;

  @UiThread
  public ProfileByQRFragment_ViewBinding(ProfileByQRFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or its view has another class, e.g. if
    // img_profile_pic were not a CircleImageView.
    target.mProfile = Utils.findRequiredViewAsType(source, R.id.img_profile_pic, "field 'mProfile'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_profile_name, "field 'mName'", TextView.class);
    target.mDesgAndOrg = Utils.findRequiredViewAsType(source, R.id.txt_profile_desg_and_organization, "field 'mDesgAndOrg'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.txt_profile_location, "field 'mLocation'", TextView.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'mQrCode'", ImageView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.txt_summary, "field 'mSummary'", TextView.class);
    target.mQrBox = Utils.findRequiredViewAsType(source, R.id.rl_qr, "field 'mQrBox'", RelativeLayout.class);
    target.mEdtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'mEdtComment'", EditText.class);
    target.mBtnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'mBtnComment'", Button.class);
    target.mCommentBox = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'mCommentBox'", RelativeLayout.class);
    target.mNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.lin_no_records_found, "field 'mNoRecordsFound'", LinearLayout.class);
    target.mProcessing = Utils.findRequiredViewAsType(source, R.id.rl_progress_layout, "field 'mProcessing'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileByQRFragment target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment keeps no references to the views once unbound.
    target.mProfile = null;
    target.mName = null;
    target.mDesgAndOrg = null;
    target.mLocation = null;
    target.mQrCode = null;
    target.mSummary = null;
    target.mQrBox = null;
    target.mEdtComment = null;
    target.mBtnComment = null;
    target.mCommentBox = null;
    target.mNoRecordsFound = null;
    target.mProcessing = null;
  }
}
