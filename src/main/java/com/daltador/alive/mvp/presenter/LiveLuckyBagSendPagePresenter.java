/*
 * Gathers the settings for sending a lucky bag and posts them, with the user and room, to the
 * server. coinTotal, countTotal and sendSeconds are set through setters, while type, liveUid,
 * configInfo and partyFlag are fixed at construction. On success it posts a TimestampFlagHolder
 * carrying the returned coin balance on EventBus, then gives the response to the view. Otherwise
 * it shows the server's message in a short toast.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import app.contract.LuckyBagCallback;
import app.presenter.LifecycleView;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LuckyBagConfigInfo;
import com.daltador.alive.common.retrofit.entities.LuckyBagConfigInfoWithType;
import com.daltador.alive.common.retrofit.module.LuckyBagSendModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import events.TimestampFlagHolder;

import okhttp3.RequestBody;

public class LiveLuckyBagSendPagePresenter extends BaseLifecyclePresenter implements LifecycleView
{
    private LuckyBagCallback view;

    private int liveUid;
    private int type;
    private LuckyBagConfigInfo configInfo;
    /**
     * countTotal and coinTotal are boxed and stay null until their setters are called.
     */
    private Long countTotal;
    private Long coinTotal;
    /**
     * Zero means no delay; any other value selects the delayed send in sendLuckyBag.
     */
    private int sendSeconds = 0;
    private boolean partyFlag;

    public LiveLuckyBagSendPagePresenter(LuckyBagCallback view, int liveUid, LuckyBagConfigInfo configInfo, int type, boolean partyFlag)
    {
        this.view = view;
        this.liveUid = liveUid;
        this.type = type;
        this.configInfo = configInfo;

        this.partyFlag = partyFlag;
    }

    private static void checkSubscription(Disposable disposable) {
        if(!disposable.isDisposed()){

        }
    }


    public Long getCountTotal(){
        return this.countTotal;
    }

    public void sendLuckyBag(String uid){
        RequestBody params = new RequestBodyBuilder()
                .put("uid", uid)
                .put("liveUid", this.liveUid)
                .put("type", this.type)
                .put("coinTotal", this.coinTotal)
                .put("countTotal", this.countTotal)
                .put("sendSeconds", this.sendSeconds == 0 ? 0 : 180)
                .put("partyFlag", this.partyFlag)
                .build();
        RetrofitNetwork.retrofitNewAPI
                .create(API.LiveApi.class)
                .luckyBagSend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable d) -> checkSubscription(d))
                .subscribe(new Observer<LuckyBagSendModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LuckyBagSendModule module) {
                        if(HttpStatusHelp.isSuccess(module)){
                            //更新自己的金币数
                            EventBus.getDefault().post(new TimestampFlagHolder(module.getData().getCoinBalance()));
                            // The balance event is posted before the view callback runs.
                            view.onLuckyBagSent(module);
                        }
                        else{
                            // On failure only the toast is shown; the view is not called.
                            ContextHelper.showToast(module.getMsg(),Toast.LENGTH_SHORT);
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

    public void setCoinTotal(Long coinTotal){
        this.coinTotal = coinTotal;
    }

    public void setCountTotal(Long countTotal){
        this.countTotal = countTotal;
    }

    /**
     * Only zero versus nonzero matters; the exact value is not sent.
     */
    public void setSendSeconds(int seconds){
        this.sendSeconds = seconds;
    }

    public LuckyBagConfigInfoWithType createConfigInfo(){
        // Pairs the stored config with this page's fixed type.
        return LuckyBagConfigInfoWithType.createWithType(this.configInfo, this.type);
    }

    public int getType(){
        return this.type;
    }

    public Long getCoinTotal(){
        return this.coinTotal;
    }

}
