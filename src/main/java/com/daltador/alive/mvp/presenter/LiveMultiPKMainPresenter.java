/*
 * Drives the multi-PK screen: it sends invite and apply requests, and after each reply it rebuilds
 * two user lists for the view. refreshStatus first fetches the caller's online, applied and
 * invited status sets. If that succeeds, it loads the mutual-friends list and then the recommended
 * list, and marks each user in both lists with a status from that one status response. The second
 * list loads only after the first request has ended, so the view is given the friends list (flag
 * true) before the recommended list (flag false). Every request adds its Disposable to one shared
 * container, which unsubscribe clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.MultiPKInviteListModule;
import com.daltador.alive.common.retrofit.module.MultiPKStatusModule;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.LiveMultiPKMainView;
import app.contract.LiveMultiPKMainPresenterContract;

public class LiveMultiPKMainPresenter implements LiveMultiPKMainPresenterContract {
    /**
     * Shared by all requests, including the nested ones started from callbacks, so clearing it
     * stops the whole refresh chain at any stage.
     */
    private CompositeDisposable disposables;
    private LiveMultiPKMainView view;
    /**
     * Sent as the "uid" field of every request body this presenter builds.
     */
    private String uid;
    private Gson gson;

    /**
     * setPresenter is called last, so the view only gets the presenter once all its fields are
     * set.
     */
    public LiveMultiPKMainPresenter(LiveMultiPKMainView view, String uid) {
        this.view = view;
        this.uid = uid;
        gson = new Gson();
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    /**
     * Asks the server to invite invite_uid; position is not sent and is only passed back to the
     * view on success.
     */
    @Override
    public void inviteUser(int invite_uid, final int position) {
        RequestParams body = new RequestBodyBuilder()
                .put("uid", uid)
                .put("invite_uid", invite_uid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .multiPKUserAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // The refresh runs before the success check, so status and lists reload
                        // after any server reply, even a failed one; a network error reaches the
                        // empty onError and refreshes nothing.
                        refreshStatus();
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.onInviteSuccess(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs three requests in sequence (status, then friends list, then recommended list), each
     * started from the previous request's callback, because both lists need the status response.
     */
    @Override
    public void refreshStatus() {
        RequestParams body = new RequestBodyBuilder()
                .put("uid", uid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .multiPKUserStatus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MultiPKStatusModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(final MultiPKStatusModule statusModule) {
                        // When the status reply is not a success, no list request is made and the
                        // view keeps its current lists.
                        if (HttpStatusHelp.isSuccess(statusModule)) {
                            RequestParams body = new RequestBodyBuilder()
                                    .put("uid", uid)
                                    .build();
                            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                                    .multiPKUserList(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<MultiPKInviteListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            disposables.add(d);
                                        }

                                        @Override
                                        public void onNext(MultiPKInviteListModule module) {
                                            if (HttpStatusHelp.isSuccess(module)) {
                                                // The header row and status marking apply only to a
                                                // non-empty friends list; a null or empty list is
                                                // still passed to showPkList unchanged.
                                                if (module.getList() != null && !module.getList().isEmpty()) {
                                                    MultiPkInfo multiPkInfo = new MultiPkInfo();
                                                    multiPkInfo.setId(-1);
                                                    multiPkInfo.setText(ContextHelper.getString(R.string.mutual_friends));
                                                    multiPkInfo.setNeed_refresh(true);

                                                    // The header goes in at index 0 before the loop, so
                                                    // the loop also visits it; applyUserStatus does
                                                    // nothing for an item whose user is null.
                                                    module.getList().add(0, multiPkInfo);
                                                    for (MultiPkInfo item : module.getList()) {
                                                        applyUserStatus(item.getUser(), statusModule);
                                                    }
                                                }

                                                view.showPkList(module.getList(), true);
                                            }
                                            // Runs whether or not the friends reply was a success,
                                            // and onError below does the same, so the recommended
                                            // list loads once the friends request has ended either
                                            // way.
                                            loadPkLists(statusModule);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            loadPkLists(statusModule);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the recommended list from the all-list endpoint and marks its users with the same
     * status response used for the friends list.
     */
    private void loadPkLists(final MultiPKStatusModule statusModule) {
        RequestParams body = new RequestBodyBuilder()
                .put("uid", uid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .multiPKUserAllList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MultiPKInviteListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(MultiPKInviteListModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {

                            // Unlike the friends list, a non-null but empty list still gets the
                            // header, so an empty result is shown as a one-row list holding only
                            // the header.
                            if (module.getList() != null) {
                                MultiPkInfo multiPkInfo = new MultiPkInfo();
                                multiPkInfo.setId(-1);
                                multiPkInfo.setText( ContextHelper.getString(R.string.recommended_streamers));
                                multiPkInfo.setNeed_refresh(true);
                                module.getList().add(0, multiPkInfo);
                                for (MultiPkInfo item : module.getList()) {
                                    applyUserStatus(item.getUser(), statusModule);
                                }
                            }

                            view.showPkList(module.getList(), false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // Status codes: 2 online, 3 applied, 4 invited
    private void applyUserStatus(MultiPkInfo.UserInfo user, MultiPKStatusModule statusModule) {
        // The three lists are checked in order and a later match overwrites the status of an
        // earlier one. For example, a uid found in online_list and in invite_list ends with status
        // 4 but keeps the online value copied from its online_list entry. A user found in no list
        // keeps whatever status it already had.
        if (user != null) {
            // Each loop breaks at its first match, so a duplicate uid in one list is applied only
            // once.
            for (MultiPKStatusModule.StatusBean item : statusModule.getOnline_list()) {
                if (user.getUid() == item.getUid()) {
                    user.setStatus(2);
                    user.setOnline(item.getOnline());
                    break;
                }
            }
            for (Integer item : statusModule.getApply_list()) {
                if (user.getUid() == item) {
                    user.setStatus(3);
                    break;
                }
            }
            for (Integer item : statusModule.getInvite_list()) {
                if (user.getUid() == item) {
                    user.setStatus(4);
                    break;
                }
            }
        }
    }

    /**
     * Sends an apply request from uid to to_uid; position is only passed back to the view on
     * success.
     */
    @Override
    public void applyForPk(int to_uid, final int position) {
        RequestParams body = new RequestBodyBuilder()
                .put("uid", uid)
                .put("to_uid", to_uid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .multiPKUserApply(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // As in inviteUser, the refresh runs on any reply before the success
                        // check.
                        refreshStatus();
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.onApplySuccess(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * clear disposes every pending request so no callback reaches a destroyed view, and leaves the
     * container usable for later requests.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }
}
