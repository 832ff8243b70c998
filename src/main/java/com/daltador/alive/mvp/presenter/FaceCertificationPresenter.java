package com.daltador.alive.mvp.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserFaceAddModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.NameView;
import app.contract.FaceCertificationView;

/**
 * Face certification: the user's name and id card number open a certification session on the
 * server, whose page is opened in the browser. When the page sends the user back (with
 * queryResult=true) the session is verified, and the view is refreshed on success.
 */
public class FaceCertificationPresenter implements NameView {
    private final FaceCertificationView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** Id of the session opened by the last submit; null before any. */
    private String certifyId;
    private boolean pendingVerify;

    /**
     * The requests go out under the app's signed-in session, so the account is not kept.
     */
    public FaceCertificationPresenter(FaceCertificationView view, ProfileSource account) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Opens a certification session for the id card number and name.
     */
    @Override
    public void setTarget(String cardId, String name) {
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .faceAdd(new RequestBodyBuilder().put("name", name).put("id_card", cardId).build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSessionOpened, throwable -> { }, () -> { }, disposables::add);
    }

    private void onSessionOpened(UserFaceAddModule module) {
        if (!HttpStatusHelp.isSuccess(module) || module.getCertify() == null
                || TextUtils.isEmpty(module.getCertify().getUrl()))
            return;
        certifyId = module.getCertify().getCertify_id();
        pendingVerify = true;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(module.getCertify().getUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextHelper.getContext().startActivity(intent);
    }

    public void setPendingVerify(boolean pendingVerify) {
        this.pendingVerify = pendingVerify;
    }

    /**
     * Asks the server whether the last session passed; the view is refreshed when it did.
     */
    public void refreshStatus() {
        if (TextUtils.isEmpty(certifyId))
            return;
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .faceVerify(new RequestBodyBuilder().put("certify_id", certifyId).build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVerified, throwable -> { }, () -> { }, disposables::add);
    }

    private void onVerified(EmptyModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            pendingVerify = false;
            view.onVerifySuccess();
        }
    }

    @Override
    public void submitCertification(String name, String cardId) {
        setTarget(cardId, name);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
