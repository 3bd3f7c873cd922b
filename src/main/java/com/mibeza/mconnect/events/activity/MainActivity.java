/*
 * Shows a conference's two days of sessions as tabs and lets the user scan a QR code from the
 * toolbar. onCreate shows a progress overlay and starts getEvent, which fetches conference 1; when
 * a body arrives, both session lists are stored and setupViewPager builds one fragment tab per
 * list. A scan result comes back through onActivityResult to processQRScannerOutput, which either
 * shows a stall's solution details in the frame container or opens a user profile screen.
 */
package com.mibeza.mconnect.events.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.util.Helper;
import com.mibeza.mconnect.core.util.QRCodeScannerActivity;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.events.datamodel.ConferenceDataModel;
import com.mibeza.mconnect.events.datamodel.SessionDataModel;
import com.mibeza.mconnect.events.fragment.SampleOneFragment;
import com.mibeza.mconnect.events.fragment.SampleTwoFragment;
import com.mibeza.mconnect.events.network.MIDemoApi;
import com.mibeza.mconnect.events.network.MIDemoService;
import com.mibeza.mconnect.profile.ProfileByQRActivity;
import com.mibeza.mconnect.solutionscape.SolutionDetailsFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    private final static String TAG = MainActivity.class.getSimpleName();
    private final static int REQUEST_CODE_CAMERA_PERMISSION = 101;
    private TextView textViewSessionTitle, textViewSessionLocation;
    private Typeface typefaceTitle, typefaceLocation;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    private ViewPagerAdapter mAdapter;
    MIDemoApi miDemoApi;
    @BindView(R.id.progressLayout1)
    RelativeLayout progressLayout1;
    /**
     * Set from the conference response; setupViewPager reads both and needs each to hold at least
     * one session.
     */
    List<SessionDataModel> sessionOneList;
    List<SessionDataModel> sessionTwoList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before progressLayout1 is touched on the next line, since binding is what
        // assigns that field.
        ButterKnife.bind(MainActivity.this);
        progressLayout1.setVisibility(View.VISIBLE);
        // Starts the request before viewPager is assigned below; the response handler passes the
        // viewPager field to setupViewPager, so that field must be set by the time the response is
        // handled.
        getEvent();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        textViewSessionTitle = (TextView) findViewById(R.id.textViewEventSessionTitle);
        textViewSessionLocation = (TextView) findViewById(R.id.textViewEventSessionLocation);

        // Inflated with a null parent and then added to the toolbar with fill-parent params, so
        // the toolbar hosts the custom back and scan icons.
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT);

        toolbar.addView(mCustomView, layout);

        ImageView imageViewBack = (ImageView) mCustomView.findViewById(R.id.customBack);
        ImageView imageViewScan = (ImageView) mCustomView.findViewById(R.id.customScan);

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imageViewScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchQRCodeScannerActivity();
            }
        });
        // The custom view takes the place of the default title and up arrow, so the built-in ones
        // are turned off once the toolbar becomes the action bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // TabLayout follows the pager's adapter, so tabs appear when setupViewPager sets one and
        // are labelled by its getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorBlue));


    }

    /**
     * Requests conference id 1 asynchronously. On a body, both session lists are stored, tabs are
     * built and the overlay hidden; on a network error or an empty body, a toast is shown and the
     * overlay hidden, leaving the pager with no tabs.
     */
    public void getEvent() {
        miDemoApi = MIDemoService.getClient().create(MIDemoApi.class);
        Call<ConferenceDataModel> call = miDemoApi.doGetConference(1);
        call.enqueue(new Callback<ConferenceDataModel>() {
            @Override
            public void onResponse(Call<ConferenceDataModel> call, Response<ConferenceDataModel> response) {
                int statusCode = response.code();
                Log.d("success MESSAGE-->", "" + statusCode);
                // An error status has no body: it is handled as a failure.
                if (response.body() == null) {
                    // Reusing onFailure keeps one path for errors; for example a 404 reaches it
                    // with the message "HTTP 404".
                    onFailure(call, new IOException("HTTP " + statusCode));
                    return;
                }
                sessionOneList = response.body().getDataOneList();
                sessionTwoList = response.body().getDataTwoList();
                setupViewPager(viewPager);
                progressLayout1.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ConferenceDataModel> call, Throwable t) {
                Toast.makeText(MainActivity.this, "onFailure", Toast.LENGTH_SHORT).show();
                Log.d("ERROR MESSAGE-->", "" + t.getMessage());
                progressLayout1.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds two tabs in fixed order, day one from sessionOneList and day two from sessionTwoList.
     * Each title is the formatted event date of the list's first element, so get(0) throws on an
     * empty list. A new adapter is made on each call, replacing any earlier one.
     */
    private void setupViewPager(ViewPager viewPager) {
        String date1 = Helper.getFormattedDate(sessionOneList.get(0).get_eventDate());
        String date2 = Helper.getFormattedDate(sessionTwoList.get(0).get_eventDate());

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SampleOneFragment(sessionOneList), "" + date1);
        adapter.addFragment(new SampleTwoFragment(sessionTwoList), "" + date2);
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and their date titles in two parallel lists; addFragment appends to both, so
     * index i of each refers to the same page, in insertion order.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentDateList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String date) {
            mFragmentList.add(fragment);
            mFragmentDateList.add(date);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentDateList.get(position);
        }
    }

    /**
     * Sets up the embedded ZXing scanner to accept every barcode format, stay silent, show the
     * prompt string and allow rotation, then starts QRCodeScannerActivity; the outcome returns to
     * onActivityResult.
     */
    private void launchQRCodeScannerActivity() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setBeepEnabled(false);
        integrator.setPrompt(getString(R.string.qrcode_scanner_prompt_message));
        integrator.setCaptureActivity(QRCodeScannerActivity.class);
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    /**
     * Asks for the camera permission when it is not granted, using REQUEST_CODE_CAMERA_PERMISSION
     * so onRequestPermissionsResult can recognise the answer and launch the scanner; with the
     * permission already held, it launches at once.
     */
    private void onQRScanButtonClicked() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA
            }, REQUEST_CODE_CAMERA_PERMISSION);
        } else {
            launchQRCodeScannerActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_CAMERA_PERMISSION:
                // An empty grantResults array means the request was cancelled, so it is treated
                // like a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchQRCodeScannerActivity();
                } else {
                    Toast.makeText(this, "Camera permission denied!", Toast.LENGTH_LONG).show();
                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that are not from the scanner's request,
        // and those go to the superclass. A cancelled scan gives a result with null contents,
        // which processQRScannerOutput returns on at once.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String output = result.getContents();
            Log.d(TAG, "onActivityResult() : output : " + output);
            processQRScannerOutput(output);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // A scanned code holds either a stall (opens its solution details) or a user profile.
    private void processQRScannerOutput(String output) {
        if (TextUtils.isEmpty(output)) {
            return;
        }
        try {
            // The key check is a plain substring test and stallNo is tested first, so text
            // containing both words is handled as a stall. For example {"stallNo": 12} opens
            // solution details for stall 12.
            if (output.contains("stallNo")) {
                JSONObject jsonObject = new JSONObject(output);
                long stallNo = jsonObject.getLong("stallNo");
                loadSolutionDetailsFragment(stallNo);
            } else if (output.contains("userId")) {
                // Gson maps the scanned JSON onto User, which is handed to the profile screen as
                // the Parcelable extra "user".
                User user = new Gson().fromJson(output, User.class);
                if (user != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("user", user);

                    Intent intent = new Intent(this, ProfileByQRActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        } catch (Throwable t) {
            // Malformed JSON, a non-numeric stallNo or a Gson parse error lands here and is only
            // logged, so the scan then does nothing visible.
            Log.e(TAG, t.getMessage());
        }
    }

    /**
     * Shows one stall's solution details in frame_container, passing the number as the "stallNo"
     * argument. The transaction goes on the back stack so Back returns to the earlier content, and
     * commitAllowingStateLoss lets it commit even after state has been saved, though the change is
     * then lost if the activity is recreated.
     */
    public void loadSolutionDetailsFragment(long stallNo) {
        Bundle params = new Bundle();
        params.putLong("stallNo", stallNo);

        getSupportActionBar().setTitle(Html.fromHtml("<b>SolutionScape</b>"));
        SolutionDetailsFragment fragment = new SolutionDetailsFragment();
        fragment.setArguments(params);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
