/*
 * Drives a WebView that hosts a web game. setWebView configures the view and its container,
 * loadUrl shows a spinner while the page loads hidden, and the page calls JsBirge.open or
 * JsBirge.close to reveal or tear down the game. Requests that CacheUtil can answer are served
 * from that cache instead of the network. setWebView and setLoadView must run before loadUrl, show
 * or showLoad, which use the stored views without null checks. hide destroys the WebView and
 * clears the reference, so setWebView must run again before another load.
 */
package com.daltador.alive.game;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class DlWebview{
    public interface WebViewListener{
        public void onHide();
        public void onShow();
    }

    private WebView webView = null;
    private WebViewListener listener;

    private String liveID = "";
    private View confirmView;
    private View roteView;
    private ImageView imgRote;

    private CacheUtil cacheUtil;

    public DlWebview(){
        cacheUtil = new CacheUtil();
    }

    public void init(Context c){
        cacheUtil.init(c);
    }

    public void setListener(WebViewListener l){
        this.listener = l;
    }

    public void setLoadView(ImageView rote,View progressbar){
        this.imgRote = rote;
        this.roteView = progressbar;
    }

    public void show(){
        // JavaScript bridge methods run off the UI thread, so show and hide post their view
        // changes through the container.
        confirmView.post(new Runnable() {
            @Override
            public void run() {
                hideLoad();
                confirmView.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onShow();
                }
            }
        });
    }
    public void hide(){
        confirmView.post(new Runnable() {
            @Override
            public void run() {
                if(webView != null){
                    // Loading about:blank before destroy stops the running page. Afterwards
                    // webView stays null until setWebView runs again.
                    webView.loadUrl("about:blank");
                    webView.destroy();
                    webView = null;
                }
                confirmView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onHide();
                }
            }
        });
    }

    public void loadUrl(String url){
        // showLoad runs at once on the caller's thread, while hiding the container and starting
        // the load are posted. The container stays INVISIBLE until the page calls open.
        showLoad();
        confirmView.post(new Runnable() {
            @Override
            public void run() {
                confirmView.setVisibility(View.INVISIBLE);
                webView.loadUrl(url);
            }
        });
    }
    public void setWebView(final View viewContainer, WebView webView) {


        this.confirmView = viewContainer;
        this.webView = webView;

        // Being focusable in touch mode lets the page take keyboard input.
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);


        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);


        webView.getSettings().setLoadWithOverviewMode(true);

        //game pages come from the network or the request cache, not from local files


        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.setBackgroundColor(0);

        webView.getBackground().setAlpha(0);
        // Both touch listeners return false, so they never consume events and normal touch
        // handling continues.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        viewContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // http resources are not loaded inside https pages.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                // Returning null lets the WebView fetch favicon requests itself.
                if (url.toString().indexOf("favicon.ico") != -1) {
                    return null;
                }

                String suff = url.toString();
                if (suff.indexOf("html?") != -1){
                    suff = suff.substring(0,suff.indexOf("html?") + 4);
                }

                InputStream is = cacheUtil.getCache(suff);
                if (is != null) {
                    // The MIME type comes from the full URL rather than the key. The wildcard CORS
                    // header lets pages from any origin read the cached response.
                    String fix = getMiniType(url.toString());
                    WebResourceResponse r = new WebResourceResponse(fix, "utf-8", is);
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Access-Control-Allow-Origin", "*");
                    r.setResponseHeaders(headers);
                    return r;
                } else {
                    return super.shouldInterceptRequest(view, request);
                }
            }

        });
        webView.setWebChromeClient(new WebChromeClient());
        // Pages reach the bridge as window.JsBirge, and only its @JavascriptInterface methods are
        // exposed.
        webView.addJavascriptInterface(new JsCallback(this), "JsBirge");

    }
    public void showLoad(){
        roteView.setVisibility(View.VISIBLE);
        // The image makes one full turn around its center every 2000 ms and repeats until hideLoad
        // clears it.
        Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        imgRote.clearAnimation();
        imgRote.startAnimation(animation);
    }
    public void hideLoad(){
        // The null checks let hideLoad run even when setLoadView was never called.
        if(roteView != null){
            roteView.setVisibility(View.GONE);
        }
        if(imgRote != null) {
            imgRote.clearAnimation();
        }
    }

    public String getMiniType(String file) {
        if (file.endsWith(".png")) {
            return "image/png";
        } else if (file.endsWith(".gif")) {
            return "image/gif";
        } else if (file.endsWith(".jpg")) {
            return "image/jpeg";
        } else if (file.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (file.endsWith(".js")) {
            return "text/javascript";
        } else if (file.endsWith(".css")) {
            return "text/css";
        } else if (file.contains(".html")) {
            return "text/html";
        } else {
            return "*/*";
        }
    }


    public  class JsCallback {

        /**
         * This is the DlWebview that registered the bridge in setWebView. close and open only
         * forward to its hide and show.
         */
        DlWebview view;

        public JsCallback(DlWebview view) {
            this.view = view;
        }

        @JavascriptInterface
        public  void close() {
            view.hide();
        }

        @JavascriptInterface
        public  void open() {
            view.show();
        }
    }

    public void callJs(final String js) {
        // Posted to the WebView's thread and run as a javascript: URL. webView must be set,
        // because it is dereferenced before posting.
        this.webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:" + js);
            }
        });
    }
}
