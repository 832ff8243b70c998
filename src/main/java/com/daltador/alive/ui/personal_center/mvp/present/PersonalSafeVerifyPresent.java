/*
 * Serves an account-binding screen through four requests. hideContent loads user data through
 * userSelf, hideRecord loads the list of bound external accounts, showRecord binds an account from
 * a type and access token, and setMode adds a medal by id. Each request is built with
 * RequestBodyBuilder, runs on the io scheduler and reports on the main thread. Apart from
 * hideContent, each one reaches the view only when HttpStatusHelp.isSuccess accepts the response.
 * All four store their Disposable in the container that subscribe creates at ON_CREATE, so
 * ON_CREATE must come before any call, and unsubscribe cancels whatever is still pending at
 * ON_DESTROY.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserBindListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;

import app.profile.view.BindView;
import app.profile.view.RecordView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PersonalSafeVerifyPresent implements RecordView {
    private ProfileSource profile;
    private BindView view;

    public PersonalSafeVerifyPresent(BindView view, ProfileSource profile) {
        this.view = view;
        this.profile = profile;

        view.setPresenter(this);
    }

    @Override
    public void hideContent() {
        // Only uid is sent here, and the response goes to the view without any success check,
        // unlike the other three requests.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getId2())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule result) {
                        view.onModuleFetched(result);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void showRecord(int type, String token) {
        // type selects the kind of external account and access_token carries the token unchanged.
        // uid identifies the account to bind it to.
        RequestBody body = new RequestBodyBuilder()
                .put("type", type)
                .put("access_token", token)
                .put("uid", profile.getProfile().getId2())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .externalBind(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule result) {
                        if (HttpStatusHelp.isSuccess(result)) {
                            // The type passed in is handed back, so the view knows which kind of
                            // binding succeeded.
                            view.setBindCount(type);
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

    @Override
    public void hideRecord() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getId2())
                .build();

        // externalBindList takes the same uid-only body as userSelf but returns the bound-account
        // list.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .externalBindList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBindListModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserBindListModule result) {
                        if (HttpStatusHelp.isSuccess(result)) {
                            // A failed status leaves the current list on screen untouched, because
                            // showBindList is not called.
                            view.showBindList(result);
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

    @Override
    public void setMode(int id) {
        // uid comes from CurrentSession's current session, not from the profile passed to the
        // constructor. The two can differ.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getId2())
                .put("medal_id", id)
                .build();

        // medal_id is the id passed to setMode. A success is reported through onBindDone, the same
        // path any medal add uses.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .medalAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule result) {
                        if (HttpStatusHelp.isSuccess(result)) {
                            view.onBindDone();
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

    private CompositeDisposable disposables;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Creates the container that all four requests add their Disposables to.
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
