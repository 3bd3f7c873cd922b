/*
 * Collects a signup user's basic profile (names, email, organisation, designation and an optional
 * photo) and passes it on through EventBus. A sticky ShowUserDataEvent prefills the form and loads
 * an existing picture with Glide. The Next button checks the required fields, then posts an
 * OnClickNextEvent tagged "basic" that carries a new User built from the form. The photo comes
 * from a camera-or-gallery dialog built in onAttach and handled by RxPaparazzo. Both pickers first
 * need camera and storage permission through Assent. The chosen file path is shared through mPhoto
 * between the pickers, onActivityResult and the Next handler.
 */
package com.mibeza.mconnect.signup.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v13.app.FragmentCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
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
import butterknife.OnClick;

import com.afollestad.assent.Assent;
import com.afollestad.assent.AssentCallback;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.signup.event.OnClickNextEvent;
import com.mibeza.mconnect.signup.event.ShowUserDataEvent;

import io.reactivex.schedulers.Schedulers;

import java.io.FileDescriptor;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasicDetailsFragment extends Fragment implements FragmentCompat.OnRequestPermissionsResultCallback {

    /**
     * Request code Assent uses when it asks for camera and storage permission in one request; the
     * answer comes back through onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_PERMISSION = 69;
    @BindView(R.id.ivProfilePic)
    ImageView ivProfilePic;
    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etOrganisation)
    EditText etOrganisation;
    @BindView(R.id.etDesignation)
    EditText etDesignation;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.upload_pic)
    RelativeLayout upload_pic;
    @BindView(R.id.txtUpload)
    TextView txtUpload;
    /**
     * Absolute file path of the captured or picked photo; it stays null until a picker succeeds
     * and is copied into the User as is on Next.
     */
    private String mPhoto;

    /**
     * Dialog built in onAttach because it needs a Context; its custom layout provides the camera
     * and gallery rows held below.
     */
    private MaterialDialog mPhotoChooser;

    private LinearLayout chooseCamera, chooseGallery;

    public static BasicDetailsFragment newInstance() {
        return new BasicDetailsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basic_details, container, false);
        // Points Assent at this fragment so permission checks and requests run against it; onStart
        // and onResume repeat the call, binding it again each time the fragment comes back.
        Assent.setFragment(this, this);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Assent.setFragment(this, this);
        // Registering in onStart delivers any sticky ShowUserDataEvent right away on the main
        // thread, after onCreateView has bound the views it writes to.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Assent.setFragment(this, this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void postOnClickNextEvent(OnClickNextEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Because the event is sticky, the last one posted arrives even if it was posted before this
     * fragment existed. Null or whitespace-only values are skipped, so a first name of "  " leaves
     * the field as it was. Email is not among the prefilled fields.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShowUserDataEvent event) {
        User user = event.getUser();

        if (user.getFirstName() != null && !TextUtils.isEmpty(user.getFirstName().trim()))
            etFirstName.setText(user.getFirstName());

        if (user.getLastName() != null && !TextUtils.isEmpty(user.getLastName().trim()))
            etLastName.setText(user.getLastName());

        if (user.getOrganization() != null && !TextUtils.isEmpty(user.getOrganization().trim()))
            etOrganisation.setText(user.getOrganization());

        if (user.getDesignation() != null && !TextUtils.isEmpty(user.getDesignation().trim()))
            etDesignation.setText(user.getDesignation());

        if (user.getProfilePicture() != null && !TextUtils.isEmpty(user.getProfilePicture().trim()))
            setProfileImage(user.getProfilePicture());
    }

    /**
     * Checks first name, last name, organisation and designation in that order and stops at the
     * first empty one, so only that field gets an error. Text is not trimmed, so a single space
     * passes. Email is not checked.
     */
    private boolean validate() {
        boolean isValidated = false;

        if (TextUtils.isEmpty(String.valueOf(etFirstName.getText()))) {
            etFirstName.setError("Please enter first name");
        } else if (TextUtils.isEmpty(String.valueOf(etLastName.getText()))) {
            etLastName.setError("Please enter last name");
        } else if (TextUtils.isEmpty(String.valueOf(etOrganisation.getText()))) {
            etOrganisation.setError("Please enter organisation");
        } else if (TextUtils.isEmpty(String.valueOf(etDesignation.getText()))) {
            etDesignation.setError("Please enter designation");
        } else {
            isValidated = true;
        }
        return isValidated;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to Assent, which then runs the AssentCallback given to
        // requestPermission.
        Assent.handleResult(permissions, grantResults);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mPhotoChooser = new MaterialDialog.Builder(context)
                .title("Add Photo")
                .titleGravity(GravityEnum.START)
                .customView(R.layout.dialog_image_chooser, false)
                .build();
        // Looked up once per attach; each listener dismisses the dialog before it starts its
        // picker.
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

    @OnClick({R.id.btnNext, R.id.upload_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            // A User is built only after validate passes. Its photo is mPhoto, which may still be
            // null if no photo was chosen.
            case R.id.btnNext:
                boolean isValid = validate();
                if (isValid) {
                    User user = new User();
                    user.setFirstName(etFirstName.getText().toString());
                    user.setLastName(etLastName.getText().toString());
                    user.setEmailId(etEmail.getText().toString());
                    user.setOrganization(etOrganisation.getText().toString());
                    user.setDesignation(etDesignation.getText().toString());
                    user.setProfilePicture(mPhoto);

                    postOnClickNextEvent(new OnClickNextEvent("basic", user));
                }
                break;
            case R.id.upload_pic:
                // Hides the upload hint before the chooser opens.
                txtUpload.setVisibility(View.GONE);
                mPhotoChooser.show();
                break;
        }
    }

    private void openCamera() {


        if (isPermissionGranted()) {
            // Captures one photo with the camera, with the work subscribed on the io scheduler. A
            // null or non-OK response returns early and leaves mPhoto as it was.
            RxPaparazzo.single(this)
                    .usingCamera()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(response -> {
                        if (response == null || response.resultCode() != Activity.RESULT_OK)
                            return;

                        FileData fileData = response.data();
                        mPhoto = fileData.getFile().getAbsolutePath();
                        Log.d("PhotoPicker", "mPhoto with Camera : " + mPhoto);
                        // The result may come on an I/O thread; views are touched on the main one.
                        getActivity().runOnUiThread(() -> ivProfilePic.setImageURI(Uri.parse(mPhoto)));
                    });

        } else {
            // Ask for the permissions, then retry once they are granted
            requestPermission(result -> {
                // Calling openCamera again checks isPermissionGranted once more, so the camera
                // starts only when both permissions are held; a denial ends without any message.
                if (result.allPermissionsGranted()) {
                    openCamera();
                }
            });
        }
    }


    private void openGallery() {


        if (isPermissionGranted()) {

            // Same flow as openCamera but picks from the gallery. Here both the path update and
            // the image update run on the UI thread, and any exception there is only logged.
            RxPaparazzo.single(this)
                    .usingGallery()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(response -> {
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

        } else{
            requestPermission(result -> {
                if (result.allPermissionsGranted()) {
                    openGallery();
                }
            });
        }
    }

    /**
     * Request code that links setImageFromGallery's ACTION_PICK intent to its result in
     * onActivityResult.
     */
    private static int RESULT_LOAD_IMAGE = 1;

    /**
     * Starts the system picker for images in external storage; the chosen content URI comes back
     * to onActivityResult.
     */
    private void setImageFromGallery() {
        Intent i = new Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, RESULT_LOAD_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on this request code with an OK result and a non-null intent; any other result
        // passes to super alone.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            // Turns the returned content URI into a file path by reading the MediaStore DATA
            // column from the first row of the query result.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();

            mPhoto = picturePath;
            Log.d("PhotoPicker", "mPhoto with Gallery : " + mPhoto);
            ivProfilePic.setImageURI(Uri.parse(mPhoto));
        }
    }

    /**
     * Opens the URI read-only, decodes the full-size bitmap and closes the descriptor. The result
     * is whatever BitmapFactory returns, which is null for data it cannot decode.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getActivity().getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    private boolean isPermissionGranted() {
        // Both pickers share this check, so the gallery also needs the camera permission.
        return Assent.isPermissionGranted(Assent.CAMERA) && Assent.isPermissionGranted(Assent.WRITE_EXTERNAL_STORAGE);
    }

    public void requestPermission(AssentCallback callback) {
        // Asks for both permissions in one request; the callback receives the combined result.
        Assent.requestPermissions(callback, REQUEST_CODE_PERMISSION, Assent.CAMERA, Assent.WRITE_EXTERNAL_STORAGE);
    }

    private void setProfileImage(String imageURL) {
        // Shows a half-size thumbnail first, then the full image fitted to the view. It falls back
        // to the default profile mipmap on error and caches the image on disk with
        // DiskCacheStrategy.ALL.
        Glide.with(this)
                .load(imageURL)
                .fitCenter()
                .error(getActivity().getResources().getDrawable(R.mipmap.profile_120x120))
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivProfilePic);
    }
}
