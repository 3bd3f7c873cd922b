/*
 * Hosts the app's main screens in one fragment container and swaps them in response to
 * OnClickNextScreen events, which arrive through the default EventBus while the activity is
 * started. The public toolbar-setup methods let each screen retitle and recolor the shared toolbar
 * and choose which of its icons are visible. One click handler routes the toolbar icons and
 * floating buttons to four actions: a QR scanner that opens a profile for a scanned user, a
 * cab-app launcher, back navigation, and a request that emails the network list. The cached user
 * is read as JSON from preferences under "user".
 */
package com.mibeza.mconnect.dashboard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.conference.SessionFragment;
import com.mibeza.mconnect.conference.TalkDetailsFragment;
import com.mibeza.mconnect.core.base.BaseActivity;
import com.mibeza.mconnect.data.model.Conference;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.mynetwork.model.MyNetworkExcelResponse;
import com.mibeza.mconnect.network.MConnectApiService;
import com.mibeza.mconnect.profile.ProfileByQRActivity;
import com.mibeza.mconnect.profile.ProfileByQRFragment;
import com.mibeza.mconnect.profile.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeActivity extends BaseActivity
{
    boolean isTwitterInstalled;
    /**
     * Starts empty, so the getter never returns null unless setConferenceList is given null; the
     * setter keeps the list it is passed as is.
     */
    private List<Conference> mConferenceList = new ArrayList<>();
    @BindView(R.id.progressLayout)
    RelativeLayout progressLayout;
    @BindView(R.id.tb_home)
    Toolbar mToolbar;
    @BindView(R.id.txt_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.img_dashboard_notification)
    ImageView mDashboardNotification;
    @BindView(R.id.img_back)
    ImageView mBack;
    @BindView(R.id.img_scan_qr)
    ImageView mScanQr;
    @BindView(R.id.img_scan_qr_white)
    ImageView mScanQrWhite;
    @BindView(R.id.img_conferecne_cab)
    ImageView mCab;
    @BindView(R.id.fab_menu)
    FloatingActionMenu mFabMenu;
    @BindView(R.id.fab_scan)
    FloatingActionButton mFabScanQR;
    @BindView(R.id.fab_car_booking)
    FloatingActionButton mFabCarBooking;
    @BindView(R.id.img_email)
    ImageView mEmail;

    /**
     * Public so hosted fragments can reach the notification icon. Among the setup methods, only
     * dashboardScreenToolbarSetup makes it visible.
     */
    public ImageView getDashboardNotification() {
        return mDashboardNotification;
    }

    public void setmDashboardNotification(ImageView mDashboardNotification) {
        this.mDashboardNotification = mDashboardNotification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        ButterKnife.bind(this);
        // The first fragment is added without a back-stack entry, so pressing back on the
        // dashboard leaves the activity, while later screens pop back to it. A recreated activity
        // gets its screens back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.dashboard_fragment_container, DashboardFragment.newInstance()).commit();
        }

        // The cab icon, floating menu and white QR icon start hidden, and the toolbar-setup
        // methods decide what each screen shows; none of them shows the cab icon or the menu
        // again.
        mCab.setVisibility(View.GONE);

        // Lets a tap outside the expanded menu close it.
        mFabMenu.setClosedOnTouchOutside(true);
        mFabMenu.setVisibility(View.GONE);

        mScanQrWhite.setVisibility(View.GONE);

        mCab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    public List<Conference> getConferenceList() {
        return mConferenceList;
    }

    public void setConferenceList(List<Conference> conferenceList) {
        mConferenceList = conferenceList;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits screen-change events to the visible
        // period; events posted while the activity is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Turns a screen key into a fragment and passes it to replaceFragment, so each change also
     * pushes a back-stack entry and back returns to the previous screen. The key must not be null,
     * because a switch on a null string throws NullPointerException. EventBus calls this on the
     * posting thread by default, so events should be posted from the main thread for the fragment
     * transaction. Any unknown key pushes a new dashboard on top of the stack.
     */
    @Subscribe
    public void onEvent(OnClickNextScreen event)
    {
        // Kept as is for "network_list", which sets no fragment, so that key puts this empty
        // Fragment in the container.
        Fragment fragment = new Fragment();
        switch (event.getScreen())
        {
            case "session":


                fragment = SessionFragment.newInstance(event.getBundle());
                break;

            case "conference_details":

                fragment = TalkDetailsFragment.newInstance(event.getBundle());
                break;

            case "profile":
                fragment = ProfileFragment.newInstance();
                break;

            case "user_details":
                fragment = ProfileByQRFragment.newInstance(event.getBundle());
                break;

            case "network_list":
                break;

            default:
                fragment = DashboardFragment.newInstance();
                break;
        }

        replaceFragment(fragment,null);
    }

    /**
     * The only setup that shows the notification icon and the dark QR icon while hiding back and
     * email; it uses the conference bar color. hideMenuButton(false) hides the floating button
     * without animation.
     */
    public void dashboardScreenToolbarSetup()
    {
        setupToolbar(getResources().getString(R.string.conference_title),
               getResources().getColor(R.color.white),
               getResources().getColor(R.color.conference_top_color));

        mDashboardNotification.setVisibility(View.VISIBLE);
        mCab.setVisibility(View.GONE);
        mBack.setVisibility(View.GONE);
        mEmail.setVisibility(View.GONE);
        mScanQr.setVisibility(View.VISIBLE);
        mScanQrWhite.setVisibility(View.GONE);

        // setImageTint takes a color resource ID here, not a resolved color value.
        setImageTint(mDashboardNotification,R.color.secondary_text);

        mFabMenu.setVisibility(View.GONE);
        mFabMenu.hideMenuButton(false);



    }

    /**
     * Network-list variant and the only setup that shows the email icon, whose click calls
     * emailMyNetworkList. Like the profile and conference variants, it swaps the dark QR icon for
     * the white one; both QR icons lead to startScanner.
     */
    public void restScreensToolbarSetup() {

        setupToolbar(getResources().getString(R.string.my_network_title),
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.profile_top_color));

        setupQRAndBackIcon();

        mEmail.setVisibility(View.VISIBLE);
        mScanQr.setVisibility(View.GONE);
        mScanQrWhite.setVisibility(View.VISIBLE);
    }

    /**
     * Differs from the conference variant only in its fixed profile title and profile bar color.
     */
    public void profileScreenToolbarSetup()
    {
        setupToolbar(getResources().getString(R.string.profile_title),
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.profile_top_color));

        setupQRAndBackIcon();
        mEmail.setVisibility(View.GONE);
        mScanQr.setVisibility(View.GONE);
        mScanQrWhite.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the title from the caller, so a conference screen can show its own name; the bar uses
     * the conference color.
     */
    public void conferenceScreenToolbarSetup(String titleText)
    {
        setupToolbar(titleText,
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.conference_top_color));

        setupQRAndBackIcon();
        mEmail.setVisibility(View.GONE);
        mScanQr.setVisibility(View.GONE);
        mScanQrWhite.setVisibility(View.VISIBLE);

    }



    /**
     * Replaces whatever fragment the container holds and records the change under tag, which may
     * be null for an unnamed entry; popping the entry restores the previous fragment. commit()
     * applies the change asynchronously on the main thread.
     */
    protected void replaceFragment(Fragment fragment, String tag)
    {
        getSupportFragmentManager().beginTransaction().replace(R.id.dashboard_fragment_container, fragment).addToBackStack(tag).commit();
    }

    /**
     * Both colors are resolved color values, such as the results of getColor, not resource IDs.
     */
    public void setupToolbar(String titleText, int titleColor, int toolbarColor)
    {
        mToolbarTitle.setText(titleText);
        mToolbarTitle.setTextColor(titleColor);
        mToolbar.setBackgroundColor(toolbarColor);
    }

    /**
     * Takes a color resource ID and resolves it to a ColorStateList. DrawableCompat.wrap makes the
     * image's drawable tintable on older API levels, and the wrapped drawable must be set back on
     * the view for the tint to show. The view must already hold a drawable.
     */
    public void setImageTint(ImageView imageView, int color)
    {
        ColorStateList csl = AppCompatResources.getColorStateList(this, color);

        Drawable drawable = DrawableCompat.wrap(imageView.getDrawable());
        DrawableCompat.setTintList(drawable, csl);
        imageView.setImageDrawable(drawable);
    }

    @OnClick({ R.id.fab_car_booking, R.id.img_conferecne_cab, R.id.fab_scan, R.id.img_scan_qr, R.id.img_scan_qr_white, R.id.img_back ,R.id.img_email, R.id.img_dashboard_notification})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.fab_car_booking:
            case R.id.img_conferecne_cab:

                launchCabApp();
                // Closes the floating menu with animation after the action so it is not left
                // expanded on return.
                mFabMenu.close(true);
                break;

            case R.id.fab_scan:
            case R.id.img_scan_qr:
            case R.id.img_scan_qr_white:
                startScanner();
                mFabMenu.close(true);
                break;

            case R.id.img_back:
                // Takes the same path as the system back key: it pops the last fragment from the
                // back stack, or leaves the activity when only the dashboard is left.
                onBackPressed();
                break;

            case R.id.img_email:
                emailMyNetworkList();
                break;
        }
    }

    /**
     * Asks the API to email the network list for the cached user. An empty "user" preference
     * parses to null, and then no request is made. The call runs on a new thread and its result is
     * observed on the main thread, because both handlers show toasts. A status of "FAIL" in any
     * letter case shows a fixed message, any other status shows the server's message, and a stream
     * error shows the exception's message.
     */
    private void emailMyNetworkList() {

        User user = new Gson().fromJson(Prefs.getString("user", ""), User.class);
        if (user != null) {

            // The user and conference IDs go through String.valueOf so that all three arguments
            // are passed as strings.
            MConnectApiService.getInstance().getApi().getMyNetworkExcelInMail(String.valueOf(user.getUserId()),user.getEmailId(),String.valueOf(user.getConferenceId()))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<MyNetworkExcelResponse>() {
                        @Override
                        public void call(MyNetworkExcelResponse response) {
                            if(response.getStatus().equalsIgnoreCase("FAIL")) {
                                Toast.makeText(HomeActivity.this, "Failed to login", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(HomeActivity.this, response.getData().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }, e -> Toast.makeText(HomeActivity.this, e.getMessage(), Toast.LENGTH_LONG).show());
        }}

    /**
     * Configures a back-camera scanner that reads QR codes only, with autofocus, a beep on
     * detection and a centered tracker, then starts it; the result listener handles each decoded
     * code. Any exception thrown while building or starting the scanner is caught and shown as a
     * short toast with its message.
     */
    public void startScanner()
    {
        try
        {
            final MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
                    .withActivity(HomeActivity.this)
                    .withEnableAutoFocus(true)
                    .withBleepEnabled(true)
                    .withBackfacingCamera()
                    .withOnlyQRCodeScanning()
                    .withCenterTracker()
                    .withText("Scanning...")
                    .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                        @Override
                        public void onResult(Barcode barcode) {

                            // Logs the raw payload before it is parsed.
                            Log.d("QR value", barcode.rawValue);
                            // The payload is read as a User in JSON form, the same shape cached
                            // under "user". An empty payload parses to null, and a payload that is
                            // not a JSON user (such as a web link) counts as null; both show the
                            // invalid-code message.
                            User user = null;
                            try {
                                user = new Gson().fromJson(barcode.rawValue, User.class);
                            } catch (JsonSyntaxException e) {
                                // user stays null
                            }
                            if (user != null)
                            {
                                Bundle bundle = new Bundle();
                                // The parsed User goes to ProfileByQRActivity as a Parcelable
                                // extra under the key "user", which putParcelable requires User to
                                // implement.
                                bundle.putParcelable("user", user);
                                Intent intent = new Intent(HomeActivity.this, ProfileByQRActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {

                                Toast.makeText(HomeActivity.this, getResources().getString(R.string.not_valid_qr_code), Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .build();

            materialBarcodeScanner.startScan();
        } catch(Exception ex)
        {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Parses a payload the same way as the scanner listener but shows the user inside this
     * activity's container, with a back-stack entry, instead of in a separate activity. Unlike the
     * listener, it does not catch JsonSyntaxException, so a payload that is not JSON lets the
     * exception propagate.
     */
    private void userDetailsScreen(String rawValue)
    {
        User user = new Gson().fromJson(rawValue, User.class);
        if (user != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("user", user);
            replaceFragment(ProfileByQRFragment.newInstance(bundle), null);
        }
    }



    /**
     * Having either cab app installed is enough for the chooser, which offers both rows. Tapping
     * the row of an app that is not installed does nothing, because launchApp gets no launch
     * intent for it.
     */
    public void launchCabApp() {

        // The two package-name checks decide whether the chooser or the store prompt below is
        // shown.
        boolean isOlaInstalled = checkAppInstalledOrNot("com.olacabs.customer");
        boolean isUberInstalled = checkAppInstalledOrNot("com.ubercab");

        if (isOlaInstalled || isUberInstalled) {
            showAppChooserDialog();
        } else {
            // Neither cab app is installed: offer to open the store page
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Do you want to download and install cab booking app from play store?")
                    .setPositiveButton("Yes", mDialogListener)
                    .setNegativeButton("No", mDialogListener)
                    .show();
        }
    }

    /**
     * Shared by both buttons of the store prompt, which it tells apart by which. Yes opens the
     * store page of the first cab package through ACTION_VIEW, so the system hands it to whatever
     * app handles that link; No only dismisses the dialog.
     */
    DialogInterface.OnClickListener mDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.olacabs.customer")));
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dialogInterface.dismiss();
                    break;
            }
        }
    };

    /**
     * The argument is a package name. getLaunchIntentForPackage returns null when the package is
     * not installed or has no launcher activity, and then nothing starts.
     */
    private void launchApp(String uri)
    {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(uri);
        if (launchIntent != null) {
            startActivity(launchIntent);
        }
    }

    /**
     * Takes a package name and reports whether the package manager knows it: getPackageInfo throws
     * NameNotFoundException for an unknown package, which maps to false.
     */
    private boolean checkAppInstalledOrNot(String uri)
    {
        PackageManager packageManager = getPackageManager();
        boolean app_installed = false;
        try
        {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch(PackageManager.NameNotFoundException e)
        {
            app_installed = false;
        }

        return app_installed;
    }

    /**
     * Shows a plain dialog with one row per cab app. The rows are looked up after setContentView,
     * since findViewById on the dialog can only find them once its layout is set; each row
     * launches its package and then closes the dialog.
     */
    private void showAppChooserDialog() {

        final Dialog dialog = new Dialog(HomeActivity.this);
        dialog.setContentView(R.layout.dialog_cab_chooser);
        dialog.show();

        LinearLayout mOla = (LinearLayout) dialog.findViewById(R.id.lin_ola);

        mOla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchApp("com.olacabs.customer");
                dialog.dismiss();
            }
        });

        LinearLayout mUber = (LinearLayout) dialog.findViewById(R.id.lin_uber);

        mUber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchApp("com.ubercab");
                dialog.dismiss();
            }
        });
    }

    /**
     * Shared base for every non-dashboard setup: it hides the notification and cab icons, shows
     * the back icon tinted white, and hides and closes the floating menu. Callers then choose the
     * email and QR icons themselves.
     */
    private void setupQRAndBackIcon()
    {
        mDashboardNotification.setVisibility(View.GONE);
        mCab.setVisibility(View.GONE);

        mBack.setVisibility(View.VISIBLE);
        setImageTint(mBack,R.color.white);

        mFabMenu.setVisibility(View.GONE);
        mFabMenu.close(true);
    }

}
