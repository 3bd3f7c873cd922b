/*
 * Shows the profile of a user handed over in the launch intent and lets the viewer attach a
 * comment and add that user to their own network. onCreate binds the views and reads the extras,
 * then setValues fills the screen and keeps the user in mUser. The comment button builds an
 * AddToMyNetworkRequest from the ids kept in Prefs and from mUser, and runs AddToMyNetworkUseCase
 * with an inner subscriber. The progress overlay is shown before the request and hidden by the
 * subscriber, which reports the outcome in a toast.
 */
package com.mibeza.mconnect.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.base.BaseActivity;
import com.mibeza.mconnect.core.executors.BackgroundThread;
import com.mibeza.mconnect.core.executors.UIThread;
import com.mibeza.mconnect.core.util.Helper;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.profile.model.AddToMyNetworkRequest;
import com.mibeza.mconnect.profile.model.AddToMyNetworkResponse;
import com.mibeza.mconnect.profile.usecase.AddToMyNetworkUseCase;

import rx.Subscriber;

import timber.log.Timber;

public class ProfileByQRActivity extends BaseActivity {

    @BindView(R.id.img_profile_pic)
    ImageView mProfile;

    @BindView(R.id.txt_profile_name)
    TextView mName;

    @BindView(R.id.txt_profile_desg_and_organization)
    TextView mDesgAndOrg;

    @BindView(R.id.txt_profile_location)
    TextView mLocation;

    @BindView(R.id.txt_summary)
    TextView mSummary;

    @BindView(R.id.btn_comment)
    Button mBtnComment;

    @BindView(R.id.edt_comment)
    EditText mEdtComment;

    @BindView(R.id.rl_comment)
    RelativeLayout mCommentBox;

    @BindView(R.id.lin_no_records_found)
    LinearLayout mNoRecordsFound;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.rl_progress_layout)
    RelativeLayout mProcessing;

    /**
     * Launch extras; null when the intent carried none, in which case setValues fills nothing.
     */
    Bundle mBundle;
    private AddToMyNetworkUseCase addToMyNetworkUseCase;

    /**
     * Stays null unless the extras hold a non-null user under "user"; the comment button checks it
     * before sending.
     */
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_by_qr);
        ButterKnife.bind(this);

        mBundle = getIntent().getExtras();
        mCommentBox.setVisibility(View.VISIBLE);

        // Must follow ButterKnife.bind, since the view fields are null until then.
        setValues();
    }

    private void setValues() {
        if (mBundle != null && mBundle.containsKey("user")) {
            mUser = mBundle.getParcelable("user");
            if (mUser != null) {
                // String concatenation turns a null first or last name into the text "null".
                mName.setText(mUser.getFirstName() + " " + mUser.getLastName());
                mDesgAndOrg.setText(Helper.checkNullAndReturnString(mUser.getDesignation(), " | ") +
                        "" + Helper.checkNullAndReturnString(mUser.getOrganization(), ""));
                mLocation.setText(Helper.checkNullAndReturnString(mUser.getCity(), ", ") +
                        "" + Helper.checkNullAndReturnString(mUser.getState(), ""));

                Helper.downloadAndSetImage(this, mProfile, mUser.getProfilePicture(), R.mipmap.profile_120x120);

                mSummary.setText(Helper.checkNullAndReturnString(mUser.getUserSummary(), ""));
                mNoRecordsFound.setVisibility(View.GONE);
            } else {
                mNoRecordsFound.setVisibility(View.VISIBLE);
            }
            // Hidden whether or not a user was found, but only when the "user" key exists.
            mProcessing.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_back,R.id.btn_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_comment:
                // String.valueOf gives "null" for a null Editable. A comment of only spaces is not
                // empty, so it is still sent. Without a shown user there is nobody to add.
                String mComment = String.valueOf(mEdtComment.getText());

                if (! TextUtils.isEmpty(mComment) && mUser != null)
                    addToMyNetwork(mComment);

                break;
        }
    }

    private void addToMyNetwork(String mComment) {
        // Both ids fall back to -1 when Prefs has no value, and -1 is then sent as is.
        int userId = Prefs.getInt("userId", -1);
        int confId = Prefs.getInt("conferenceId", -1);

        AddToMyNetworkRequest request = new AddToMyNetworkRequest();
        request.setmUserId(userId);

        // A null id or email on the shown user is simply not set on the request.
        if (mUser.getUserId() != null)
            request.setAddedUserId(mUser.getUserId());

        if (mUser.getEmailId() != null)
            request.setEmailAddress(mUser.getEmailId());

        request.setConferenceId(confId);
        request.setNetworkDetail(mComment);

        Timber.d(request.toString());

        // A new use case is built for every send, from a background executor, a UI executor and
        // this request.
        addToMyNetworkUseCase = new AddToMyNetworkUseCase(new BackgroundThread(), new UIThread(), request);
        // Shown before execute, so that the subscriber's hide, which can come right after, is not
        // overwritten.
        mProcessing.setVisibility(View.VISIBLE);
        addToMyNetworkUseCase.execute(new AddToMyNetworkProfileByQRSubscriber());

    }



    /**
     * Under the RxJava contract a successful call delivers onNext and then onCompleted, while a
     * failure delivers only onError.
     */
    private class AddToMyNetworkProfileByQRSubscriber extends Subscriber<AddToMyNetworkResponse> {
        @Override
        public void onCompleted() {
            // Runs after onNext, whatever status it saw, and opens Dashboard1Activity with the
            // callNetworkList extra.
            Intent intent = new Intent(ProfileByQRActivity.this, Dashboard1Activity.class);
            intent.putExtra("callNetworkList", "callTheList");
            startActivity(intent);
        }

        @Override
        public void onError(Throwable e) {
            // On failure the overlay is hidden and the error logged; no message is shown on
            // screen.
            mProcessing.setVisibility(View.GONE);
            Timber.e(e);
        }

        @Override
        public void onNext(AddToMyNetworkResponse mResponse) {
            mProcessing.setVisibility(View.GONE);
            Timber.i(mResponse.toString());

            String mStatus = mResponse.getStatus();

            // Compared ignoring case, so "SUCCESS" passes; a null or empty status falls to the
            // else branch.
            if (!TextUtils.isEmpty(mStatus) && mStatus.equalsIgnoreCase("success")) {
                Toast.makeText(ProfileByQRActivity.this, mResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                onBackPressed();
            } else {
                String mError = mResponse.getError();
                String mMessage = mResponse.getData().getMessage();
                // The error text is shown when present; otherwise the message from the data part
                // is shown.
                Toast.makeText(ProfileByQRActivity.this, mError != null ? mError : mMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
