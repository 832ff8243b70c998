/*
 * Handles the room's rank-all setting. setHideRankAll posts a FlagHolder on EventBus, updates the
 * shared LiveModule, then sends the value to the server and ignores the reply. Between ON_CREATE
 * and ON_DESTROY the presenter is registered on EventBus and passes dismiss-dialog and
 * panel-change events to its RetryView on the main thread.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.FlagHolder;
import events.NameHolder;
import events.DismissDialogEvent;

import okhttp3.RequestBody;

import app.contract.LiveModuleView;
import app.contract.RetryView;

public class LiveRankPresenter implements LiveModuleView {
    /**
     * Created in ON_CREATE, not in the constructor, so setHideRankAll and unsubscribe rely on that
     * event having run first.
     */
    private CompositeDisposable disposables;
    private LiveModule liveModule;
    private RetryView view;

    public LiveRankPresenter(RetryView view, LiveModule liveModule) {
        this.view = view;
        this.liveModule = liveModule;
        this.view.setPresenter(this);
    }

    @Override
    public LiveModule getLiveModule() {
        return liveModule;
    }

    @Override
    public void setHideRankAll(boolean isRankAll) {

        // The broadcast and the local update happen before the request. Other subscribers and the
        // room data switch even if the request fails, and nothing switches them back.
        EventBus.getDefault().post(new FlagHolder(isRankAll));
        // Changes the LiveModule object passed in, so any other holder of that object sees the new
        // value.
        liveModule.getLive().setIs_rank_all(isRankAll);

        RequestBody requestParams = new RequestBodyBuilder()
                .put("is_rank_all", isRankAll)
                .put("uid", liveModule.getSelf().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .hasOverAll(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added so that unsubscribe can dispose a request still running.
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

    /**
     * Replaces the room data read by later setHideRankAll calls.
     */
    public void setLiveModule(LiveModule liveModule) {
        this.liveModule = liveModule;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

        // A new composite is made on each ON_CREATE; the one from an earlier cycle was cleared in
        // unsubscribe.
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {

        EventBus.getDefault().unregister(this);
        // Disposes any hasOverAll request still running.
        disposables.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissDialog(DismissDialogEvent data) {
        view.dismissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePanel(NameHolder type) {
        // Passes the event's name to the view as a string.
        view.changePanel(type.getName());
    }
}
