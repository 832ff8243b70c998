/*
 * Loads a video chat invite list in two chained requests and marks each user with a video chat
 * status. loadVideoChatStatus first asks the live API for the status lists for the profile uid and
 * live_uid. Only when that reply succeeds does it request the invite list, then it tags each
 * listed user from the status lists captured from the first reply. A SessionEmptyHolder event on
 * the main thread repeats the whole load, and EventBus registration follows ON_CREATE and
 * ON_DESTROY. The subscriptions of both requests land in one composite that ON_DESTROY clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.VideoChatInviteListModule;
import com.daltador.alive.common.retrofit.module.VideoChatStatusModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.SessionEmptyHolder;

import com.daltador.alive.rest.request.RequestParams;

import app.presenter.LifecycleView;

import contract.VideoChatInviteView;
import com.daltador.alive.common.retrofit.module.EmptyModule;

public class VideoChatInvitePresenter implements LifecycleView {

    /**
     * The composite is built with the instance, not in ON_CREATE, so loads can add to it before
     * registration; clearing it on destroy leaves it reusable.
     */
    private CompositeDisposable  disposables = new CompositeDisposable();
    private ProfileSource userModel;
    /**
     * Sent as live_uid in the status request, next to the profile uid taken from userModel.
     */
    private int live_uid;

    // No view is ever attached to this presenter.
    static VideoChatInviteView getView(VideoChatInvitePresenter presenter) {
        return null;
    }

    public void loadVideoChatStatus(){
        // Both ids are read when the call starts, so a reload triggered by an event picks up their
        // current values.
        RequestParams requestParams=new RequestBodyBuilder().put("uid",userModel.getProfile().getUid())
                              .put("live_uid",this.live_uid).build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatUserStatus(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoChatStatusModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VideoChatStatusModule videoChatStatusModule) {
                        // If the status reply fails, the invite list is never requested and
                        // nothing reaches the view.
                        if(HttpStatusHelp.isSuccess(videoChatStatusModule)){
                            // The invite list request carries only the profile uid; live_uid is
                            // used only by the status request.
                            RequestParams listParams=new RequestBodyBuilder().put("uid",userModel.getProfile().getUid()).build();
                            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                                    .videoChatInviteList(listParams)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<VideoChatInviteListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            disposables.add(d);
                                        }

                                        @Override
                                        public void onNext(VideoChatInviteListModule videoChatInviteListModule) {
                                            if(HttpStatusHelp.isSuccess(videoChatInviteListModule)){
                                                // The status lists come from the outer reply through
                                                // the closure, so each user is checked against the
                                                // status fetched just before this list.
                                                for(VideoChatInfo.UserBean userBean:videoChatInviteListModule.getList()){

                                                    // Loops run apply (3), invite (4), then online (2),
                                                    // each able to overwrite the last. A uid 12 found in
                                                    // the apply and invite lists ends with 4; if it is
                                                    // also online, it ends with 2.
                                                    for(Integer uid:videoChatStatusModule.getApply_list()){
                                                        if(userBean.getUid()==uid){
                                                            userBean.setStatus(3);
                                                            break;
                                                        }
                                                    }
                                                    for(Integer uid:videoChatStatusModule.getInvite_list()){
                                                        if(userBean.getUid()==uid){
                                                            userBean.setStatus(4);
                                                            break;
                                                        }
                                                    }
                                                    for(Integer uid:videoChatStatusModule.getOnline_list()){
                                                        if(userBean.getUid()==uid){
                                                            userBean.setStatus(2);
                                                            break;
                                                        }
                                                    }

                                                }
                                                getView(VideoChatInvitePresenter.this);
                                                throw null;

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
     * Each SessionEmptyHolder event starts a fresh two-step load; loads still running are not
     * cancelled first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshReceive(SessionEmptyHolder sessionEmptyHolder){
        loadVideoChatStatus();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        EventBus.getDefault().unregister(this);
        // clear cancels the chained requests, whichever step is still running.
        disposables.clear();
    }

    /**
     * Keeps the list position of the user the action was for; onNext acts only when the reply
     * passes the status check.
     */
    static class ItemActionObserver implements Observer<EmptyModule> {
        final VideoChatInvitePresenter presenter;
        final int position;

        ItemActionObserver(VideoChatInvitePresenter videoChatInvitePresenter, int position) {
            presenter = videoChatInvitePresenter;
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
                VideoChatInvitePresenter.getView(presenter);
                throw null;
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }
    }
}
