/*
 * Wraps WebView so that the first call to any of its four load methods registers an empty
 * JavaScript object under the name _VideoEnabledWebView, and so that setting a chrome client also
 * switches JavaScript on. The object is registered before the load is passed to WebView, so it is
 * already in place for the page being loaded.
 */
package com.daltador.alive.ui.custom.web_video_client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

public class VideoWebView extends WebView {
    /**
     * Set after the first registration so that later loads do not register the object again.
     */
    private boolean jsInterfaceAdded = false;

    public VideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addJsInterfaceOnce() {
        if (!jsInterfaceAdded) {
            // The anonymous object declares no methods, so page scripts get nothing to call on it.
            addJavascriptInterface(new Object() {}, "_VideoEnabledWebView");
            jsInterfaceAdded = true;
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        addJsInterfaceOnce();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        addJsInterfaceOnce();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        addJsInterfaceOnce();
        super.loadUrl(url);
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        getSettings().setJavaScriptEnabled(true);
        super.setWebChromeClient(client);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        addJsInterfaceOnce();
        super.loadUrl(url, additionalHttpHeaders);
    }

}
