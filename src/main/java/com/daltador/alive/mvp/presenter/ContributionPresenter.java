/*
 * Holds a LiveModule for a ModuleRefreshView and turns EventBus FlagHolder events into
 * refreshOverAll calls on that view. It registers on the default EventBus at ON_CREATE and
 * unregisters at ON_DESTROY, where it also clears the disposables that UserRankObserver fills.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.module.LiveModule;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.FlagHolder;

import app.contract.ModuleRefreshView;
import app.contract.ContributionPresenterContract;

public class ContributionPresenter implements ContributionPresenterContract {

    /**
     * Package-private, like disposables, so UserRankObserver in the same package can reach both
     * directly.
     */
    ModuleRefreshView view;
    CompositeDisposable disposables;
    private LiveModule liveModule;

    public ContributionPresenter(LiveModule liveModule, ModuleRefreshView view) {
        this.liveModule = liveModule;
        this.disposables = new CompositeDisposable();
        this.view = view;
        this.view.setPresenter(this);
    }
    @Override
    public LiveModule getLiveModule() {
        return liveModule;
    }

    /**
     * Delivered on the main thread, so the view can be touched directly, and only between
     * ON_CREATE and ON_DESTROY while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOverAllChange(FlagHolder flag) {
        view.refreshOverAll(flag.isEnabled());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }
}
