/*
 * Pages through a party room's block list and unblocks users, posting uid and party_id to UserApi
 * for both. load sets pageIndex from the load type and sends it. unblock sends black_uid and
 * reports the caller's row index to the view. Replies arrive on the main thread, and every
 * subscription joins one CompositeDisposable cleared at ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.LiveViewCallback;
import app.contract.BlockListCallback;

public class RoomBlockListPresenter implements LiveViewCallback {
    private BlockListCallback view;
    private ProfileSource userSession;
    private int partyId;
    private CompositeDisposable disposables;
    /**
     * The last requested page. It is 0 before the first load, and each load that is neither
     * refresh nor none raises it by one.
     */
    private int pageIndex;

    public RoomBlockListPresenter(BlockListCallback view, ProfileSource userSession, int partyId) {
        this.view = view;
        this.userSession = userSession;
        this.partyId = partyId;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        disposables.clear();
    }

    @Override
    public void load(LoadType type) {
        // Refresh or first load restarts at page 1, and any other type steps forward. For example,
        // none followed by two further loads sends pages 1, 2 and 3. The new value stays whether
        // or not the request succeeds.
        if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE){
            pageIndex = 1;
        }else {
            pageIndex++;
        }

        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("pageindex", pageIndex)
                .put("party_id", partyId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .roomBlackList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BlockListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BlockListModule blockListModule) {
                        // The reply goes to the view with its load type, without a status check.
                        view.onBlockListLoaded(blockListModule, type);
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
    public void unblock(int blackUid, int index) {
        // black_uid names the user whose block is lifted in this party.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("black_uid", blackUid)
                .put("party_id", partyId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .roomBlackDel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // index is the row the caller passed. The view gets it on any reply,
                        // whatever status the module holds.
                        view.onItemRemoved(index);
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
