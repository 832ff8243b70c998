/*
 * An in-app web browser screen, configured from a BrowserIntent that onCreate reads after binding
 * the views. The default show type loads the intent's URL; the other types show a sprite progress
 * overlay and disable the menu button instead. BrowserWebViewClient records the URL of each page
 * that starts, which the menu's single item opens in the system browser, and decides which links
 * go out to the system browser. It checks host and path against the initial URL when the intent
 * asks for that, and asks WebUrlsHelper otherwise. BrowserChromeClient swaps the page for a
 * fullscreen custom view and back, and a non-null fullscreenView is the shared flag that the back
 * key, onPause and isCustomViewShowing read. Downloads started by a page are passed to the system
 * DownloadManager.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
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
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.WebUrlsHelper;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.popup_menu.ContextMenuPopup;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.SpriteStyles;

import app.intents.BrowserIntent;

/**
 * Activity Browser.
 * Can show web pages.
 */
public class ActivityBrowser2 extends Activity implements View.OnClickListener, DownloadListener {
    private LinearLayout webPageLayout;
    private FrameLayout customViewContainer;
    /**
     * Holds the view the page asked to show fullscreen; it is non-null exactly while that view
     * sits in customViewContainer.
     */
    private View fullscreenView;
    /**
     * Set together with fullscreenView and told the view is hidden when the fullscreen view is
     * removed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private BrowserWebViewClient webClient;
    private BrowserChromeClient chromeClient;
    private WebView webView;
    private View backButton;
    private View progressView;
    private ControlSpriteAnimator progressAnimator;
    /**
     * Inflated only on the first showProgress; after that progressView replaces it in the layout.
     */
    private ViewStub progressStub;
    private TextView headerText;
    private View webProgress;
    private View menuButton;
    /**
     * Taken from the intent's open-external flag; when true, links are judged by comparing host
     * and path with currentUrl instead of by WebUrlsHelper.
     */
    private boolean restrictNavigation;
    /**
     * Assigned once, and only for the default show type; for other show types it stays null, so
     * restricted navigation never sends links out.
     */
    private String currentUrl;
    /**
     * Lets the first intercepted navigation load in place, so a redirect of the initial URL is not
     * sent to the external browser.
     */
    private boolean navigationHandled;
    /**
     * Non-null while the popup is open; it is cleared on dismiss or on a failed show, which lets a
     * later tap open a new menu.
     */
    private ContextMenuPopup contextMenu;

    /**
     * Before the first showProgress, nothing has been inflated and there is nothing to hide.
     */
    private void hideProgress() {
        if (progressView != null) progressView.setVisibility(View.GONE);
    }

    /**
     * Needs bindViews to have run first, because every view field it touches is still null until
     * then.
     */
    private void setupWebView() {
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        webClient = new BrowserWebViewClient();
        webView.setWebViewClient(webClient);
        chromeClient = new BrowserChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSaveFormData(true);
        webView.setDownloadListener(this);
        BrowserIntent browserIntent = new BrowserIntent(getIntent());
        restrictNavigation = browserIntent.isOpenExternal();
        backButton.setVisibility(browserIntent.isShowBackButton() ? View.VISIBLE : View.INVISIBLE);
        headerText.setText(browserIntent.getHeaderText());
        // Only this branch sets currentUrl, which the restricted-navigation check compares
        // against.
        if (browserIntent.getShowType() == BrowserIntent.ShowType.DEFAULT)
            webView.loadUrl(currentUrl = browserIntent.getUrl());
        else openByLaunchType(browserIntent.getShowType(), browserIntent.getReferenceName());
    }

    /**
     * Each id must exist in activity_browser, or the later calls in setupWebView fail on a null
     * view.
     */
    private void bindViews() {
        progressStub = findViewById(R.id.viewStubProgressInProcess);
        customViewContainer = findViewById(R.id.customViewContainer);
        webPageLayout = findViewById(R.id.webViewPage);
        backButton = findViewById(R.id.viewBack);
        webView = findViewById(R.id.webView);
        headerText = findViewById(R.id.txtHeader);
        webProgress = findViewById(R.id.webProgress);
        menuButton = findViewById(R.id.btnOpenMenu);
    }

    /**
     * Disables the menu so its open-in-browser item cannot act while the progress overlay is up.
     */
    private void startLoading(String name, int launchType) {
        setProgressVisible(true);
        menuButton.setEnabled(false);
    }

    private void showContextMenu() {
        // Stops a second tap from stacking another popup over the open one.
        if (contextMenu != null) return;
        final Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity == null) return;
        // The controller can veto the menu, in which case the tap does nothing.
        if (ProgramControllerHelper.getController().isBlocked(true)) return;
        (contextMenu = new ContextMenuPopup(new ContextMenuPopup.IContextMenuListener() {
            @Override
            public void onItemSelected(int itemId) {
                // Item 0 is the only item added below; it opens the URL of the last page that
                // started, and does nothing while that URL is still empty.
                if (itemId == 0) {
                    String url = webClient.getPageUrl();
                    if (!TextUtils.isEmpty(url))
                        My.Device.openUrlInBrowser(activity, url);
                }
            }

            @Override
            public void onMenuDismissed() {
                contextMenu = null;
            }
        }).setLayoutResId(R.layout.layout_context_menu2).setItemLayoutResId(R.layout.layout_context_menu_item2))
                .addItem(0, null, ContextHelper.getString(R.string.open_in_dots));
        // If showing throws, the field is reset so the menu button keeps working, and the error is
        // logged rather than crashing the screen.
        try {
            contextMenu.show(activity, menuButton, 0, activity.getResources().getDimensionPixelSize(R.dimen.indent_10));
        } catch (Exception e) {
            contextMenu = null;
            ErrorLogger.error(e);
        }
    }

    /**
     * Handles the non-default show types.
     *
     * @param showType      Loading type.
     * @param referenceName Reference passed with the intent.
     */
    private void openByLaunchType(BrowserIntent.ShowType showType, String referenceName) {
        // TUTORIAL and LEARNING_LANGUAGE both pass type 2 and NEWS passes type 1; any other type
        // leaves the screen blank, with no URL loaded.
        switch (showType) {
            case TUTORIAL:
                startLoading(referenceName, 2);
                break;
            case NEWS:
                startLoading(referenceName, 1);
                break;
            case LEARNING_LANGUAGE:
                startLoading(referenceName, 2);
                break;
            default:
                break;
        }
    }

    private void setProgressVisible(boolean visible) {
        if (visible) showProgress();
        else hideProgress();
    }

    /**
     * Inflates the stub lazily and styles the animator once, so repeated calls only toggle
     * visibility and restart the animation.
     */
    private void showProgress() {
        if (progressView == null) {
            progressView = progressStub.inflate();
            progressAnimator = progressView.findViewById(R.id.progress);
            progressAnimator.setProgressStyle(SpriteStyles.defaultStyle());
        }
        progressView.setVisibility(View.VISIBLE);
        progressAnimator.start();
    }

    public void hideCustomView() {
        chromeClient.onHideCustomView();
    }


    /**
     * Our web-view client.
     * Will handle some events.
     */
    private class BrowserWebViewClient extends WebViewClient {
        /**
         * Never reset, so jumping back to the previous page after an external open happens at most
         * once for this client.
         */
        private boolean openedExternal;
        /**
         * Starts empty and is set in onPageStarted; both the menu item and the jump-back step
         * below read it.
         */
        private String pageUrl = "";

        String getPageUrl() {
            return pageUrl;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the thin page-load indicator that onPageStarted showed.
            webProgress.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageUrl = url;
            webProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (restrictNavigation) {
                // The first interception, or any interception when no initial URL exists, is
                // marked handled and loads in the WebView.
                if (!navigationHandled || TextUtils.isEmpty(currentUrl)) {
                    navigationHandled = true;
                } else {
                    Uri uri1 = Uri.parse(currentUrl);
                    Uri uri2 = Uri.parse(url);

                    // Only a link whose host or path differs from the initial URL leaves the app;
                    // the query is ignored, so a.com/x?p=2 stays inside against a.com/x, while
                    // a.com/y opens externally.
                    if (!uri1.getHost().equals(uri2.getHost()) || !uri1.getPath().equals(uri2.getPath())) {
                        My.Device.openUrlInBrowser(ActivityBrowser2.this, url);
                        return true;
                    }
                }
            } else {
                switch (WebUrlsHelper.instance.resolveAction(url)) {
                    case OPEN_EXTERNAL:
                        if (My.Device.openUrlInBrowser(ActivityBrowser2.this, url)) {
                            // When the external app opened, the WebView is stopped and sent back
                            // to the last started page, but only once and only if such a page is
                            // known.
                            if (!TextUtils.isEmpty(pageUrl) && !openedExternal) {
                                openedExternal = true;
                                view.stopLoading();
                                view.loadUrl(pageUrl);       // back to last page.
                            }
                        }
                        // True is returned even when no external app could open the link, so the
                        // WebView never loads an OPEN_EXTERNAL link itself.
                        return true;
                    default:
                        break;
                }
            }
            // Lets the WebView load the URL itself for every case not handled above.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Special chrome client.
     * Can play animations, videos inside of web pages.
     */
    private class BrowserChromeClient extends WebChromeClient {
        private View videoProgressView;

        /**
         * Inflated on first request and then reused for every later video load.
         */
        @Override
        public View getVideoLoadingProgressView() {
            if (videoProgressView == null) {
                videoProgressView = View.inflate(ActivityBrowser2.this, R.layout.layout_webprogress, null);
            }
            return videoProgressView;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Returns early when nothing is fullscreen, so a repeated hide from onPause or the
            // back key does nothing.
            if (fullscreenView == null) return;
            // Undoes onShowCustomView: portrait orientation again, fullscreen flag swapped back,
            // page visible and container hidden.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            webView.setVisibility(View.VISIBLE);
            webPageLayout.setVisibility(View.VISIBLE);

            customViewContainer.setVisibility(View.GONE);
            fullscreenView.setVisibility(View.GONE);
            customViewContainer.removeView(fullscreenView);
            // The callback is told only after the view has left the container; the field is then
            // cleared, which ends the fullscreen state.
            customViewCallback.onCustomViewHidden();
            fullscreenView = null;
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback viewCallback) {
            // Forwards to the two-argument form, so the orientation the page asks for is ignored
            // and full-sensor rotation is used.
            this.onShowCustomView(view, viewCallback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback viewCallback) {
            // The window flags change before the duplicate check, so they are set even when a
            // second view is refused.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Only one custom view is kept; a second one is reported hidden right away and not
            // shown.
            if (fullscreenView != null) {
                viewCallback.onCustomViewHidden();
                return;
            }

            fullscreenView = view;

            webPageLayout.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(view);
            customViewCallback = viewCallback;
        }
    }

    @Override
    public void onClick(View v) {
        // The back button closes the screen; the menu button opens the context menu.
        if (v.getId() == backButton.getId()) this.finish();
        else if (v.getId() == menuButton.getId()) showContextMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        bindViews();
        setupWebView();
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimeType);
            // Passes the WebView's cookies for the URL, so the download uses the same session as
            // the page.
            request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
            request.addRequestHeader("User-Agent", userAgent);
            // The same guessed name is used both as the notification title and as the file name in
            // the public Downloads folder.
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            dm.enqueue(request);
        } catch (Exception e) {
            ErrorLogger.error(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves fullscreen, then steps back through the WebView's history, and only
        // when neither applies falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCustomViewShowing()) {
                hideCustomView();
                return true;
            }
            if (fullscreenView == null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaves fullscreen before pausing, so the window flags and orientation are restored when
        // the user comes back.
        if (isCustomViewShowing()) hideCustomView();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * True exactly while a page's custom view is in customViewContainer.
     */
    public boolean isCustomViewShowing() {
        return fullscreenView != null;
    }
}
