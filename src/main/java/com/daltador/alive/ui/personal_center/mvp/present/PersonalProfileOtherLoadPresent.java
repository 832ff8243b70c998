/*
 * Fetches another user's profile and hands it to the view. The constructor stores the view, the
 * profile source and the target session id, creates the disposable container and registers itself
 * as the view's presenter. loadContent posts uid and to_uid, receives a UserProfileModule on the
 * main thread and passes it to view.onModuleFetched. Each request's Disposable goes into the
 * shared CompositeDisposable, and unsubscribe clears it at ON_DESTROY, so a response still in
 * flight never reaches a destroyed view.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.entities.profile.ProfileSource;

import app.profile.view.ContentHideView;
import app.profile.view.FetchView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PersonalProfileOtherLoadPresent implements ContentHideView {
    private String sessionId;
    private FetchView view;
    private ProfileSource profile;

    public PersonalProfileOtherLoadPresent(FetchView view, ProfileSource profile, String sessionId) {
        this.view = view;
        this.profile = profile;
        this.sessionId = sessionId;

        // Created in the constructor rather than on ON_CREATE, so loadContent works even before
        // the lifecycle callback. The subscribe method is left empty for this reason.
        disposables = new CompositeDisposable();

        view.setPresenter(this);
    }

    @Override
    public void loadContent() {
        // uid is the viewer's own id, taken from the profile source. to_uid is the sessionId given
        // to the constructor and names the user whose profile is requested.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getId2())
                .put("to_uid", sessionId)
                .build();

        // The request runs on the io scheduler and its result arrives on the Android main thread,
        // so onModuleFetched can update views directly.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .profile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserProfileModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserProfileModule result) {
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

    private CompositeDisposable disposables;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes every pending request but leaves the container usable, so a later
        // loadContent can still add to it.
        disposables.clear();
    }
}
