/*
 * Updates a club's notice text and tells the view on success. The subscription set is made in the
 * constructor and exposed through getDisposables. Each edit request joins it, so ON_DESTROY
 * cancels one still pending.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.SessionHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.DisposableView;
import contract.NoticeEditView;

public class ClubEditNoticePresenter implements DisposableView {
    private NoticeEditView view;
    private CompositeDisposable disposables;
    private int clubId;

    public ClubEditNoticePresenter(NoticeEditView view, int clubId) {
        this.view = view;
        this.clubId = clubId;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    /**
     * The uid comes from the current session through SessionHelper at call time, not from a stored
     * profile. The captured notice is what the success callback reports, so the view receives the
     * text that was sent rather than a value read back from the server.
     */
    @Override
    public void editNotice(final String notice) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", SessionHelper.getCurrentSessionHolder().getProfile().getUid())
                .put("notice", notice)
                .put("id", clubId)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubEdit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Only a success response reaches the view; other responses and errors
                        // produce no view call.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onNoticeUpdated(notice);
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

    /**
     * Returns the field itself, so callers work on the same set the edit requests join.
     */
    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }
}
