/*
 * Hosts a web page for a binding flow and turns its outcome into an activity result. onLoadContent
 * finds the views and configures the WebView. It then loads the URL from the intent's "Uri" extra
 * with a callback_url parameter appended. BindWebViewClient checks each loaded resource for the
 * exampleapp scheme and ends the activity through finishWithResult. The progress view is visible
 * from page start to page finish, and the WebView pauses and resumes with the activity.
 */
package com.daltador.alive.ui.activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.StatusBarUtil;

public class ActivityWhaleBind extends HPActivityBase implements View.OnClickListener {

    private BindWebViewClient webViewClient;
    private WebChromeClient chromeClient;
    private View backButton;
    private WebView webView;
    private View menuButton;
    private TextView headerText;
    private View  progressView;
    /**
     * The exact first URL, callback_url included; onLoadResource skips it so the initial load is
     * never read as the callback.
     */
    private String bindUrl;

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext stack) {
        setContentView(R.layout.activity_web_view);
        // findViews must run before setupWebView, which dereferences the view fields that
        // findViews assigns.
        findViews();
        setupWebView();
        bindUrl= Uri.parse(getIntent().getStringExtra("Uri")).buildUpon()
                .appendQueryParameter("callback_url","exampleapp://binding.done").toString();
        webView.loadUrl(bindUrl);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    private void setupWebView() {
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        webViewClient = new BindWebViewClient();
        webView.setWebViewClient(webViewClient);
        chromeClient = new WebChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSaveFormData(true);
        headerText.setText("Activate Wallet");

    }

    private void findViews() {
        backButton = findViewById(R.id.btnBack);
        webView = findViewById(R.id.webView);
        headerText = findViewById(R.id.txtHeader);
        progressView=findViewById(R.id.webProgress);
        menuButton=findViewById(R.id.btnOpenMenu);
    }


    @Override
    public void onBackPressed() {
        // Both system back and the header back button report 101, the same code the callback gives
        // for a failed or missing result.
        finishWithResult(101);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==backButton.getId()){
            onBackPressed();
        }else if(view.getId()==menuButton.getId()){
            //menu
        }
    }

    private class BindWebViewClient extends WebViewClient {


        // The callback URL carries the binding result: 100 on success, 101 otherwise
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Only URLs with the exampleapp scheme end the activity; ordinary http and https
            // resource loads pass through untouched.
            if (!bindUrl.equals(url)) {
                Uri uri = Uri.parse(url);
                String reserve = uri.getScheme();
                if (reserve.equals("exampleapp")) {
                    String result = uri.getQueryParameter("result");
                    if (!StringHelper.isEmpty(result) && result.equals("SUCCESS")) {
                        finishWithResult(100);
                    } else {
                        finishWithResult(101);
                    }
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResumeWithEnvironment(UserSessionContext stack) {
        super.onResumeWithEnvironment(stack);
        // HPActivityBase calls this from onResume only when a session exists, so without one the
        // WebView is not resumed while the activity finishes.
        webView.onResume();
    }
}
