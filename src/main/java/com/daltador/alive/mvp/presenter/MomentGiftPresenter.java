/*
 * Lets the user send a gift to one moment and keeps that moment's local copy in step with the
 * result. The moment must be set through setMomentInfo before getMomentUser or sendGift run. A
 * successful send updates the moment's gift total, flag and gifter list, then posts the moment
 * over EventBus so other screens holding it can refresh. The gift catalogue and the user's balance
 * load separately, the balance again whenever a SelfUpdateEvent arrives while registered.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import contract.MomentGiftView;
import app.contract.MomentUserView;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.MomentGiftModule;
import com.daltador.alive.common.retrofit.module.MomentGiftSendModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.LocalDataHelper;

import events.MomentIndexPair;
import events.MomentPosition;
import events.SelfUpdateEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import okhttp3.RequestBody;

public class MomentGiftPresenter implements MomentUserView {
    private MomentGiftView view;
    private ProfileSource session;
    private CompositeDisposable disposables;
    /**
     * Updated in place by sendGift and then posted in events; it is null until setMomentInfo, and
     * getMomentUser or sendGift throw NullPointerException before then.
     */
    private MomentInfo momentInfo;

    public MomentGiftPresenter(MomentGiftView view, ProfileSource session){
        this.view=view;
        this.session=session;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Registration lets onUpdateSelfReceive refresh the balance; unsubscribe undoes it and
        // disposes tracked requests.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelfReceive(SelfUpdateEvent event) {
        loadUserSelf();
    }

    @Override
    public MomentInfo.UserBean getMomentUser() {
        return momentInfo.getUser();
    }


    @Override
    public void sendGift(int gift_id,int  gift_number){
        // Sends the count with the gift id, and the local total below adds the same count.
        RequestBody params = new RequestBodyBuilder().put("uid", session.getProfile().getUid()).put("moment_id", momentInfo.getId()).put("gift_id",gift_id).put("gift_number",gift_number).build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).giftSend(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MomentGiftSendModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(MomentGiftSendModule giftSendModule) {
                if(HttpStatusHelp.isSuccess(giftSendModule)) {
                    LocalDataHelper.updateTaskProgress(9, 9, 1, 0,"");
                    LocalDataHelper.updateTaskProgress(14, 4, 1, 0,"");
                    // Adds the count sent, not a total from the server. Example: sum_gift 10 and
                    // gift_number 3 gives 13.
                    momentInfo.setSum_gift(momentInfo.getSum_gift()+gift_number);
                    momentInfo.setIs_gift(true);
                    // The gifter list is replaced with the one returned by the send request.
                    momentInfo.setMoment_gift_user_list(giftSendModule.getList());
                    // Both events carry the same updated object, so receivers see the new total,
                    // flag and list.
                    EventBus.getDefault().post(new MomentPosition(4, momentInfo));
                    EventBus.getDefault().post(new MomentIndexPair(1,momentInfo));
                    view.onGiftSent();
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

    @Override
    public void loadData(){
        // Loads the gift catalogue for this uid; only a success status reaches showGiftList.
        RequestBody params = new RequestBodyBuilder().put("uid", session.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).giftList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MomentGiftModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(MomentGiftModule giftModule) {
                if (HttpStatusHelp.isSuccess(giftModule)) {
                    view.showGiftList(giftModule);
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
     * Fetches the user's own record and passes the reply to showUserGold; it runs again on each
     * SelfUpdateEvent.
     */
    public void loadUserSelf() {
        RequestBody params = new RequestBodyBuilder().put("uid", session.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserSelfModule>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UserSelfModule userSelfResponse) {
                view.showUserGold(userSelfResponse);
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
     * Must be called before sendGift or getMomentUser. The object is kept, not copied, so
     * sendGift's updates change the caller's instance too.
     */
    public void setMomentInfo(MomentInfo momentInfo) {
        this.momentInfo = momentInfo;
    }

}
