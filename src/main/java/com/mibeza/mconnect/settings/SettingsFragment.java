/*
 * Fragment form of the settings screen, shown inside Dashboard1Activity. Each time it resumes it
 * asks that activity to switch to the settings background and title. Clicks on the three row
 * layouts open the help page or the bundled terms in WebViewActivity, or open AboutUsActivity. It
 * has no back entry; navigation is left to the host.
 */
package com.mibeza.mconnect.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.webview.WebViewActivity;

public class SettingsFragment extends Fragment {

    private static final String URL_TYPE_TERMS = "terms";
    private static final String URL_TYPE_MI_HELP = "mi_help";
    private static final String URL_TYPE_ASSISTANT_HELP = "assistant_help";
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tvTermsConditions)
    TextView tvTermsConditions;
    @BindView(R.id.tvAboutUs)
    TextView tvAboutUs;
    /**
     * Root view from onCreateView; ButterKnife binds the fields against it.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // instanceof is false for another host and for null when the fragment is detached, so the
        // title update is skipped in both cases.
        if (getActivity() instanceof Dashboard1Activity) {
            ((Dashboard1Activity) getActivity()).setBackgroundAndTitle(R.id.nav_settings);
        }
    }

    @OnClick({R.id.appHelpLayout, R.id.termsAndConditionsLayout, R.id.aboutUsLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appHelpLayout:
                openWebViewActivity(URL_TYPE_MI_HELP);
                break;
            case R.id.termsAndConditionsLayout:
                openWebViewActivity(URL_TYPE_TERMS);
                break;
            case R.id.aboutUsLayout:
                Intent aboutIntent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(aboutIntent);
                break;
        }
    }

    /**
     * "mi_help" maps to the remote help page, "terms" to the asset file; any other type sends an
     * empty url.
     */
    private void openWebViewActivity(String urlType) {
        String url = "";
        switch (urlType) {
            case URL_TYPE_TERMS:
                url = "file:///android_asset/terms.html";
                break;

            case URL_TYPE_MI_HELP:
                url = "http://conference-host.example:8080/ConferenceManagement/UploadedData/mConnect_Help.html";
                break;
        }
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("webViewUrl", url);
        startActivity(intent);
    }
}
