/*
 * Answers a PK invite. Accepting and rejecting each send the user's uid and the inviter's
 * apply_uid to the live API and then close the view. Instances come only from newInstance, which
 * passes both ids to the private constructor. Requests are tracked in a CompositeDisposable that
 * ON_DESTROY clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.PKInviteAcceptView;
import app.contract.ControlCallback;

/**
 * 处理邀请
 */
public class PKInviteAcceptPresenter implements ControlCallback {

    private PKInviteAcceptView view;
    private CompositeDisposable disposables;
    private String uid;

    public static  PKInviteAcceptPresenter newInstance(PKInviteAcceptView view, String uid, String applyUid) {
        return new PKInviteAcceptPresenter(view, uid, applyUid);
    }

    private String applyUid;

    /**
     * useId is stored and sent as uid, and otherUid is stored and sent as apply_uid, in both
     * requests.
     */
    private PKInviteAcceptPresenter(PKInviteAcceptView view, String useId, String otherUid) {
        this.view = view;
        this.uid = useId;
        this.applyUid = otherUid;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        if(disposables != null) {
            disposables.clear();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @Override
    public void rejectInvite() {

        RequestBody params = new RequestBodyBuilder()
                .put("uid", uid)
                .put("apply_uid", applyUid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).pkInviteReject(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // The status result is discarded, so rejecting closes the view whatever
                        // the server answered.
                        HttpStatusHelp.isSuccess(emptyModule);
                        view.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // dismiss is called again here after onNext, so on a normal reply the view
                        // is dismissed twice and must tolerate that.
                        view.dismiss();
                    }
                });
    }

    @Override
    public void acceptInvite() {

        RequestBody params = new RequestBodyBuilder()
                .put("uid", uid)
                .put("apply_uid", applyUid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).pkInviteAgree(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // onInviteAccepted is called only on a success status, and always before
                        // dismiss.
                        if(HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onInviteAccepted();
                        }

                        view.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On an error the view is closed without onInviteAccepted; onComplete here
                        // does not dismiss, unlike in rejectInvite.
                        view.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
