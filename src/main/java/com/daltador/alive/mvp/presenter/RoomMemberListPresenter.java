package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.rest.request.RequestParams;
import com.daltador.alive.common.retrofit.module.UserPartyMemberListModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.MemberListContract;
import app.contract.MemberListView;

/**
 * Pages through the members of a party room and keeps the view's page and online count.
 */
public class RoomMemberListPresenter implements MemberListContract {
    private final MemberListView view;
    private final ProfileSource profile;
    private final int partyId;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int pageIndex;

    public RoomMemberListPresenter(MemberListView view, ProfileSource profile, int partyId) {
        this.view = view;
        this.profile = profile;
        this.partyId = partyId;
        view.setPresenter(this);
    }

    @Override
    public void load(LoadType loadType) {
        pageIndex = (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) ? 1 : pageIndex + 1;
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyMemberList(new RequestBodyBuilder()
                        .put("uid", profile.getProfile().getUid())
                        .put("party_id", partyId)
                        .put("pageindex", pageIndex)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(module -> onMembers(module, loadType), throwable -> { }, () -> { }, disposables::add);
    }

    private void onMembers(UserPartyMemberListModule module, LoadType loadType) {
        if (!HttpStatusHelp.isSuccess(module))
            return;
        view.setPage(pageIndex);
        view.onMembersLoaded(module, loadType);
    }

    /** The view moved to the given page of the given number of pages. */
    @Override
    public void onMemberPage(int page, int pageCount) {
        pageIndex = Math.max(1, Math.min(page, Math.max(1, pageCount)));
        view.setPage(pageIndex);
    }

    /** The member at the position left the list; the rest of the list stays. */
    @Override
    public void setMemberRange(int position, int count) {
        view.onMemberRemoved(position);
    }

    @Override
    public void showMemberCount(int online, int total) {
        view.setOnlineCount(online);
    }

    @Override
    public void loadList(LoadType loadType) {
        load(loadType);
    }

    @Override
    public void addRoomAdmin(int uid, int position) {
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .roomAdminAdd(memberParams(uid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(module -> {
                    if (HttpStatusHelp.isSuccess(module)) view.onAdminGranted(position);
                }, throwable -> { }, () -> { }, disposables::add);
    }

    @Override
    public void removeRoomAdmin(int uid, int position) {
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .roomAdminDel(memberParams(uid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(module -> {
                    if (HttpStatusHelp.isSuccess(module)) view.onAdminRevoked(position);
                }, throwable -> { }, () -> { }, disposables::add);
    }

    @Override
    public void kickMember(int uid, int position) {
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyMemberKick(memberParams(uid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(module -> {
                    if (HttpStatusHelp.isSuccess(module)) view.onMemberRemoved(position);
                }, throwable -> { }, () -> { }, disposables::add);
    }

    private RequestParams memberParams(int toUid) {
        return new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .put("to_uid", toUid)
                .put("party_id", partyId)
                .build();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
