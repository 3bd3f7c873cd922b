/*
 * Shows one web page whose URL arrives in the WEB_VIEW_URL intent extra. A custom WebViewClient
 * keeps link navigation inside this WebView. It also toggles a loading overlay, shown when a page
 * starts and hidden when it finishes. On Lollipop and later, the status bar is tinted with the
 * settings toolbar's dark color.
 */
package com.mibeza.mconnect.webview;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibeza.mconnect.R;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Intent extra key that callers use to pass the URL to load.
     */
    public static final String WEB_VIEW_URL = "webViewUrl";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.settings_activity_toolbar_dark));
        }

        // Binding must come before webView is used below, or the field would still be null.
        ButterKnife.bind(this);

        final String url = getIntent().getStringExtra(WEB_VIEW_URL);
        webView.setWebViewClient(new MyWebClient());
        webView.loadUrl(url);
    }

    public class MyWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoadingView(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            showLoadingView(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps each followed link in this WebView
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    private void showLoadingView(boolean show) {
        int value = show ? View.VISIBLE : View.GONE;
        if (loadingView != null) {
            loadingView.setVisibility(value);
        }
    }
}
