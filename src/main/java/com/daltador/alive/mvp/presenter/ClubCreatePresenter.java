/*
 * Presenter for the club creation screen. It relays certification events from EventBus to the view
 * and owns the subscription set that ClubCreateEmptyObserver joins. Static accessors expose the
 * private view and set to this package's observers.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.CertificationEvent;

import app.presenter.LifecycleView;

import contract.ClubCreateView;

public class ClubCreatePresenter implements LifecycleView {
    private ClubCreateView view;
    private CompositeDisposable disposables;

    public ClubCreatePresenter(ClubCreateView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    static CompositeDisposable getDisposables(ClubCreatePresenter presenter) {
        return presenter.disposables;
    }

    static ClubCreateView getView(ClubCreatePresenter presenter) {
        return presenter.view;
    }

    /**
     * Runs on ON_CREATE; the set stays null until then, so observers that join it must subscribe
     * afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    /**
     * Delivered on the main thread by EventBus, so the view is updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCertification(CertificationEvent event) {
        view.setResult(event);
    }
}
