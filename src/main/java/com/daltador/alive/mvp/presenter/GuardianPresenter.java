/*
 * Loads the guardian list for one live room and reloads it whenever a GuardianInfoHolder event is
 * posted on the default EventBus. The constructor links presenter and view. ON_CREATE registers
 * for events, and ON_DESTROY unregisters and cancels pending requests through the shared
 * disposable set. Each load posts the current session's uid and the live uid, shows the list only
 * when the status is successful, and always ends by telling the view that loading has finished.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.GuardianInfoHolder;

import okhttp3.RequestBody;

import app.contract.GuardianPresenterContract;
import app.contract.GuardianCallback;

public class GuardianPresenter implements GuardianPresenterContract {

    private GuardianCallback view;

    private CompositeDisposable disposables;

    /**
     * Sent as live_uid in every request and fixed for the presenter's lifetime.
     */
    private int liveUid;

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // From here until ON_DESTROY, each GuardianInfoHolder event triggers onUpdateGuardian.
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // Cancelling a request that is still in flight also runs its doFinally step, so the view
        // still gets onLoadFinished.
        disposables.clear();
    }

    public GuardianPresenter(GuardianCallback view, int liveUid) {
        this.view = view;
        this.liveUid = liveUid;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void loadGuardianList() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("live_uid", liveUid)
                .build();

        // The network call runs on the io scheduler, and its result comes back on the main thread,
        // where the view is touched.
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).getGuardList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.onLoadFinished();
                    }
                }).subscribe(new Observer<GuardianListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(GuardianListModule base) {
                        // A response that HttpStatusHelp rejects is dropped, and the view only
                        // receives onLoadFinished.
                        if (HttpStatusHelp.isSuccess(base)) {
                            GuardianListModule guardianListModule = base;
                            view.showGuardianList(guardianListModule);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGuardian(GuardianInfoHolder holder) {
        loadGuardianList();
    }
}
