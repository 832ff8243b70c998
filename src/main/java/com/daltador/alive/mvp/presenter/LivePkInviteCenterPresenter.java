/*
 * Sends a PK invite to a user picked from the invite list and reports the outcome to a PKView. A
 * reply passing the success check calls onUserInvited with the same user; a failing reply or a
 * network error calls onCallEnded. Instances come from the static create factory, which calls the
 * private constructor that registers the presenter with the view. The nested ResetCallObserver
 * reaches the same view and CompositeDisposable through package-private getters and calls
 * resetCall(false) on a passing reply. All subscriptions share the container that ON_DESTROY
 * clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.PKInviteView;
import app.contract.PKView;

public class LivePkInviteCenterPresenter implements PKInviteView {
    private CompositeDisposable disposables;
    private PKView view;
    private String uid;

    /**
     * Only entry point for construction, since the constructor is private.
     */
    public static LivePkInviteCenterPresenter create(PKView view, String uid) {
        return new LivePkInviteCenterPresenter(view, uid);
    }

    private LivePkInviteCenterPresenter(PKView view, String uid) {
        this.view = view;
        this.uid = uid;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    /**
     * Package-private accessors let the static nested observer reach the presenter's container and
     * view.
     */
    CompositeDisposable getDisposables() {
        return disposables;
    }

    PKView getView() {
        return view;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // empty body
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void inviteUser(LivePKInviteListModule.ListBean.UserBean user) {
        // The target is the user object's uid, read before the request starts, so user must be
        // non-null when inviteUser is called.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", uid)
                .put("invite_uid", user.getUid()).build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).pkInvite(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so clearing on ON_DESTROY stops either outcome from reaching the
                        // view.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // The same user instance is handed back, so the view can match the
                            // reply to the row it came from.
                            view.onUserInvited(user);
                        } else {
                            // Both a failing reply and a network error lead to onCallEnded, so the
                            // view leaves its calling state on either path; onComplete adds no
                            // further callback.
                            view.onCallEnded();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onCallEnded();
                    }

                    @Override
                    public void onComplete() {
                        // DO NOTHING
                    }
                });
    }

    static class ResetCallObserver implements Observer<EmptyModule> {

        /**
         * Holds the presenter explicitly because the nested class is static.
         */
        final LivePkInviteCenterPresenter presenter;

        ResetCallObserver(LivePkInviteCenterPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable t) {
        }

        @Override
        public void onNext(EmptyModule emptyModule) {
            if (HttpStatusHelp.isSuccess(emptyModule)) {
                // getView returns the view set at construction, and resetCall is always called
                // with false from here.
                this.presenter.getView().resetCall(false);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Adds to the presenter's container, so this request is also cancelled by ON_DESTROY.
            presenter.getDisposables().add(d);
        }
    }
}
