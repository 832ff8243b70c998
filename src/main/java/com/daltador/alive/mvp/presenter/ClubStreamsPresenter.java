package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.ClubStreamsPresenterContract;
import app.contract.ClubStreamsView;

/**
 * Pages through the streamers of a club. Only one page is asked for at a time.
 */
public class ClubStreamsPresenter implements ClubStreamsPresenterContract {
    private final ClubStreamsView view;
    private final ProfileSource profile;
    private final int clubId;
    private final String userId;
    private final int type;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int pageIndex;
    private boolean loading;

    public ClubStreamsPresenter(ClubStreamsView view, ProfileSource profile, int clubId, String userId, int type) {
        this.view = view;
        this.profile = profile;
        this.clubId = clubId;
        this.userId = userId;
        this.type = type;
        view.setPresenter(this);
    }

    /** Whether a new page may be asked for (none is on its way). */
    @Override
    public boolean isReady() {
        return !loading;
    }

    @Override
    public void loadMembers(LoadType loadType) {
        if (loading)
            return;
        loading = true;
        pageIndex = (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) ? 1 : pageIndex + 1;
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubLiveList(new RequestBodyBuilder()
                        .put("uid", profile.getProfile().getUid())
                        .put("family_id", clubId)
                        .put("to_uid", userId)
                        .put("type", type)
                        .put("pageindex", pageIndex)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(module -> onStreamers(module, loadType), throwable -> onLoadFinished(), this::onLoadFinished, disposables::add);
    }

    private void onStreamers(ClubStreamersModule module, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(module))
            view.onListPageLoaded(module, loadType);
    }

    /** Whether the current user is the one whose club list this is. */
    @Override
    public boolean isClubOwner() {
        return userId != null && userId.equals(profile.getProfile().getUid());
    }

    @Override
    public void onLoadFinished() {
        loading = false;
    }

    @Override
    public void loadClubStreamers(LoadType loadType) {
        loadMembers(loadType);
    }

    /**
     * Approves every pending streamer application of the club; the view hears of it through
     * onAdded, and the list starts again from the first page.
     */
    @Override
    public void approveAll() {
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubReviewApproveAll(new RequestBodyBuilder()
                        .put("type", 1)
                        .put("uid", profile.getProfile().getUid())
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(module -> {
                    if (HttpStatusHelp.isSuccess(module)) {
                        view.onAdded(module);
                        loadMembers(LoadType.TYPE_REFRESH);
                    }
                }, throwable -> { }, () -> { }, disposables::add);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
