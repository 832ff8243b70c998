/*
 * Loads and updates the signed-in user's charm exchanges and live stickers on the server, and
 * hands each result to the UI through its own public MutableLiveData. Every request builds a
 * RequestParams with RequestBodyBuilder, using the uid from CurrentSession's profile, so a session
 * profile must exist before any method is called. exchangeCredits goes through HttpRepo.request
 * with onExchangeAdded as its handler. The other calls subscribe an anonymous Observer on the io
 * scheduler and receive results on the Android main thread, where LiveData.setValue may be called.
 * The methods share only these LiveData fields and do not depend on each other's order.
 */
package com.daltador.alive.mvvm;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.ExchangeAddModule;
import com.daltador.alive.common.retrofit.module.ExchangeListModule;
import com.daltador.alive.common.retrofit.module.StickersInfoModule;
import com.daltador.alive.common.retrofit.module.UserWealthModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

public class CharmExchangeViewModel extends BaseViewModel {

    /**
     * Handles the exchangeAdd response. On success the module itself is posted. Otherwise null is
     * posted and the server's message is shown as a short toast, so exchangeAddResult observers
     * must treat null as a failed exchange.
     */
    private void onExchangeAdded(ExchangeAddModule exchangeAddModule) {
        if (HttpStatusHelp.isSuccess(exchangeAddModule)) {
            exchangeAddResult.setValue(exchangeAddModule);
        } else {
            exchangeAddResult.setValue(null);
            ContextHelper.showToast(exchangeAddModule.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Sends an exchange request for the given number of credits, with type fixed at 2.
     * HttpRepo.request gets the call, addDisposable to register the subscription, and
     * onExchangeAdded to receive the response module.
     */
    public  void exchangeCredits(long credits){
        RequestParams param = new RequestBodyBuilder()
                .put("credits", credits)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("type",2)
                .build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).exchangeAdd(param),
                this::addDisposable,
                this::onExchangeAdded);
    }

    /**
     * Holds the latest ExchangeListModule from loadExchangeList. It is untyped, so observers must
     * cast the value.
     */
    public MutableLiveData exchangeList = new MutableLiveData();
    public void loadExchangeList() {
        RequestParams param = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        // No onSubscribe or onError work is done here, so on a failed request exchangeList keeps
        // whatever value it held before.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .charmExchangeList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExchangeListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(ExchangeListModule exchangeListModule) {
                        exchangeList.setValue(exchangeListModule);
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
     * Set by onExchangeAdded: the ExchangeAddModule on success, null on failure.
     */
    public MutableLiveData exchangeAddResult = new MutableLiveData();

    /**
     * Holds the latest UserWealthModule from loadUserWealth.
     */
    public MutableLiveData userWealth = new MutableLiveData();
    public void loadUserWealth(){
        RequestParams param = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        // Uses the retrofitNewAPI client, unlike the other calls in this class, which use
        // retrofitAPI.
        RetrofitNetwork.retrofitNewAPI
                .create(API.UserApi.class)
                .getUserWealth(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserWealthModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to BaseViewModel's addDisposable.
                        addDisposable(d);
                    }
                    @Override
                    public void onNext(UserWealthModule userWealthModule) {
                        userWealth.setValue(userWealthModule);
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    //加载贴纸信息
    public MutableLiveData stickersInfo = new MutableLiveData();
    public void loadStickers(){
        // The current user's uid is sent under the key live_uid here, not uid.
        RequestParams param = new RequestBodyBuilder()
                .put("live_uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .getStickers(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StickersInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(StickersInfoModule stickersInfoModule) {
                        stickersInfo.setValue(stickersInfoModule);
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    //设置贴纸的开关
    public MutableLiveData stickersOnOff = new MutableLiveData();
    /**
     * Sends the requested sticker on/off state for the current user; stickersOnOff receives the
     * boolean once a response arrives.
     */
    public void setStickersOnOff(boolean is_live_paster_open){
        RequestParams param = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("is_live_paster_open",is_live_paster_open)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .stickersOnOff(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StickersInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(StickersInfoModule stickersSaveModule) {
                        //不需要返回结果，只要请求成功就可以了
                        stickersOnOff.setValue(is_live_paster_open);
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    public MutableLiveData stickersSaved = new MutableLiveData();
    /**
     * Saves the sticker image and its placement (top, left and zoom) for the current user, then
     * posts true to stickersSaved.
     */
    public void saveStickers(String live_paster,
                             float live_paster_top,
                             float live_paster_left,
                             float live_paster_zoom       ){
        RequestParams param = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("live_paster",live_paster)//贴纸图案
                .put("live_paster_top",live_paster_top)//float:相对于顶部
                .put("live_paster_left",live_paster_left)//float:相对于左侧
                .put("live_paster_zoom",live_paster_zoom)//float:缩放大小
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .stickersSave(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        //不需要返回结果，只要请求成功就可以了
                        stickersSaved.setValue(true);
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
