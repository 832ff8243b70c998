/*
 * Fetches the party tag list for the current user and hands it to the view. loadTags posts the
 * user id on an IO thread and passes the result, together with the caller's LoadType, to the view
 * on the main thread; failures reach the view as onError. Pending requests sit in a
 * CompositeDisposable that ON_DESTROY clears. No ON_CREATE hook is declared here.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.TagModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.RoomTagListPresenterContract;
import app.contract.TagCallback;

public class RoomTagListPresenter implements RoomTagListPresenterContract {

    private TagCallback view;
    private CompositeDisposable disposables;
    private ProfileSource userSource;

    public RoomTagListPresenter(TagCallback view, ProfileSource userSource) {
        this.view = view;
        this.userSource = userSource;
        disposables = new CompositeDisposable();
        // Registers with the view during construction, so the view can request tags as soon as the
        // constructor returns.
        this.view.setPresenter(this);
    }

    @Override
    public void loadTags(final LoadType loadType) {
        // The request carries only the uid of the profile that userSource holds when loadTags is
        // called.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSource.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyTagList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TagModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(TagModule module) {
                        // loadType is passed through unchanged, so the view can tell which kind of
                        // load this result answers.
                        view.showTags(module, loadType);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The error carries no detail; the view only learns that the load failed.
                        view.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear, rather than dispose, leaves the container usable if loadTags runs again later.
        disposables.clear();
    }
}
