/*
 * Drives a paged list of blocked users and the removal of single entries. loadBlockList works out
 * a page number, posts it with the current user's uid to the block-list endpoint, and hands each
 * reply to the view together with the load type. unblockUser posts the target uid and, once a
 * reply arrives, tells the view which row index to drop. Both requests run on the IO scheduler and
 * deliver on the main thread. Their disposables share one CompositeDisposable that ON_DESTROY
 * clears, so replies arriving after teardown are not delivered. Errors are ignored, so the view
 * receives nothing when a request fails.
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

import contract.BlockListCallback;
import app.contract.BlockedUserListView;

public class BlockListPresenter implements BlockListCallback {

    private BlockedUserListView view;

    private ProfileSource profileHolder;

    private CompositeDisposable disposables;

    /**
     * Page counter sent as "pageindex". It starts at 0, so the first call of any load type sends
     * page 1.
     */
    private int pageIndex;

    public BlockListPresenter(BlockedUserListView view, ProfileSource profileHolder) {
        this.view = view;
        this.profileHolder = profileHolder;
        this.disposables = new CompositeDisposable();

        this.view.setPresenter(this);
    }

    @Override
    public void loadBlockList(final LoadType loadType) {
        // Refresh and TYPE_NONE restart at page 1, and every other type moves one page on. For
        // example, after a refresh (page 1), two load-more calls send pages 2 and 3. The counter
        // changes before the request is sent and stays changed whatever the reply.
        if (loadType != LoadType.TYPE_REFRESH && loadType != LoadType.TYPE_NONE) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }

        RequestBody params = new RequestBodyBuilder()
                .put("uid", profileHolder.getProfile().getUid())
                .put("pageindex", pageIndex)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BlockListModule>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BlockListModule result) {
                        // The captured loadType is passed back unchanged with the result.
                        view.showBlockList(result, loadType);
                    }
                });

    }

    @Override
    public void unblockUser(int uid, final int index) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profileHolder.getProfile().getUid())
                .put("black_uid", uid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackDel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(EmptyModule result) {
                        // The row is removed whenever a reply is emitted. On error the list is
                        // left as it is.
                        view.removeBlockedUser(index);
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear() disposes pending requests but keeps the container usable, so later calls can
        // still add new requests.
        disposables.clear();
    }
}
