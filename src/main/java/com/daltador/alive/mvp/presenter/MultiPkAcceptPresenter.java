/*
 * Answers an incoming multi-PK invitation or application for one user, choosing the server
 * endpoints by type, and can count down toward an automatic refusal. The view calls agree or
 * reject, or startCountdown first; the countdown ticks on the main thread and calls reject itself
 * once time runs out. agree and reject both dispose the running timer before sending, so the
 * automatic refusal cannot follow a user's choice. Requests and the timer share one
 * CompositeDisposable that ON_DESTROY clears, and results reach the view as onAgreed, onRejected
 * or showError.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_classes.LogHelper;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import app.contract.LiveControlCallback;
import app.contract.LiveLayoutCallback;

import org.reactivestreams.Subscription;

public class MultiPkAcceptPresenter implements LiveControlCallback {

    private LiveLayoutCallback   view;
    /**
     * uid identifies the answering user and targetUid the inviting or applying one; both go into
     * every agree and reject body.
     */
    private String                 uid;
    private int                    targetUid;
    /**
     * Value 2 selects the invite endpoints with an invite_uid key; every other value selects the
     * apply endpoints with an apply_uid key.
     */
    private int                    type;
    private CompositeDisposable disposables;
    /**
     * Holds the countdown subscription so that agree and reject can stop it; it is null until
     * startCountdown first runs.
     */
    private Disposable timer;

    public MultiPkAcceptPresenter(LiveLayoutCallback view, String uid, int targetUid, int type) {
        this.view = view;
        this.uid = uid;
        this.type = type;
        this.targetUid = targetUid;
        this.disposables = new CompositeDisposable();
        // setPresenter is called from the constructor, so the view has this presenter before any
        // lifecycle event.
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void agree() {
        // Stopping the countdown first keeps its tick from calling reject after the user has
        // agreed.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        Observable<EmptyModule> observable;
        // type 2 is an invitation, anything else an application
        if (type == 2) {
            RequestBody params = new RequestBodyBuilder()
                    .put("uid", uid)
                    .put("invite_uid", targetUid)
                    .build();
            observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .multiPKInviteAgree(params);
        } else {
            RequestBody params = new RequestBodyBuilder()
                    .put("uid", uid)
                    .put("apply_uid", targetUid)
                    .build();
            observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .multiPKApplyAgree(params);
        }
        // Both branches share this subscription; the request runs on the IO scheduler and reports
        // on the main thread, where the view is touched.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // A failed status is reported through showError(). Transport errors are
                        // reported the same way in onError().
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.onAgreed();
                        } else {
                            view.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void reject() {
        // Also reached from the countdown's own tick; disposing the timer here ends the interval
        // that made the call.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        Observable<EmptyModule> observable;
        if (type == 2) {
            RequestBody params = new RequestBodyBuilder()
                    .put("uid", uid)
                    .put("invite_uid", targetUid)
                    .build();
            observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .multiPKInviteReject(params);
        } else {
            RequestBody params = new RequestBodyBuilder()
                    .put("uid", uid)
                    .put("apply_uid", targetUid)
                    .build();
            observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .multiPKApplyReject(params);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.onRejected();
                        } else {
                            view.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void startCountdown(final int seconds) {
        // A second call while a countdown is live is ignored, so the first deadline stands; after
        // agree or reject a new countdown can start.
        if (timer == null || timer.isDisposed()) {
            // interval emits 0, 1, 2 and so on one second apart, starting after the first second.
            // With seconds = 3 the view shows 3 on subscribe, then 3, 2 and 1 at one, two and
            // three seconds, and at four seconds tick 3 reaches seconds, so reject runs and 0 is
            // shown.
            timer = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) {
                            view.showCountdown(seconds);
                        }
                    })
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            // reject automatically once the countdown runs out
                            if (aLong >= seconds) {
                                reject();
                                view.showCountdown(0);
                            } else {
                                view.showCountdown((int) (seconds - aLong));
                            }
                        }
                    }, LogHelper::error);
            // Adding the timer to the composite lets ON_DESTROY stop the ticks along with any
            // pending request.
            disposables.add(timer);
        }
    }
}
