/*
 * Lets the user pick a profile photo from the camera or the gallery, accept the terms, and then
 * posts an OnClickNextEvent with a User that holds only the photo path. The dialogs are built in
 * onAttach from the attaching context. The chooser's two rows dismiss it and start RxPaparazzo,
 * which runs on the I/O scheduler. Camera and storage permissions go through Assent, which
 * onCreate and onResume point at this fragment so onRequestPermissionsResult can forward results;
 * when a permission is missing, the open method asks for it and calls itself again on a full
 * grant. The picked path is kept in mPhoto for Done and submit.
 */
package com.mibeza.mconnect.signup.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v13.app.FragmentCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.assent.Assent;
import com.afollestad.assent.AssentCallback;
import com.afollestad.assent.PermissionResultSet;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.signup.event.OnClickNextEvent;

import org.greenrobot.eventbus.EventBus;

public class AddProfilePicFragment extends Fragment implements FragmentCompat.OnRequestPermissionsResultCallback {

    @BindView(R.id.ivProfilePic)
    ImageView ivProfilePic;
    @BindView(R.id.tvAddProfilePic)
    TextView tvAddProfilePic;
    @BindView(R.id.btnSkip)
    Button btnSkip;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.tvTerms)
    TextView tvTerms;

    @BindView(R.id.chkTerms)
    AppCompatCheckBox chkTerms;
    /**
     * Rows inside the photo chooser's custom view; they are looked up once in onAttach.
     */
    private LinearLayout chooseCamera, chooseGallery;
    private MaterialDialog mPhotoChooser;
    private MaterialDialog mPhotoNotSelectedDialog;
    private Bundle mBundle;
    /**
     * Absolute path of the last picked photo. It stays null until a pick succeeds, and it is what
     * Done tests and submit sends.
     */
    private String mPhoto;
    /**
     * Request code given to Assent for each permission request this fragment makes.
     */
    private static final int REQUEST_CODE_PERMISSION = 69;

    private MaterialDialog mTermsAndConditionsDialog;

    @BindView(R.id.rl_terms_and_condition)
    RelativeLayout mTermsAndConditionView;

    public static AddProfilePicFragment newInstance() {
        return new AddProfilePicFragment();
    }

    public static AddProfilePicFragment newInstance(Bundle bundle) {
        AddProfilePicFragment fragment = new AddProfilePicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This sets the Fragment to receive the permission result callback.
        Assent.setFragment(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting it again on resume points Assent back at this fragment whenever it returns to
        // the foreground.
        Assent.setFragment(this, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The binding is cleared only when the activity is finishing, so an ordinary pause, such
        // as one caused by a permission dialog, keeps results flowing to this fragment.
        if (getActivity() != null && getActivity().isFinishing())
            Assent.setFragment(this, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to Assent, which hands them to the callback given in
        // requestPermission.
        Assent.handleResult(permissions, grantResults);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // All three dialogs are built here, before any click can need them. The not-selected
        // dialog's "Skip" calls submit and its other button reopens the chooser. The terms
        // dialog's ACCEPT ticks chkTerms.
        mPhotoChooser = new MaterialDialog.Builder(context)
                .title("Add Photo")
                .titleGravity(GravityEnum.START)
                .customView(R.layout.dialog_image_chooser, false)
                .build();
        mPhotoNotSelectedDialog = new MaterialDialog.Builder(context)
                .title("Profile Pic Not Selected")
                .content("Profile photo is not selected. If you want to add profile photo later, please click on 'Skip' button.")
                .positiveText("Skip")
                .negativeText("Add Profile Pic")
                .onPositive((dialog, which) -> submit())
                .onNegative((dialog, which) -> mPhotoChooser.show())
                .autoDismiss(true)
                .build();
        mTermsAndConditionsDialog = new MaterialDialog.Builder(context)
                .title("Terms & Conditions")
                .content("TBD")
                .positiveText("ACCEPT")
                .onPositive((dialog, which) -> chkTerms.setChecked(true))
                .autoDismiss(true)
                .build();
        // Both rows come from the chooser's custom view, and each one dismisses the chooser before
        // starting its picker.
        chooseCamera = (LinearLayout) mPhotoChooser.getCustomView().findViewById(R.id.chooseCamera);
        chooseGallery = (LinearLayout) mPhotoChooser.getCustomView().findViewById(R.id.chooseGallery);
        chooseCamera.setOnClickListener(view -> {
            mPhotoChooser.dismiss();
            openCamera();
        });
        chooseGallery.setOnClickListener(view -> {
            mPhotoChooser.dismiss();
            openGallery();
        });
    }

    private void openCamera() {
        // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted. Otherwise both are requested
        // together, and only if all are granted does openCamera run again, this time taking this
        // branch. A denial ends the flow silently.
        if (isPermissionGranted()) {
            RxPaparazzo.single(this)
                    .usingCamera()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(response -> {
                        // A null response, or any result other than RESULT_OK such as a cancel,
                        // leaves mPhoto and the image unchanged.
                        if (response == null || response.resultCode() != Activity.RESULT_OK)
                            return;

                        FileData fileData = response.data();
                        mPhoto = fileData.getFile().getAbsolutePath();
                        Log.d("PhotoPicker", "mPhoto with Camera : " + mPhoto);
                        // The result may come on an I/O thread; views are touched on the main one.
                        getActivity().runOnUiThread(() -> ivProfilePic.setImageURI(Uri.parse(mPhoto)));
                    });
        } else {
            requestPermission((PermissionResultSet result) -> {
                if (result.allPermissionsGranted()) {
                    openCamera();
                }
            });
        }
    }

    private void openGallery() {
        if (isPermissionGranted()) {
            RxPaparazzo.single(this)
                    .usingGallery()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(response -> {
                        // Unlike the camera path, the gallery path reads the file inside the UI
                        // runnable, and any exception there is caught and logged instead of
                        // escaping.
                        if (response == null)
                            return;
                        if (response.resultCode() == Activity.RESULT_OK) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        FileData fileData = response.data();
                                        mPhoto = fileData.getFile().getAbsolutePath();
                                        Uri selectedimg = Uri.parse(mPhoto);
                                        ivProfilePic.setImageURI(selectedimg);
                                    } catch (Exception e) {
                                        Log.e("TAG", e.getMessage());
                                    }
                                }
                            });
                        }
                    });
        } else {
            // Same permission flow as the camera: request both, and retry openGallery only when
            // all are granted.
            requestPermission((PermissionResultSet result) -> {
                if (result.allPermissionsGranted()) {
                    openGallery();
                }
            });
        }
    }

    /**
     * True only when both CAMERA and WRITE_EXTERNAL_STORAGE are already granted.
     */
    private boolean isPermissionGranted() {
        return Assent.isPermissionGranted(Assent.CAMERA) &&
                Assent.isPermissionGranted(Assent.WRITE_EXTERNAL_STORAGE);
    }

    public void requestPermission(AssentCallback callback) {
        Assent.requestPermissions(callback, REQUEST_CODE_PERMISSION,
                Assent.CAMERA, Assent.WRITE_EXTERNAL_STORAGE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_profile_pic, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Skip submits whatever mPhoto holds, even null. Done with no photo first shows the
     * not-selected dialog, whose "Skip" button also leads to submit.
     */
    @OnClick({R.id.tvTerms, R.id.btnDone, R.id.btnSkip, R.id.ivProfilePic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivProfilePic:
                mPhotoChooser.show();
                break;
            case R.id.btnSkip:
                submit();
                break;
            case R.id.btnDone:
                if (TextUtils.isEmpty(mPhoto)) {
                    mPhotoNotSelectedDialog.show();
                } else {
                    submit();
                }
                break;
            case R.id.tvTerms:
                mTermsAndConditionsDialog.show();
                break;
        }
    }

    private void submit() {
        // The terms checkbox gates both paths: when it is unticked, a Toast shows and nothing is
        // posted. When it is ticked, the User carries only the photo path, which may be null, and
        // goes out with the string "profile_pic".
        if (!chkTerms.isChecked()) {
            Toast.makeText(getActivity(), "Please agree to the Terms & Conditions", Toast.LENGTH_LONG).show();
        } else {
            User user = new User();
            user.setProfilePicture(mPhoto);
            EventBus.getDefault().post(new OnClickNextEvent("profile_pic", user));
        }
    }
}
