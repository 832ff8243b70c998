/*
 * Fetches the rank tags for the current user and hands them to the view. loadData posts the user
 * id to the rank tag endpoint on an IO thread and delivers the result to the view on the main
 * thread. Failures are dropped, so the view gets no callback when a request fails. Pending
 * requests are held in a CompositeDisposable that ON_DESTROY clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.ModuleCallback;
import app.contract.SimpleCallback;

public class RoomRankPresenter implements SimpleCallback {

    private ModuleCallback view;
    private CompositeDisposable disposables;
    private ProfileSource userSource;

    public RoomRankPresenter(ModuleCallback view, ProfileSource userSource) {
        this.view = view;
        this.userSource = userSource;
        disposables = new CompositeDisposable();
        // Registers with the view during construction, so the view can call loadData once the
        // constructor returns.
        this.view.setPresenter(this);
    }

    @Override
    public void loadData() {
        // The only parameter is the uid of the profile that userSource holds at call time.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSource.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.RankApi.class).rankPartyTag(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Tracked so that unsubscribe can cancel the request if the screen goes
                        // away first.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(RankModule module) {
                        view.showRankTags(module);
                    }

                    // Errors are ignored, so on failure the view simply never receives
                    // showRankTags.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear cancels pending requests but leaves the container usable, so a later loadData
        // still subscribes normally.
        disposables.clear();
    }
}
