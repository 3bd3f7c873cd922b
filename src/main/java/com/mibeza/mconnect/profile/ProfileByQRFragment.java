/*
 * Displays a profile passed in as fragment arguments inside HomeActivity. newInstance stores the
 * bundle as arguments and onCreate reads them back. onCreateView inflates the profile layout,
 * binds the views, has the host set up its toolbar, shows the comment box, hides the QR box and
 * fills the views from the "user" entry.
 */
package com.mibeza.mconnect.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.util.Helper;
import com.mibeza.mconnect.dashboard.HomeActivity;
import com.mibeza.mconnect.data.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileByQRFragment extends Fragment {

    @BindView(R.id.img_profile_pic)
    CircleImageView mProfile;

    @BindView(R.id.txt_profile_name)
    TextView mName;

    @BindView(R.id.txt_profile_desg_and_organization)
    TextView mDesgAndOrg;

    @BindView(R.id.txt_profile_location)
    TextView mLocation;

    @BindView(R.id.img_qr_code)
    ImageView mQrCode;

    @BindView(R.id.txt_summary)
    TextView mSummary;

    @BindView(R.id.rl_qr)
    RelativeLayout mQrBox;

    @BindView(R.id.edt_comment)
    EditText mEdtComment;

    @BindView(R.id.btn_comment)
    Button mBtnComment;

    @BindView(R.id.rl_comment)
    RelativeLayout mCommentBox;

    @BindView(R.id.lin_no_records_found)
    LinearLayout mNoRecordsFound;

    @BindView(R.id.rl_progress_layout)
    RelativeLayout mProcessing;

    private Bundle mBundle;

    /**
     * The framework recreates fragments through this no-argument constructor, so state travels in
     * the arguments instead.
     */
    public ProfileByQRFragment() {

    }

    /**
     * Arguments set here are restored when the fragment is recreated.
     */
    public static ProfileByQRFragment newInstance(Bundle bundle) {
        ProfileByQRFragment fragment = new ProfileByQRFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was built without arguments; setValues then leaves the views as
        // inflated.
        mBundle = getArguments();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);

        ((HomeActivity) getActivity()).profileScreenToolbarSetup();
        mCommentBox.setVisibility(View.VISIBLE);
        mQrBox.setVisibility(View.GONE);

        // Runs after bind, so every field it touches is already set.
        setValues();

        return view;
    }

    private void setValues() {
        if (mBundle != null && mBundle.containsKey("user")) {
            User user = mBundle.getParcelable("user");
            if (user != null) {
                mName.setText(user.getFirstName() + " " + user.getLastName());
                mDesgAndOrg.setText(Helper.checkNullAndReturnString(user.getDesignation(), " | ") +
                        "" + Helper.checkNullAndReturnString(user.getOrganization(), ""));
                mLocation.setText(Helper.checkNullAndReturnString(user.getCity(), ", ") +
                        "" + Helper.checkNullAndReturnString(user.getState(), ""));
                Helper.downloadAndSetImage(getActivity(), mProfile, user.getProfilePicture(), R.drawable.profile_default);
                mNoRecordsFound.setVisibility(View.GONE);
            } else {
                mNoRecordsFound.setVisibility(View.VISIBLE);
            }
            // Hidden only when the "user" key is present, whether or not a user was found.
            mProcessing.setVisibility(View.GONE);
        }
    }
}
