/*
 * A bottom sheet that shows the web page given by the "url" argument in a WebView, with JavaScript
 * enabled. File downloads go to the system DownloadManager, and full-screen video moves into a
 * separate container. The custom WebViewClient shows a progress view during loads and intercepts
 * navigation: links with the app's scheme prefix start intents, post events or open a live room,
 * while others may be sent to the external browser. The chrome client swaps the page for a custom
 * view and back, tracked through customView and customViewCallback. onPause closes any such view
 * before pausing the WebView.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.WebUrlsHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.ui.activities.ActivityLivePlay;

import events.TimestampFlagHolder;

public class WebViewDialog extends BaseDialogFragment implements View.OnClickListener, DownloadListener {

    private FrameLayout fullscreenContainer;
    private WebView webView;
    private LinearLayout webPageLayout;
    /**
     * Non-null while the chrome client's full-screen view is shown; it also causes a second
     * request to be refused.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private ViewStub progressStub;
    private View progressView;
    /**
     * The URL as extended and loaded in initData, used as the reference for restricted-mode host
     * and path checks.
     */
    private String currentUrl;
    /**
     * Selects restricted mode in shouldOverrideUrlLoading, where only loads matching currentUrl's
     * host and path stay in the WebView.
     */
    private boolean isRestrictedUrl;
    /**
     * Set after the first overridden load in restricted mode, so that first navigation passes
     * unchecked and later ones are compared.
     */
    private boolean isUrlMatched;
    private CustomWebViewClient webClient;
    private CustomWebChromeClient chromeClient;

    public static WebViewDialog newInstance(String url) {
        Bundle arguments = new Bundle();

        WebViewDialog webViewDialog = new WebViewDialog();
        arguments.putString("url", url);
        webViewDialog.setArguments(arguments);

        return webViewDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_webview;
    }

    @Override
    protected void initData() {
        String url = "";

        // A missing key yields null, which TextUtils.isEmpty treats as empty, so nothing is
        // extended or loaded.
        if (getArguments() != null)
            url = getArguments().getString("url");

        if (!TextUtils.isEmpty(url))
            url += "&ver=20250818&channel_id=" + ChannelUtil.resolveChannel(ContextHelper.getContext());

        // The clients are kept in fields because hideCustomView reaches the chrome client, and
        // both inner classes use this dialog's views.
        webClient = new CustomWebViewClient();
        webView.setWebViewClient(webClient);
        chromeClient = new CustomWebChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // 支持缩放
        webView.getSettings().setBuiltInZoomControls(true);
        // 是否保存数据
        webView.getSettings().setSaveFormData(true);
        webView.setDownloadListener(this);

        if (!TextUtils.isEmpty(url)) {
            // Recorded before loading so restricted-mode checks compare against the extended URL.
            currentUrl = url;
            webView.loadUrl(url);
        }
    }

    public void hideCustomView() {
        // Routes through the chrome client so the page is restored and the stored callback is
        // notified.
        chromeClient.onHideCustomView();
    }

    public boolean isCustomViewShowing() {
        return customView != null;
    }

    @Override
    protected void initControls(View v) {
        progressStub = v.findViewById(R.id.viewStubProgressInProcess);
        fullscreenContainer = v.findViewById(R.id.customViewContainer);
        webPageLayout = v.findViewById(R.id.webViewPage);
        webView = v.findViewById(R.id.webView);
        progressView = v.findViewById(R.id.webProgress);

        v.findViewById(R.id.viewExit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewExit)
            dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is destroyed and the field cleared when the fragment goes away.
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            /////增加android webview下载文件功能
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimetype);
            String cookies = CookieManager.getInstance().getCookie(url);
            request.addRequestHeader("cookie", cookies);
            request.addRequestHeader("User-Agent", userAgent);
            // The same guessed file name serves as the notification title and as the file name in
            // the public Downloads folder.
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
            //下载在手机SD卡里面
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                                                      URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
        } catch (Exception e) {
            // Any failure, for example an unparsable URL or no attached activity, is logged and
            // the download is dropped.
            LogHelper.error(e);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // A full-screen custom view is closed before pausing so the normal page shows when the
        // dialog comes back.
        if (isCustomViewShowing())
            hideCustomView();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null)
            return;

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.f;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // The height is 70% of the screen; for example, a 2000 px screen gives a 1400 px sheet.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (My.Device.getScreenHeight() * 0.7f));
    }

    private class CustomWebChromeClient extends WebChromeClient {
        private View videoProgressView;

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The requested orientation is ignored; both variants share the two-argument handling.
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // While a view is already showing, the new one is refused by telling its callback it
            // is hidden; the window flags above have still been applied.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // 加载自定义View
            customView = view;
            // The page and WebView are hidden and the custom view is added to the container, so
            // only it is visible.
            webPageLayout.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            fullscreenContainer.setVisibility(View.VISIBLE);
            fullscreenContainer.addView(customView);
            // 在退出的时候需要使用
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Does nothing when no custom view is shown, which makes repeated calls harmless.
            if (customView == null)
                return;

            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            webView.setVisibility(View.VISIBLE);
            webPageLayout.setVisibility(View.VISIBLE);
            fullscreenContainer.setVisibility(View.GONE);
            customView.setVisibility(View.GONE);
            fullscreenContainer.removeView(customView);
            // The stored callback tells the WebView the view is gone; customView is cleared last
            // so isCustomViewShowing turns false.
            customViewCallback.onCustomViewHidden();
            customView = null;
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated once and reused for later video loads.
            if (videoProgressView == null) {
                videoProgressView = View.inflate(getContext(), R.layout.layout_webprogress, null);
            }
            return videoProgressView;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    private class CustomWebViewClient extends android.webkit.WebViewClient {
        /**
         * URL of the latest page start, reloaded after a link has been handed to the browser.
         */
        private String lastUrl = "";
        /**
         * Limits that reload to once per client, so repeated external links don't keep reloading
         * the page.
         */
        private boolean hasReloaded;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            lastUrl = url;
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link with this scheme prefix is consumed by returning true, whether or not one
            // of the branches matches.
            if (url.startsWith("hellopalapp")) {
                // recharge_vip is tested before recharge because it also contains "recharge".
                if (url.contains("recharge_vip")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                else if (url.contains("recharge")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                else if (url.contains("refresh_gold")) {//vl金币获取
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TimestampFlagHolder(true));
                }
                else if (url.contains("live")) {// 房间链接
                    try {
                        // Parses the query by position, not by name. For example,
                        // ...?a=5&b=9&c=77&d=1 gives palId 5, roomId 9, displayId 77 and res 1, so
                        // the order of the parameters matters. A short or malformed query throws
                        // into the catch.
                        String uhost = url.substring(url.indexOf("?"));
                        String[] params = uhost.split("&");
                        String palId = params[0].substring(params[0].indexOf("=") + 1);
                        String roomId = params[1].substring(params[1].indexOf("=") + 1);
                        String displayId = params[2].substring(params[2].indexOf("=") + 1);
                        String res = params[3].substring(params[3].indexOf("=") + 1);
                        // The live room is opened only when the fourth value parses to 1.
                        if (Integer.parseInt(res) == 1) {
                            startSharedElementActivity(activity -> openLiveRoom(displayId, palId, roomId, activity));
                        }
                    } catch (Exception e) {
                        LogHelper.error(e);
                    }
                }
                return true;
            }
            if (isRestrictedUrl) {
                if (isUrlMatched && !TextUtils.isEmpty(currentUrl)) {
                    Uri original = Uri.parse(currentUrl);
                    Uri target = Uri.parse(url);
                    // A different host or path opens in the browser while the WebView stays put;
                    // for example, the same host with another path leaves the dialog, and query
                    // strings are not compared.
                    if (!original.getHost().equals(target.getHost()) || !original.getPath().equals(target.getPath())) {
                        My.Device.openUrlInBrowser(getContext(), url);
                        return true;
                    }
                }
                isUrlMatched = true;
            }
            else {
                // Outside restricted mode, WebUrlsHelper decides. Only OPEN_EXTERNAL is handled
                // here, and every other action falls through to the default handling.
                switch (WebUrlsHelper.instance.resolveAction(url)) {
                    case OPEN_EXTERNAL:
                        boolean result = My.Device.openUrlInBrowser(getContext(), url);
                        // When the browser did open, the WebView stops and reloads lastUrl once,
                        // returning to the page that held the link.
                        if (result && !TextUtils.isEmpty(lastUrl) && !hasReloaded) {
                            hasReloaded = true;
                            view.stopLoading();
                            view.loadUrl(lastUrl);
                        }
                        return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        private Intent openLiveRoom(String displayId, String palId, String roomId, Activity activity) {
            // palId is parsed as an int here, so it must be numeric.
            return ActivityLivePlay.createLivePlayIntentBasic(WebViewDialog.this.getContext(), displayId, Integer.parseInt(palId), roomId);
        }
    }
}
