/*
 * Shows a centered consent dialog for the terms and the privacy policy that cannot be cancelled.
 * initControls binds the layout views, and initData builds the clickable text whose link spans
 * open the matching policy page in an in-app browser. The agree button clears the must-read flag,
 * records that the policy was shown, sends a one-time install report and closes the dialog. The
 * disagree button only closes it and leaves every stored flag as it was.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.SpanLinkMovementMethod;

import app.intents.Browser2Intent;
import app.common.DeviceIdHelper;
import app.vocab.spans.LinkSpan;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DialogHelloPalPolicy extends BaseDialogFragment implements View.OnClickListener {
    private View agreeButton;
    private View disagreeButton;

    private TextView textView;

    /**
     * Both link handlers ignore the span and view they receive and pass a null title, so the
     * browser header comes from the localized string.
     */
    private void onTermsClick(LinkSpan span, View v) {
        openPolicyPage(ShareSettingHelper.getInstance().getTerms(), null, ContextHelper.getString(R.string.terms_of_service));
    }

    private void onPrivacyClick(LinkSpan span, View v) {
        openPolicyPage(ShareSettingHelper.getInstance().getPrivacy(), null, ContextHelper.getString(R.string.privacy_policy));
    }

    private void openPolicyPage(String url, String title, String headerText) {
        Browser2Intent.launch(url, title, headerText, this.getActivity(), LanguageUtils.getSessionLanguage());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_hello_pal_policy;
    }

    @Override
    protected void initData() {
        SpannableStringBuilder spb = new SpannableStringBuilder("");
        // MUST SET CALL setText(spannable)
        String terms = ContextHelper.getString(R.string.terms_of_use);

        String str = "";
        int index = str.lastIndexOf(terms);
        // lastIndexOf returns -1 when the label is absent, and then no span is added. A found
        // label gets an orange LinkSpan from index to index plus the label length. For example, a
        // 12-character label at index 30 spans 30 to 42. INCLUSIVE_EXCLUSIVE means text inserted
        // at the start joins the link but text at the end does not.
        if (index != -1) {
            int len = terms.length();
            LinkSpan ls3 = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            ls3.setListener(this::onTermsClick);
            spb.setSpan(ls3, index, index + len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Handle Privacy
        String privacyPolicy = ContextHelper.getString(R.string.privacy_policy);

        index = str.lastIndexOf(privacyPolicy);
        if (index != -1) {
            int len = privacyPolicy.length();
            LinkSpan ls3 = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            ls3.setListener(this::onPrivacyClick);
            spb.setSpan(ls3, index, index + len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The movement method is installed on the TextView so that touches on the text are handed
        // to it, which is how the LinkSpan listeners can fire.
        textView.setMovementMethod(SpanLinkMovementMethod.getInstance());
        textView.setText(spb);
    }

    /**
     * Returns early when the flag is already set, so the setter is only called while the flag is
     * still off.
     */
    public void markPolicyShown() {
        if (HPChatContextHelper.getInstance().isNobleVisible()) {
            return;
        }
        HPChatContextHelper.getInstance().setNobleVisible(true);
    }

    /**
     * The first-install flag is cleared before the request is sent, so the report is tried once
     * even if it fails. Every observer callback is empty, which drops both the response and any
     * error. The request runs on the IO scheduler, and results are observed on the main thread.
     */
    public void reportInstall() {
        if (SaveGlobalHelper.getInstance().isFirstInstall()) {
            SaveGlobalHelper.getInstance().setFirstInstall(false);

            // The body carries system=2 and the device id from DeviceIdHelper.
            okhttp3.RequestBody params = new RequestBodyBuilder()
                    .put("system", 2)
                    .put("udid", DeviceIdHelper.getDeviceId(ContextHelper.getContext()))
                    .build();

            RetrofitNetwork.retrofitAPI.create(API.LogApi.class)
                    .install(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void initControls(View rootView) {
        agreeButton = rootView.findViewById(R.id.viewAgree);
        disagreeButton = rootView.findViewById(R.id.viewDisagree);

        textView = rootView.findViewById(R.id.tvText);

        disagreeButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewAgree) {
            // The agree steps run in this order: clear the must-read flag, mark the policy as
            // shown, report the install, then dismiss.
            SaveGlobalHelper.getInstance().setFirstMustRead(false);
            markPolicyShown();
            reportInstall();
            dismiss();
        } else if (id == R.id.viewDisagree) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Because the dialog is non-cancelable, back presses and outside touches do not close it,
        // so the two buttons are the only way out.
        getDialog().setCancelable(false);

        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            window.setAttributes(windowParams);

            // The width is 85% of the screen width, truncated to an int, so 1080 px gives 918. The
            // height wraps the content.
            window.setLayout((int) (My.Device.getScreenWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
