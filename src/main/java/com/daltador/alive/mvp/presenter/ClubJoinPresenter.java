/*
 * Sends a clubApply request with type 2 for the family passed in, shows the answer through a
 * RoomModuleView, and hands the constructor's family objects back to that view. ON_CREATE creates
 * the CompositeDisposable the request joins and ON_DESTROY clears it, so requestExit needs
 * ON_CREATE to have run first.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.FamilyView;
import app.contract.RoomModuleView;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubAddModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class ClubJoinPresenter implements FamilyView {
    private RoomModuleView view;
    private ProfileSource profile;
    private CompositeDisposable disposables;
    /**
     * Supplies the family_id for clubApply and is the only entry of getMemberList.
     */
    private UserSelfModule.SelfBean.FamilyBean family;
    /**
     * Kept apart from family; only getClubInfo returns it.
     */
    private UserSelfModule.SelfBean.FamilyBean applyFamily;

    public ClubJoinPresenter(RoomModuleView view, ProfileSource profile,
                             UserSelfModule.SelfBean.FamilyBean family,
                             UserSelfModule.SelfBean.FamilyBean applyFamily) {
        this.view = view;
        this.profile = profile;
        this.family = family;
        this.applyFamily = applyFamily;

        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void requestExit() {
        RequestBody params = new RequestBodyBuilder()
                .put("family_id", family.getId())
                .put("uid", profile.getProfile().getUid())
                .put("type", 2)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubApply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubAddModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ClubAddModule module) {

                        // The module goes to the view without an HttpStatusHelp check.
                        view.showApplyResult(module);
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
    public List getMemberList() {
        // A new raw List on each call, holding just family, so it always has exactly one entry,
        // which is null if family is null.
        List list = new ArrayList();
        list.add(family);
        return list;
    }

    @Override
    public UserSelfModule.SelfBean.FamilyBean getClubInfo() {
        // Returns applyFamily, not the family that getMemberList uses.
        return applyFamily;
    }
}
