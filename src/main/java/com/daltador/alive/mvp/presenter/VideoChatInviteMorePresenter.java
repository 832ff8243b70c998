/*
 * Drives a video chat invite-more screen built on a user search. First a status reply is fetched
 * that says which users have applied, been invited or are online. On success,
 * StatusThenSearchObserver picks the page, runs a user search with the keyword and turns each hit
 * into a VideoChatInfo.UserBean marked with its status. pageIndex is shared state that the search
 * observer resets or advances. Each subscription made by the status and search observers goes into
 * one composite that ON_DESTROY clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import contract.VideoChatInviteMoreView;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.VideoChatStatusModule;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.UserSearchModule;
import com.daltador.alive.ui.view.live.LoadType;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import com.daltador.alive.rest.request.RequestParams;
import com.daltador.alive.common.retrofit.module.EmptyModule;

public class VideoChatInviteMorePresenter implements LifecycleView {

    /**
     * The composite is created with the instance rather than in ON_CREATE, so observers can add to
     * it at any time after construction. ON_DESTROY only clears it, which leaves it usable again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * This is the page of search results last requested: 1 after a none or refresh load, and one
     * higher after any other load type.
     */
    private int pageIndex;
    private String uid;

    /**
     * These static accessors let the observers ChatStatusObserver, StatusThenSearchObserver and
     * ItemActionObserver read and change private state.
     */
    static void setPageIndex(VideoChatInviteMorePresenter presenter, int pageIndex) {
        presenter.pageIndex = pageIndex;
    }

    static String getUid(VideoChatInviteMorePresenter presenter) {
        return presenter.uid;
    }

    static CompositeDisposable getDisposables(VideoChatInviteMorePresenter presenter) {
        return presenter.disposables;
    }

    static int getPageIndex(VideoChatInviteMorePresenter presenter) {
        return presenter.pageIndex;
    }

    // No view is ever attached to this presenter.
    static VideoChatInviteMoreView getView(VideoChatInviteMorePresenter presenter) {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        disposables.clear();
    }

    /**
     * Registers its subscription in the shared composite. Its onNext runs the status check and
     * starts no further request.
     */
    static class ChatStatusObserver implements Observer<VideoChatStatusModule> {
        final VideoChatInviteMorePresenter presenter;

        ChatStatusObserver(VideoChatInviteMorePresenter videoChatInviteMorePresenter) {
            presenter = videoChatInviteMorePresenter;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(VideoChatStatusModule videoChatStatusModule) {
            HttpStatusHelp.isSuccess(videoChatStatusModule);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            VideoChatInviteMorePresenter.getDisposables(this.presenter).add(disposable);
        }
    }

    /**
     * Carries the load type and keyword from the call that started the status request, so the
     * follow-up search can use them once the status reply arrives.
     */
    static class StatusThenSearchObserver implements Observer<VideoChatStatusModule> {
        final VideoChatInviteMorePresenter presenter;
        final LoadType loadType;
        final String word;

        StatusThenSearchObserver(VideoChatInviteMorePresenter videoChatInviteMorePresenter, LoadType loadType, String keyword) {
            presenter = videoChatInviteMorePresenter;
            this.loadType = loadType;
            word = keyword;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(VideoChatStatusModule statusModule) {
            // A failed status reply stops the chain: pageIndex stays as it was and no search is
            // sent.
            if (HttpStatusHelp.isSuccess(statusModule)) {
                LoadType loadType = this.loadType;
                // Example: with pageIndex 3, TYPE_NONE or TYPE_REFRESH sets it to 1, while any
                // other type sets it to 4. The index changes before the search is sent, so it has
                // already moved by the time the results come back.
                if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                    VideoChatInviteMorePresenter.setPageIndex(this.presenter, 1);
                }
                else {
                    VideoChatInviteMorePresenter.setPageIndex(this.presenter, VideoChatInviteMorePresenter.getPageIndex(this.presenter) + 1);
                }
                // The search carries the keyword, the page just chosen and the presenter's uid.
                RequestParams requestParams = new RequestBodyBuilder().put("keyword", word).put("pageindex", VideoChatInviteMorePresenter.getPageIndex(this.presenter)).put("uid", VideoChatInviteMorePresenter.getUid(this.presenter)).build();
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userFind(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserSearchModule>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UserSearchModule userSearchModule) {
                        if (HttpStatusHelp.isSuccess(userSearchModule)) {
                            ArrayList users = new ArrayList();
                            for (UserSearchModule.ListBean listBean : userSearchModule.getList()) {
                                // Seven profile fields are copied one by one. Status is set only
                                // for users found in the status reply's lists.
                                VideoChatInfo.UserBean userBean = new VideoChatInfo.UserBean();
                                userBean.setFlag_circle(listBean.getFlag_circle());
                                userBean.setFlag(listBean.getFlag());
                                userBean.setNickname(listBean.getNickname());
                                userBean.setAge(listBean.getAge());
                                userBean.setGender(listBean.getGender());
                                userBean.setUid(listBean.getUid());
                                userBean.setAvatar(listBean.getAvatar());
                                // The three loops run in order: apply (3), invite (4), online (2).
                                // Each can overwrite the one before, so the online list wins, then
                                // invite. For example, a uid present in both the apply and online
                                // lists ends with status 2.
                                for (Integer num : statusModule.getApply_list()) {
                                    if (userBean.getUid() == num) {
                                        userBean.setStatus(3);
                                        break;
                                    }
                                }
                                for (Integer num : statusModule.getInvite_list()) {
                                    if (userBean.getUid() == num) {
                                        userBean.setStatus(4);
                                        break;
                                    }
                                }
                                for (Integer num : statusModule.getOnline_list()) {
                                    if (userBean.getUid() == num) {
                                        userBean.setStatus(2);
                                        break;
                                    }
                                }
                                users.add(userBean);
                            }
                            VideoChatInviteMorePresenter.getView(presenter);
                            LoadType currentType = loadType;
                            throw null;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The search's subscription joins the same composite as the status
                        // request, so clearing on ON_DESTROY cancels whichever step is still
                        // running.
                        VideoChatInviteMorePresenter.getDisposables(presenter).add(disposable);
                    }
                });
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            VideoChatInviteMorePresenter.getDisposables(this.presenter).add(disposable);
        }
    }

    static class ItemActionObserver implements Observer<EmptyModule> {
        final VideoChatInviteMorePresenter presenter;
        final int type;
        final int position;

        /**
         * Records the action type and list position from the call that started the request.
         */
        ItemActionObserver(VideoChatInviteMorePresenter videoChatInviteMorePresenter, int type, int position) {
            presenter = videoChatInviteMorePresenter;
            this.type = type;
            this.position = position;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(EmptyModule emptyModule) {
            if (HttpStatusHelp.isSuccess(emptyModule)) {
                VideoChatInviteMorePresenter.getView(presenter);
                throw null;
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }
    }
}
