/*
 * Sends the current user's requests to begin and to leave a multi-PK session, and tells the view
 * once the server reports success. Both calls read the uid from the current session at call time,
 * send on the IO scheduler and deliver results on the main thread. Each subscription goes into one
 * CompositeDisposable, which ON_DESTROY clears so that a response arriving after destruction no
 * longer reaches the view. Transport errors and non-success statuses lead to no view callback.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.PairActionCallback;
import app.contract.MultiPKAddView;

public class MultiPKAddPresenter implements PairActionCallback {

    private MultiPKAddView         view;
    private CompositeDisposable disposables;

    /**
     * Registers itself with the view at once, so the view can call startMultiPK and exitMultiPK as
     * soon as construction returns.
     */
    public MultiPKAddPresenter(MultiPKAddView view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    /**
     * Does nothing on ON_START; these lifecycle hooks fire only once the presenter is added as an
     * observer of a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void subscribe() {
    }

    @Override
    public void startMultiPK() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .multiPKBegin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // onStarted is called only when HttpStatusHelp accepts the module; a body
                        // with a failed status is dropped without notice.
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.onStarted();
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

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear() disposes pending requests but leaves the composite usable, so calls made after
        // ON_DESTROY still subscribe to it.
        disposables.clear();
    }

    @Override
    public void exitMultiPK() {
        // Both uid and to_uid are filled from the same current-session uid.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("to_uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .multiPKUserExit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.onExited();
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
