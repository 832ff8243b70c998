/*
 * Loads settlement earnings for one streamer over a date or a date range. load sends the current
 * filters, liveUid and the session's uid to the live API's liveSettlestatis and passes replies
 * that HttpStatusHelp accepts to SettleViewCallback on the main thread. The filters come first
 * from the constructor, and each DateChangedEvent from EventBus replaces them and triggers a
 * refresh. The CompositeDisposable is created in the constructor, so load works before ON_CREATE,
 * while EventBus delivery lasts from ON_CREATE to ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.DateChangedEvent;

import okhttp3.RequestBody;

import app.contract.RoomViewCallback;
import app.contract.SettleViewCallback;

public class ClubStreamerEarningsPresenter implements RoomViewCallback {
    private SettleViewCallback view;
    /**
     * Null or empty values are left out of the request.
     */
    private String datelineFrom;
    private String datelineTo;
    private String date;
    private CompositeDisposable disposables ;
    private int liveUid;


    public ClubStreamerEarningsPresenter(SettleViewCallback view, int liveUid,String datelineFrom, String datelineTo, String date) {
        // Created here rather than on ON_CREATE, so a load issued right after construction can add
        // its Disposable.
        disposables = new CompositeDisposable();
        this.view = view;
        this.datelineFrom = datelineFrom;
        this.datelineTo = datelineTo;
        this.date  = date;
        this.liveUid = liveUid;
        view.setPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatelineChange(DateChangedEvent event){
        date = event.getDate();
        datelineFrom= event.getDatelineFrom();
        datelineTo = event.getDatelineTo();
       load(LoadType.TYPE_REFRESH);
    }

    @Override
    public void load(LoadType loadType) {
        RequestBodyBuilder builder = new RequestBodyBuilder();
        // TextUtils.isEmpty treats null as empty, so a null date is not sent.
        if (!TextUtils.isEmpty(date))
            builder.put("date", date);

        // The range is sent only when both ends are present: a start date without an end date
        // sends neither.
        if(!TextUtils.isEmpty(datelineFrom)&&!TextUtils.isEmpty(datelineTo))
            builder.put("dateline_from",datelineFrom)
                    .put("dateline_to",datelineTo);

        RequestBody requestBody = builder
                .put("live_uid",liveUid)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveSettlestatis(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleLastModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveSettleLastModule module) {
                        // Only replies that HttpStatusHelp.isSuccess accepts reach the view; other
                        // replies produce no callback.
                        if(HttpStatusHelp.isSuccess(module))
                           view.showEarnings(module,loadType);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Starts delivery of DateChangedEvent to onDatelineChange.
        EventBus.getDefault().register(this);
    }

   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Unregisters before clearing, so no event can start a load after the pending ones are
        // disposed.
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }
}
