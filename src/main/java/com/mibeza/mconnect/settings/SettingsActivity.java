/*
 * Settings screen with help, terms, about and back entries. A single ButterKnife click handler
 * routes by view id: help and terms are turned into a URL and passed to WebViewActivity as the
 * "webViewUrl" extra, about opens AboutUsActivity, and the back arrow goes back. The help page is
 * loaded over HTTP from a server, the terms page from the app's bundled assets.
 */
package com.mibeza.mconnect.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.base.BaseActivity;
import com.mibeza.mconnect.webview.WebViewActivity;

public class SettingsActivity extends BaseActivity {

    private static final String URL_TYPE_HELP = "help";
    private static final String URL_TYPE_TERMS = "terms";
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tvTermsConditions)
    TextView tvTermsConditions;
    @BindView(R.id.tvAboutUs)
    TextView tvAboutUs;
    @BindView(R.id.img_back)
    ImageView img_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // setStatusBarColor exists only from Lollipop (API 21) on. The flag lets the window draw
        // the status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.settings_activity_toolbar_dark));
        }
        // Binding must follow setContentView; before the layout is set, the bound views would not
        // be found.
        ButterKnife.bind(this);
    }

    /**
     * ButterKnife attaches this one listener to all four views at bind time, so a new clickable
     * entry needs both its id here and a case below.
     */
    @OnClick({R.id.tv_help, R.id.tvTermsConditions, R.id.img_back, R.id.tvAboutUs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_help:
                openWebViewActivity(URL_TYPE_HELP);
                break;
            case R.id.tvTermsConditions:
                openWebViewActivity(URL_TYPE_TERMS);
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tvAboutUs:
                Intent aboutIntent = new Intent(this, AboutUsActivity.class);
                startActivity(aboutIntent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void openWebViewActivity(String urlType) {
        // A type matching neither constant leaves url as the empty string, and WebViewActivity is
        // still started with it.
        String url = "";
        // A switch on String compares with equals, so any string equal to a constant matches, not
        // only the constant itself.
        switch (urlType) {
            case URL_TYPE_HELP:
                url = "http://conference-host.example:8080/ConferenceManagement/UploadedData/mConnect_Help.html";
                break;

            case URL_TYPE_TERMS:
                url = "file:///android_asset/terms.html";
                break;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webViewUrl", url);
        startActivity(intent);
    }
}
