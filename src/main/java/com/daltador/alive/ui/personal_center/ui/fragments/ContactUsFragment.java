/*
 * Shows a contact screen whose web view loads the help address from the shared settings, and
 * offers support and feedback rows. Links tapped inside the page are handed to an external browser
 * intent instead of loading in place. Back presses first walk the web view's own history. The base
 * class is expected to call initControls to find the views before onViewReady wires them.
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityContactUs;

import app.intents.BrowserIntent;
import app.throttle.ThrottleGuard;

/**
 * Contact us
 */
public class ContactUsFragment extends ViewFragmentBase implements View.OnClickListener {

    private ActivityContactUs activity;
    private View supportView;
    private View feedbackView;
    private WebView webView;

    public static ContactUsFragment newInstance() {
        Bundle args = new Bundle();
        ContactUsFragment fragment = new ContactUsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_contact_us;
    }

    @Override
    protected void onViewReady() {

        // The host must be ActivityContactUs. When no activity is attached, the listeners and the
        // page are never set up.
        activity = (ActivityContactUs) getActivity();
        if (activity == null) {
            return;
        }

        supportView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Returning true stops the web view from loading the link itself. The URL goes to
        // BrowserIntent with the contact-us title and the session language.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                BrowserIntent.launch(url, null, ContextHelper.getString(R.string.settings_contact_us), getActivity(), LanguageUtils.getSessionLanguage());
                return true;


            }
        });

        webView.loadUrl(ShareSettingHelper.getInstance().getHelp());
    }

    @Override
    protected void initControls(View view) {
        supportView = view.findViewById(R.id.viewSupport);
        feedbackView = view.findViewById(R.id.viewFeedback);
        webView = view.findViewById(R.id.webView);
    }

    @Override
    public void onClick(View view) {

        // Taps that fall inside the throttle window are dropped, so a quick double tap cannot
        // start two fragment transactions.
        if (ThrottleGuard.isThrottled()) {
            return;
        }

        int viewId = view.getId();
        // Only the feedback row opens a screen. closeCurrentFragment runs on the same transaction
        // before showFeedback.
        if (viewId != R.id.viewSupport && viewId == R.id.viewFeedback) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            activity.closeCurrentFragment(transaction);
            activity.showFeedback(transaction);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The web view is destroyed with the fragment to release it. The null check covers a
            // fragment destroyed before initControls ran.
            webView.destroy();
        }
    }




    @Override
    public boolean onLocalBack() {
        // Back first pops one page of in-page history. Only when none is left does the base class
        // handle the press.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onLocalBack();
        }
    }
}
