/*
 * Hosts a web page in a bottom sheet that fills the width and three quarters of the screen height,
 * loading the URL given to newInstance. DialogWebViewClient intercepts navigation: links with the
 * app scheme open recharge screens, post a refresh event or start a live room, and other links may
 * be sent to the external browser. DialogWebChromeClient swaps the page for a full-screen custom
 * view and back. JsBridge lets page script ask for recharge, going back or the share dialog, and
 * downloads go to the system DownloadManager.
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
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.WebUrlsHelper;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.game.CloseWebGameEvent;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.UserSelfViewModel;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivitySettings;

import events.TimestampFlagHolder;

public class WebViewDialog2 extends BaseDialogFragment implements View.OnClickListener, DownloadListener {

    private FrameLayout customViewContainer;
    private LinearLayout webViewPage;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private DialogWebChromeClient chromeClient;
    private DialogWebViewClient webViewClient;
    private WebView webView;
    private View progressView;
    private ViewStub progressStub;
    private boolean urlFiltered;
    private boolean restrictToHost;
    /**
     * Holds the URL first loaded, which the filtered branch of shouldOverrideUrlLoading compares
     * later navigations against.
     */
    private String url;
    /**
     * Stays at 0, and avatar stays null, until UserSelfViewModel delivers the user.
     * showShareDialog reads whatever these hold at that moment.
     */
    private int uidx, roleId;
    private String avatar;
    private UserSelfViewModel viewModel;

    /**
     * Keeps the previous values when the module or its self entry is null.
     */
    private void updateUserInfo(UserSelfModule userSelf) {
        if (userSelf != null && userSelf.getSelf() != null) {
            avatar = userSelf.getSelf().getAvatar();
            uidx = userSelf.getSelf().getUidx();
            roleId = userSelf.getSelf().getUser_role().getRole_id();
        }
    }

    public static WebViewDialog2 newInstance(String url) {
        Bundle bundle = new Bundle();
        WebViewDialog2 fragment = new WebViewDialog2();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_webview;
    }

    @Override
    protected void initData() {
        // If there is no arguments bundle or the "url" entry is empty, the WebView stays blank and
        // the url field stays null.
        String mUrl = "";
        if (getArguments() != null) {
            mUrl = getArguments().getString("url");
        }
        webViewClient = new DialogWebViewClient();
        webView.setWebViewClient(webViewClient);
        chromeClient = new DialogWebChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.addJavascriptInterface(new JsBridge(this), "AndroidCallback");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // File access is on, but scripts in file URLs may read neither other files nor content
        // from other origins.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.setDownloadListener(this);
        if (!TextUtils.isEmpty(mUrl)) {
            url = mUrl;
            webView.loadUrl(mUrl);
        }

        // The view model is scoped to this dialog, and the observer is tied to its lifecycle.
        viewModel = new ViewModelProvider(this).get(UserSelfViewModel.class);
        viewModel.getUserSelfLiveData().observe(this, user -> updateUserInfo(user));
        viewModel.loadUserSelf();
    }

    private class DialogWebViewClient extends WebViewClient {

        /**
         * Records the last URL reported by onPageStarted, so the page can be reloaded after a link
         * is sent to the browser.
         */
        private String currentUrl = "";
        /**
         * Set after the first such reload and never cleared, so that reload happens at most once
         * per client instance.
         */
        private boolean reloaded;

        private Intent openLiveRoom(String uniqueId, String roomId, String anchorUid, Activity activity) {
            return ActivityLivePlay.createLivePlayIntentBasic(getContext(), uniqueId, Integer.parseInt(roomId), anchorUid);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            currentUrl = url;
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL with this scheme prefix is consumed and returns true, so the WebView never
            // loads it. The checks run in order: recharge_vip is tested before the broader
            // recharge, and live is tested last. A URL with none of these keywords is swallowed
            // without any action.
            if(url.startsWith("hellopalapp")){
                if(url.contains("recharge_vip")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if(url.contains("recharge")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if(url.contains("refresh_gold")){
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TimestampFlagHolder(true));
                } else if(url.contains("live")){
                    try {
                        // Values are taken by position, not by key. For the query
                        // "?a=x&b=7&c=y&d=1" the split gives "?a=x", "b=7", "c=y" and "d=1", and
                        // the text after each first '=' gives x, 7, y and 1, which drops the
                        // leading '?'. A missing '?' makes substring(-1) throw, fewer than four
                        // pairs overrun the array, and a non-numeric fourth value fails parseInt;
                        // all of these are caught and logged.
                        final String params = url.substring(url.indexOf("?"));
                        final String[] pair = params.split("&");
                        final String uniqueId = pair[0].substring(pair[0].indexOf("=") + 1);
                        final String roomId = pair[1].substring(pair[1].indexOf("=") + 1);
                        final String anchorUid = pair[2].substring(pair[2].indexOf("=") + 1);
                        final int liveType = Integer.parseInt(pair[3].substring(pair[3].indexOf("=")+1));
                        // Only a live type of 1 opens a room, and any other value ends handling
                        // silently.
                        if(liveType == 1){
                            startSharedElementActivity(activity -> openLiveRoom(anchorUid, uniqueId, roomId, activity));
                        }
                    } catch (Exception e){
                        LogHelper.error(e);
                    }
                }
                return true;
            }

            // In filtered mode the first navigation passes and turns on restrictToHost. After
            // that, a URL whose host or path differs from the original url is sent to the external
            // browser and not loaded here; query strings play no part in the comparison.
            if (urlFiltered) {

                if (restrictToHost && !TextUtils.isEmpty(WebViewDialog2.this.url)) {

                    Uri originUri = Uri.parse(WebViewDialog2.this.url);
                    Uri overrideUri = Uri.parse(url);

                    if (!originUri.getHost().equals(overrideUri.getHost())
                            || !originUri.getPath().equals(overrideUri.getPath())) {

                        My.Device.openUrlInBrowser(getContext(), url);

                        return true;
                    }
                }
                restrictToHost = true;
            } else {

                // Only OPEN_EXTERNAL is handled here; every other result falls through to the
                // default handling.
                switch (WebUrlsHelper.instance.resolveAction(url)) {

                    case OPEN_EXTERNAL:
                        // The link is consumed whether or not the browser opened. If it did open,
                        // loading is stopped and currentUrl is loaded again, at most once.
                        if (My.Device.openUrlInBrowser(getContext(), url))

                            if (!TextUtils.isEmpty(currentUrl) && !reloaded) {

                                reloaded = true;
                                view.stopLoading();
                                view.loadUrl(currentUrl);
                            }

                        return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private class DialogWebChromeClient extends WebChromeClient {

        private View loadingView;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Portrait and full screen are applied before the duplicate check, so they also happen
            // when a second view is refused. A view offered while another is shown has its
            // callback told at once that it was hidden. Otherwise the page is hidden, the view
            // goes into customViewContainer, and the callback is kept for onHideCustomView.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            webViewPage.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(view);
            customViewCallback = callback;

        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Returning early when nothing is shown makes hideCustomView harmless to call.
            // Otherwise the show step is undone, the kept callback is told, and customView is
            // cleared, which is what hasCustomView reads.
            if (customView == null) {
                return;
            }

            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            webView.setVisibility(View.VISIBLE);
            webViewPage.setVisibility(View.VISIBLE);
            customViewContainer.setVisibility(View.GONE);
            customView.setVisibility(View.GONE);
            customViewContainer.removeView(customView);
            customViewCallback.onCustomViewHidden();
            customView = null;
        }

        @Override
        public View getVideoLoadingProgressView() {
            if (loadingView == null) {
                loadingView = View.inflate(getContext(), R.layout.layout_webprogress, null);
            }
            return loadingView;
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // Ignores requestedOrientation, so the activity is set to portrait in every case.
            onShowCustomView(view, callback);
        }
    }

    public class JsBridge {
        WebViewDialog2 owner;

        public JsBridge(WebViewDialog2 dia){
            owner = dia;
        }

        private void openRecharge(){
            // Opens the transaction screen only when ChannelUtil.isSpecialChannel() returns true;
            // otherwise the click does nothing.
            if(ChannelUtil.isSpecialChannel()){
                startSharedElementActivity(ActivitySettings::transactionIntent);
            }
        }

        private void openUserCenter(){
            if(owner != null){
                owner.goBackOrDismiss();
            }
        }

        private void openInvite(){
            if(owner != null){
                owner.showShareDialog();
            }
        }

        @JavascriptInterface
        public void rechargeClick(){
            owner.getActivity().runOnUiThread(() -> openRecharge());
        }

        @JavascriptInterface
        public void userCenterClick(){
            owner.getActivity().runOnUiThread(() -> openUserCenter());
        }

        @JavascriptInterface
        public void userInviteClick(){
            owner.getActivity().runOnUiThread(() -> openInvite());
        }
    }

    public void hideCustomView() {
        chromeClient.onHideCustomView();
    }

    public boolean hasCustomView() {
        return customView != null;
    }

    public void goBackOrDismiss() {
        if (webView.canGoBack()) {
            webView.goBack(); //goBack()表示返回WebView的上一页面
        } else {
            dismiss();
        }
    }

    public void showShareDialog(){
        final String TAG = "dialog_live_share_action";
        // Reuses a share dialog already added under this tag in the child fragment manager, or
        // creates one with the current uidx. setRoomInfo runs after the add and expects the login
        // user id from IMHelp to be a decimal integer, because parseInt throws otherwise.
        DialogLiveShareAction dShare = (DialogLiveShareAction) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), TAG);
        if (dShare == null) {
            dShare = DialogLiveShareAction.newInstance(2, uidx);
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dShare, TAG);
        dShare.setRoomInfo(Integer.parseInt(IMHelp.getInstance().getLoginUser()), avatar);
    }

    @Override
    protected void initControls(View root) {
        progressStub = root.findViewById(R.id.viewStubProgressInProcess);
        customViewContainer = root.findViewById(R.id.customViewContainer);
        webViewPage = root.findViewById(R.id.webViewPage);
        webView = root.findViewById(R.id.webView);
        progressView = root.findViewById(R.id.webProgress);
        root.findViewById(R.id.viewExit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewExit) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and released after super.onDestroy. A CloseWebGameEvent is
        // posted on the default EventBus every time the dialog is destroyed.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new CloseWebGameEvent());
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        // 指定下载地址
        try {
            // Passing on the WebView cookies for this URL and its user agent gives the download
            // the same session as the page. Any failure while building or enqueuing the request,
            // such as a non-HTTP URL, is logged and the download is dropped.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimetype);
            request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
            request.addRequestHeader("User-Agent", userAgent);
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(1);

            // 下载保存的路径
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(url, contentDisposition, mimetype));
            // 获取DownloadManager
            DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            // 将下载请求加入下载队列
            downloadManager.enqueue(request);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving full screen before pausing gives the activity window its flags back and shows
        // the page again on return.
        if (hasCustomView()) {
            hideCustomView();
        }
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
        // safety check
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM); //設置Dialog底部對齊
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation); //設置動畫效果
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0f;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        // Full width, with a height of 75% of My.Device.getScreenHeight(): a value of 2000 gives a
        // 1500-high sheet, anchored at the bottom with no dimming.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (My.Device.getScreenHeight() * 0.75f));
    }
}
