/*
 * Loads one club's paged fan list for the given profile and hands each page, with its load type,
 * to the view. ON_CREATE creates the subscription set and registers on EventBus. ON_DESTROY
 * unregisters and clears the set. loadFans needs the set in place, because each request joins it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubFansModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.ValueUpdateEvent;

import okhttp3.RequestBody;

import contract.ClubFansLoader;
import app.contract.ModuleResultView;

public class ClubFansPresenter implements ClubFansLoader {
    private ModuleResultView view;
    private CompositeDisposable disposables;
    private ProfileSource userProfile;
    private int clubId;
    /**
     * Page counter kept across calls; it holds 0 until the first load.
     */
    private int pageIndex;

    public ClubFansPresenter(ModuleResultView view, ProfileSource loadUserProfile, int clubId) {
        this.view = view;
        this.userProfile = loadUserProfile;
        this.clubId = clubId;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    // This handler always fails with a NullPointerException.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateValue(ValueUpdateEvent event) {
        throw new NullPointerException();
    }

    @Override
    public void loadFans(final LoadType loadType) {
        // A refresh or first load resets to page 1 and any other type advances: a refresh followed
        // by two load-more calls requests pages 1, 2 and 3.
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        // The body carries uid, club id and page; userProfile comes from the constructor and must
        // be non-null here.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userProfile.getProfile().getUid())
                .put("family_id", clubId)
                .put("pageindex", pageIndex)
                .build();

        // Results arrive on the main thread. Errors are not reported to the view, and pageIndex
        // keeps its advanced value after a failure.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubFanList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubFansModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ClubFansModule clubFansModule) {
                        view.showFans(clubFansModule, loadType);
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
