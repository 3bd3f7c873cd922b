/*
 * Connects ProfileByQRActivity to its layout through ButterKnife. The constructor looks up each
 * bound view by id, casts it to the field's type and stores it on the activity, and gives the back
 * image and the comment button click listeners that forward to target.onClick. unbind undoes all
 * of it, nulling the fields and removing both listeners, and may run only once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

public class ProfileByQRActivity_ViewBinding implements Unbinder {
    private ProfileByQRActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131362005;
    private View view2131361861;

    @UiThread
    public ProfileByQRActivity_ViewBinding(ProfileByQRActivity target) {
        // Searches the whole window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileByQRActivity_ViewBinding(final ProfileByQRActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or the view has another type, naming
        // the field from the description string.
        target.mProfile = Utils.findRequiredViewAsType(source, R.id.img_profile_pic, "field 'mProfile'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.txt_profile_name, "field 'mName'", TextView.class);
        target.mDesgAndOrg = Utils.findRequiredViewAsType(source, R.id.txt_profile_desg_and_organization, "field 'mDesgAndOrg'", TextView.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.txt_profile_location, "field 'mLocation'", TextView.class);
        target.mSummary = Utils.findRequiredViewAsType(source, R.id.txt_summary, "field 'mSummary'", TextView.class);
        target.mEdtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'mEdtComment'", EditText.class);
        target.mCommentBox = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'mCommentBox'", RelativeLayout.class);
        target.mNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.lin_no_records_found, "field 'mNoRecordsFound'", LinearLayout.class);
        // One lookup serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        view2131362005 = view;
        // The debouncing listener ignores a second tap that lands before the main thread resets
        // it, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mProcessing = Utils.findRequiredViewAsType(source, R.id.rl_progress_layout, "field 'mProcessing'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_comment, "field 'mBtnComment' and method 'onClick'");
        target.mBtnComment = Utils.castView(view, R.id.btn_comment, "field 'mBtnComment'", Button.class);
        view2131361861 = view;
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
        ProfileByQRActivity target = this.target;
        // A second unbind fails here, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProfile = null;
        target.mName = null;
        target.mDesgAndOrg = null;
        target.mLocation = null;
        target.mSummary = null;
        target.mEdtComment = null;
        target.mCommentBox = null;
        target.mNoRecordsFound = null;
        target.img_back = null;
        target.mProcessing = null;
        target.mBtnComment = null;

        // Removing the listeners drops the references to the activity that the views held through
        // them.
        view2131362005.setOnClickListener(null);
        view2131362005 = null;
        view2131361861.setOnClickListener(null);
        view2131361861 = null;
    }
}
