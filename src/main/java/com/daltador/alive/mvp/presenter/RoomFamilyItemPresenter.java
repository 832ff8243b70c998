/*
 * Loads one page at a time of party rooms for a tag and a family and reports each page to the
 * view. loadList picks the page number from the load type and sends the user id, tag, family and
 * page to the party list endpoint on an IO thread. It delivers the module or an error on the main
 * thread, with beginInit and endInit around each request. Every subscription is kept in
 * disposables, which ON_DESTROY clears.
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

import com.daltador.alive.rest.request.RequestParams;

import app.contract.LiveItemView;
import app.contract.PartyView;

public class RoomFamilyItemPresenter implements LiveItemView {
    /**
     * The page most recently requested; reset to 1 by a fresh or refresh load and raised by one
     * for every other load.
     */
    private int pageIndex;
    private ProfileSource userProfile;
    private CompositeDisposable disposables;
    private PartyView view;
    private int tagId;
    private int familyId;

    public RoomFamilyItemPresenter(ProfileSource userProfile,
                                   PartyView view, int tagId, int familyId) {
        this.userProfile = userProfile;
        this.disposables = new CompositeDisposable();
        this.view = view;
        this.tagId = tagId;
        this.familyId = familyId;
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    /**
     * Runs as the request is subscribed; the view's loading state starts only if the subscription
     * is still live.
     */
    private void onRequestStart(Disposable d) {
        if (!d.isDisposed())
            view.beginInit();
    }

    /**
     * Runs once after completion, error or disposal, so every beginInit is matched by an endInit.
     */
    private void onRequestFinish() {
        view.endInit();
    }

    @Override
    public void loadList(LoadType loadType) {
        RequestBodyBuilder builder = new RequestBodyBuilder().put("uid",
                userProfile.getProfile().getUid()).put("tag_id",
                tagId).put("family_id", familyId);

        // only a further page continues the count, every other load starts again at page 1
        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH)
            this.pageIndex++;
        else this.pageIndex = 1;
        // Kept so the error handler can tell whether a later load has changed pageIndex. For
        // example, a further load moves pageIndex from 2 to 3; if that request fails and nothing
        // else has run, pageIndex goes back to 2, so the next further load asks for page 3 again.
        final int requestedPage = pageIndex;
        RequestParams params = builder.put("pageindex", pageIndex).build();
        RetrofitNetwork.retrofitAPI.create(API.PartyApi.class).getList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onRequestStart)
                .doFinally(this::onRequestFinish)
                .subscribe(new Observer<RoomListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RoomListModule module) {
                        // The load type is passed along with the module.
                        view.onListLoaded(module, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed further page is given back, unless a refresh has reset the count.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH && pageIndex == requestedPage)
                            pageIndex = requestedPage - 1;
                        view.onLoadError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
