/*
 * Plays praise animations for a live room and throttles outgoing praise requests. Praise counts
 * arriving in RoomDataCarrier events accumulate in pendingPraises. A background loop started on
 * ON_CREATE drains that count one item every 500 ms and shows each item on the main thread. A
 * local AddFavorEvent animates at once and sends a praise request at most once per ten minutes,
 * timed by lastPraiseTime. A room swipe resets that window. setLiveModule must be called before
 * any request can go out. ON_DESTROY stops the loop, disposes subscriptions and unregisters from
 * EventBus.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.LoadView;
import app.contract.TimeView;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.help_live.LiveEmbellishType;

import events.AddFavorEvent;
import events.LiveListHolder;
import events.RoomDataCarrier;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveEmbellishPresenter implements TimeView {

    private Disposable praiseDisposable = null;
    private CompositeDisposable disposables;
    private LoadView view;
    private LiveModule liveModule;
    private volatile int praiseCounter;
    /**
     * Time in milliseconds of the last accepted praise click. It starts at zero, so the first
     * click always passes the interval check.
     */
    private volatile long lastPraiseTime;
    /**
     * Set to true before the loop starts and to false on destroy. The loop thread checks it on
     * every pass.
     */
    private boolean running;
    /**
     * Number of received praises not yet animated. It is increased on the main thread and
     * decreased by the loop thread.
     */
    private volatile int pendingPraises;

    public LiveEmbellishPresenter(LoadView view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    private void startPraiseLoop() {
        // emitPraises blocks in a sleep loop, so it runs on its own thread. With DROP, PRAISE
        // items the main thread has not yet requested are discarded rather than queued.
        this.praiseDisposable = Flowable.create(this::emitPraises, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPraise,
                        LogWriter::logError
                );

        // Adding the loop here lets unsubscribe's clear dispose it, which ends the while condition
        // in emitPraises.
        disposables.add(this.praiseDisposable);
    }

    private void showPraise(LiveEmbellishType liveEmbellishType) {
        switch (liveEmbellishType){
            case PRAISE:
                this.view.playPraiseAnimation();
                break;
            default:
        }
    }

    private void emitPraises(FlowableEmitter<LiveEmbellishType> emitter) {
        emitter.setDisposable(this.praiseDisposable);
        // The loop exits when running turns false, when the downstream cancels, or when the loop
        // subscription is disposed.
        while (running && !emitter.isCancelled() && !this.praiseDisposable.isDisposed()) {
            // At most one praise is emitted per 500 ms pass. For example, 4 pending praises take
            // about 2 seconds to animate.
            if(pendingPraises > 0){
                pendingPraises--;
                emitter.onNext(LiveEmbellishType.PRAISE);
            }
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                if (emitter.tryOnError(e)) {
                    emitter.onError(e);
                }
            }
        }
        emitter.onComplete();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // running must be true before the loop starts; otherwise emitPraises would fail its while
        // check and complete at once.
        running = true;
        startPraiseLoop();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Turning running off lets the loop thread leave at its next check, independent of the
        // disposal on the next line.
        running = false;
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    public void resetCounters() {
        // A zero lastPraiseTime makes the next onFavorClicked pass the interval check, so a swipe
        // to a new room allows an immediate request.
        lastPraiseTime = 0;
        praiseCounter = 0;
    }

    public void sendPraiseRequest() {
        if(liveModule == null) return;
        // A request is sent only when the viewer's own data is present and the live is open.
        if(liveModule.getSelf() != null &&  liveModule.getLive().isIs_open()){
            // A nobleId of 0 means the user has no noble. noble_id is added to the request only
            // when the id is nonzero.
            int nobleId = 0;
            if(liveModule.getSelf().getUser_noble() != null){
                nobleId = liveModule.getSelf().getUser_noble().getNoble().getId();
            }
            RequestBodyBuilder builder = new RequestBodyBuilder()
                    .put("live_uid", liveModule.getLive().getUid())
                    .put("uid",liveModule.getSelf().getUid());
            if(nobleId != 0){
                builder.put("noble_id",nobleId);
            }
            RequestBody params = builder.build();
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .sendPraise(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule module) {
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

    public void setLiveModule(LiveModule liveModule) {
        this.liveModule = liveModule;
    }

    @Override
    public void onFavorClicked(long currentTime) {
        // When ads are enabled, the click is ignored and lastPraiseTime stays unchanged.
        if(HPChatContextHelper.getInstance().isAdsEnabled()) {
            return;
        }
        // at most one praise request every ten minutes
        if ((currentTime - lastPraiseTime) >= 10 * 60 * 1000) {
            lastPraiseTime = currentTime;
            sendPraiseRequest();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFavorReceive(AddFavorEvent event) {
        // The animation plays for every event, even when the interval check rejects the request.
        this.view.playPraiseAnimation();
        onFavorClicked(System.currentTimeMillis());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSwipe(LiveListHolder holder) {
        resetCounters();
        this.view.resetEmbellish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseReceive(RoomDataCarrier dataCarrier) {
        // Adds the event's praise number to the pending count. The loop then plays that many
        // animations over time.
        pendingPraises += dataCarrier.getRoomData().getLive_praise().getNumber();
    }
}
