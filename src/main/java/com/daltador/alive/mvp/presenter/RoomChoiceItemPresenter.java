/*
 * Loads pages of rooms for one tag from PartyApi.getChoiceList and tells the view when loading
 * starts, what arrived and when it ends. pageIndex resets to 1 on refresh or first load and
 * otherwise steps forward. doOnSubscribe and doFinally wrap every request, so beginInit and
 * endInit bracket it. All subscriptions join one CompositeDisposable cleared at ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.LiveRoomActionCallback;
import app.contract.ModuleDialogCallback;

public class RoomChoiceItemPresenter implements LiveRoomActionCallback {
    private ModuleDialogCallback view;
    private ProfileSource userSession;
    private CompositeDisposable disposables;
    private int tagId;
    private int pageIndex;

    public RoomChoiceItemPresenter(ProfileSource userSession, ModuleDialogCallback view, int tagId) {
        this.userSession = userSession;
        this.disposables = new CompositeDisposable();
        this.view = view;
        this.tagId = tagId;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void loadData(LoadType type) {
        // The fixed fields go in first. pageindex is added once the page has been chosen below.
        RequestBodyBuilder bodyBuilder = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("tag_id", tagId);
        if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH){
            pageIndex = 1;
        }else {
            pageIndex++;
        }
        // Kept so the error path can compare this call's page with the field when the reply lands.
        final int requestedPage = pageIndex;
        RequestBody params = bodyBuilder.put("pageindex", pageIndex)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.PartyApi.class)
                .getChoiceList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> beginInitOnSubscribe(disposable))
                .doFinally(() -> finishInit())
                .subscribe(new Observer<RoomListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RoomListModule module) {
                        // The module goes to the view with its load type, without a status check.
                        view.showList(module, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the view here, and endInit still follows through doFinally.
                        // A failed further page is given back, unless a refresh has reset the count.
                        if (type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH && pageIndex == requestedPage) {
                            pageIndex = requestedPage - 1;
                        }
                        view.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Skips beginInit if the request was already disposed when it started, so a cancelled load
     * shows no start.
     */
    private void beginInitOnSubscribe(Disposable disposable) {
        if (!disposable.isDisposed()){
            view.beginInit();
        }
    }

    private void finishInit(){
        view.endInit();
    }
}
