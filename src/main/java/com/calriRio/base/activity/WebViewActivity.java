/*
 * Displays HTML content passed by the caller, under a given title. The static startActivity packs
 * title, url and content into a Bundle, and onGetBundle reads them back before init runs. init
 * sets the title, loads the content wrapped by CommonUtils.getJSContent as HTML with no base URL,
 * and configures the WebView settings. Tapped links load inside the same WebView. Network images
 * stay blocked from the start of each page load until it finishes.
 */
package com.calriRio.base.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.calriRio.R;
import com.calriRio.utils.CommonUtils;


public class WebViewActivity extends BaseActivity {
    private String mTitle;
    private String mUrl;
    private String mContent;
    private WebView mWebView;

    /**
     * The Bundle keys here must match the keys read in onGetBundle.
     */
    public static void startActivity(BaseActivity activity, String title, String url, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("content", content);
        activity.startActivity(bundle, WebViewActivity.class);
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        mTitle = bundle.getString("title");
        // Stays null when the caller passed no url.
        mUrl = bundle.getString("url", null);
        mContent = bundle.getString("content");
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(mTitle);
        mWebView = findViewById(R.id.web_view);
        // The content is passed through CommonUtils.getJSContent and loaded with a null base URL
        // and a null history URL.
        mWebView.loadDataWithBaseURL(null, CommonUtils.getJSContent(mContent), "text/html", "utf-8", null);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // JavaScript is turned on, and file access is turned off.
        settings.setAllowFileAccess(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        mWebView.setWebViewClient(new WebViewClient() {
            // Loads every tapped link inside this WebView and returns true, so the navigation is
            // not handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Page events that arrive while the activity is finishing are ignored.
                if (isFinishing()) {
                    return;
                }
                mWebView.getSettings().setBlockNetworkImage(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (isFinishing()) {
                    return;
                }
                // Images are unblocked here, so they start loading only after the rest of the page
                // has finished.
                mWebView.getSettings().setBlockNetworkImage(false);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
