/*
 * Runs the entry screen for account deletion: a WebView created in code loads the logout URL from
 * shared settings, and a ten-second countdown locks the action button. Tapping the button then
 * runs a server check. On success, a confirm dialog appears, and its yes leads to
 * onAccountDeleted, whose own dialog opens the deletion confirmation screen. Once set,
 * accountDeleted makes later taps skip the check and go straight to that second dialog. The
 * countdown, WebView and requests are released in onDestroy.
 */
package com.daltador.alive.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.ui.activities.ActivityDeleteAccountSure;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class FragmentDeleteAccount extends ViewFragmentBase implements View.OnClickListener {
    private FrameLayout container;
    private TextView actionButton;
    /**
     * Created in initControls; holds the check request so onDestroy can dispose it.
     */
    private CompositeDisposable disposables;
    /**
     * Non-null only while the countdown runs.
     */
    private Disposable countdownDisposable;
    private WebView webView;

    /**
     * Set when the first dialog is accepted and never reset here.
     */
    private boolean accountDeleted;

    /**
     * Created once per fragment; the URL load is posted to run 500 ms after the view is added to
     * the container.
     */
    private void initWebView(){
        if (webView == null){
            webView = new WebView(getContext());
            container.addView(webView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
            webView.postDelayed(this::loadLogoutUrl,500);
        }
    }

    private void onCountdownTick(Long aLong) {
        // Interval ticks start at 0 one second after subscription, so tick 0 shows "(10)" and tick
        // 3 shows "(7)". At tick 10, 10-10 = 0 stops the interval, swaps the background and makes
        // the button clickable.
        if (10-aLong <= 0) {
            stopCountdown();
            actionButton.setBackgroundResource(R.drawable.background_btn_pwd_tag);
            actionButton.setClickable(true);
            actionButton.setText(ContextHelper.getString(R.string.request_delete_account));
        } else {
            actionButton.setClickable(false);
            actionButton.setText(ContextHelper.getString(R.string.request_delete_account)+"(" + (10-aLong) + ")");
        }
    }


    private void loadLogoutUrl(){
        String url = ShareSettingHelper.getInstance().getLogoutUrl();
        webView.loadUrl(url);
    }

    /**
     * No arguments are needed; the bundle stays empty.
     */
    public static FragmentDeleteAccount newInstance(){
        Bundle args = new Bundle();
        FragmentDeleteAccount fragment = new FragmentDeleteAccount();
        fragment.setArguments(args);
        return fragment;
    }

    private void stopCountdown() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_delete_account;
    }

    @Override
    protected void onViewReady() {
        initWebView();
        actionButton.setOnClickListener(this);

        // Starts only when no countdown is running. The label shows "(10)" right away because the
        // first tick arrives a second later.
        if (countdownDisposable == null) {
            actionButton.setText(ContextHelper.getString(R.string.request_delete_account)+"(10)");
            actionButton.setClickable(false);
            countdownDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCountdownTick);
        }

    }

    @Override
    protected void initControls(View view) {
        container = view.findViewById(R.id.frameContainer);
        actionButton = view.findViewById(R.id.tvAction);


        // Created here because both onClick and onDestroy use it.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAction){
            // Once deletion has been accepted, the server check is not repeated.
            if (accountDeleted){
                onAccountDeleted(null);
            }else {
                // The check sends the account's uid. Only a successful response opens the
                // confirmation dialog; failures and errors do nothing.
                RequestBody body = new RequestBodyBuilder()
                        .put("uid",getAccount().getProfile().getId2())
                        .build();
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).deleteAccountCheck(body)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EmptyModule>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(EmptyModule module) {
                                if (HttpStatusHelp.isSuccess(module)){
                                    // Yes passes the dialog on so onAccountDeleted can close it,
                                    // and cancel closes it without changing state. The dialog is
                                    // made non-cancelable and ignores outside taps.
                                    DialogContainer container = Dialogs.createMessageDialog(getContext(),
                                            ContextHelper.getString(R.string.note),
                                            ContextHelper.getString(R.string.delete_account_note),
                                            ContextHelper.getString(R.string.yes),
                                            (di,res) -> onAccountDeleted(di),
                                            null,
                                            null,
                                            ContextHelper.getString(R.string.app_cancel),
                                            (di,res) -> di.cancel());
                                    container.setCancelable(false);
                                    container.setCanceledOnTouchOutside(false);
                                    container.show();
                                }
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and releases the WebView before clearing pending requests.
        stopCountdown();
        webView.destroy();
        disposables.clear();
    }

    /**
     * dialog is null when reached from a later button tap, because no dialog is open then. Marks
     * deletion as accepted and shows a non-cancelable notice whose only button is yes.
     */
    public void onAccountDeleted(DialogInterface dialog) {
        accountDeleted = true;
        if (dialog != null) {
            dialog.cancel();
        }

        DialogContainer container = Dialogs.createMessageDialog(getContext(),
                ContextHelper.getString(R.string.note),
                ContextHelper.getString(R.string.delete_account_over),
                ContextHelper.getString(R.string.yes),
                this::confirmDeletion,
                null,
                null,
                null,
                null);
        container.setCancelable(false);
        container.setCanceledOnTouchOutside(false);
        container.show();
    }


    /**
     * The deletion itself is requested, with a code sent to the account, on the next screen.
     */
    private void confirmDeletion(DialogInterface dialog, int which){
        // Closes the notice before the next screen starts.
        dialog.cancel();
        startActivityFromFunction(ActivityDeleteAccountSure::createIntent);
    }
}
