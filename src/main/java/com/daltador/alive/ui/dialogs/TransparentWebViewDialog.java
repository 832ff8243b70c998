/*
 * Shows a web page in a full-screen, transparent, non-cancelable dialog and exposes a small
 * JavaScript bridge to it. initData configures the WebView and registers JsBridge as "jsBridge"
 * when a host activity exists. It then loads the "url" argument with a culture parameter, or
 * dismisses the dialog when there is no URL. The host of that URL is kept in bridgeHost, and a
 * bridge message is acted on only while the current page has the same host; even then it is only
 * logged. onDestroy removes the bridge and destroys the WebView.
 */
package com.daltador.alive.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import android.util.Log;

import java.lang.ref.WeakReference;

public class TransparentWebViewDialog extends BaseDialogFragment {
    private WebSettings webSettings;
    private WebView webView;
    private WebDialogListener webDialogListener;
    /**
     * Host of the starting URL, compared without case against the current page. It stays null
     * until a URL loads, and while null isBridgeOrigin returns false.
     */
    private String bridgeHost;

    public static TransparentWebViewDialog newInstance(String Url) {
        Bundle args = new Bundle();
        TransparentWebViewDialog fragment = new TransparentWebViewDialog();
        args.putString("url", Url);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        webView.setBackgroundColor(Color.TRANSPARENT);
        webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE fetches the page from the network each time instead of from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webSettings.setJavaScriptEnabled(true);

        // Without a host activity no bridge is added, and page calls to jsBridge find nothing.
        if (getHostActivity() != null) {
            webView.addJavascriptInterface(new JsBridge(getHostActivity()), "jsBridge");
        }

        String url = null;
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        if (!TextUtils.isEmpty(url)) {
            bridgeHost = Uri.parse(url).getHost();
            // Append the UI language as the culture query parameter
            if (HPChatContextHelper.getInstance().getContextApplication() != null) {
                // The parameter is appended after '?', so a URL ending in /page becomes
                // /page?culture= followed by the app language, or by the locale when no context
                // application is set.
                url += "?culture=" + HPChatContextHelper.getInstance().getContextApplication().getLanguage();
            }
            else {
                url += "?culture=" + HPChatContextHelper.getInstance().getLocale();
            }

            webView.loadUrl(url);
        }
        else {
            // An empty or missing URL closes the dialog without loading anything.
            dismiss();
        }
    }

    public void setListener(WebDialogListener listener) {
        this.webDialogListener = listener;
    }

    private boolean isBridgeOrigin(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(bridgeHost)) {
            return false;
        }
        return bridgeHost.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_web_code;
    }

    @Override
    protected void initControls(final View view) {
        webView = view.findViewById(R.id.webView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentStatusDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Removing the interface before destroy stops the page from calling into the bridge
            // again.
            webView.removeJavascriptInterface("jsBridge");
            webView.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The back press and outside touches cannot close the dialog; only code such as
            // dismiss() can.
            getDialog().setCancelable(false);
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0f;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public interface WebDialogListener {
    }

    public abstract static class BridgeMessage {
    }

    public class JsBridge {

        /**
         * Weak, so the bridge held by the WebView does not keep the activity alive; once the
         * reference is cleared, messages are dropped.
         */
        WeakReference activityRef;

        public JsBridge(Activity activity) {
            activityRef = new WeakReference(activity);
        }

        @JavascriptInterface
        public void getData(final String message) {
            // WebView calls @JavascriptInterface methods on a background thread, so the work moves
            // to the UI thread, where getUrl() must be called.
            if (activityRef != null && activityRef.get() != null) {
                ((Activity) activityRef.get()).runOnUiThread(() -> dispatchMessage(message));
            }
        }

        private void dispatchMessage(String message) {
            // Runs on the UI thread. It drops the message when the WebView is gone or when the
            // page host differs from bridgeHost.
            if (webView == null || !isBridgeOrigin(webView.getUrl())) {
                return;
            }
            // The released app read the message as a BridgeMessage, a type it never creates, so no
            // message from the page had an effect; the bridge only logs what arrives.
            Log.d("WebViewDialog3", "bridge message ignored: " + message);
        }
    }
}
