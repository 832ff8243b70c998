package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveAdminListModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.AdminCallback;
import app.contract.LiveAdminListPresenterContract;

/**
 * Pages through the administrators of a live room. A refresh (or first load) starts again at
 * page 1; any other load asks for the next page.
 */
public class LiveAdminListPresenter implements LiveAdminListPresenterContract {
    private final AdminCallback view;
    private final ProfileSource profile;
    private final int liveUid;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int pageIndex;

    public LiveAdminListPresenter(AdminCallback view, ProfileSource profile, int liveUid) {
        this.view = view;
        this.profile = profile;
        this.liveUid = liveUid;
        view.setPresenter(this);
    }

    @Override
    public void onLoad(LoadType loadType) {
        pageIndex = (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) ? 1 : pageIndex + 1;
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .managerList(new RequestBodyBuilder()
                        .put("uid", profile.getProfile().getUid())
                        .put("live_uid", liveUid)
                        .put("pageindex", pageIndex)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(module -> onAdmins(module, loadType), throwable -> { }, () -> { }, disposables::add);
    }

    private void onAdmins(LiveAdminListModule module, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(module))
            view.showAdminList(module, loadType);
    }

    /**
     * An administrator was removed at the position; the view drops that row.
     */
    @Override
    public void onRange(int position, int total) {
        view.onAdminRemoved(position);
    }

    @Override
    public void loadAdminList(LoadType loadType) {
        onLoad(loadType);
    }

    /**
     * Takes the user's administrator role away; the list is loaded again once the server agrees.
     */
    @Override
    public void removeAdmin(int adminUid, int position) {
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .managerDel(new RequestBodyBuilder()
                        .put("uid", profile.getProfile().getUid())
                        .put("live_uid", liveUid)
                        .put("to_uid", adminUid)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(module -> {
                    if (HttpStatusHelp.isSuccess(module))
                        onLoad(LoadType.TYPE_REFRESH);
                }, throwable -> { }, () -> { }, disposables::add);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
