/*
 * Holds the online-setting view and a CompositeDisposable. The OnlineSetting observers read the
 * view through getView, and ON_DESTROY clears the disposables.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import app.contract.VideoChatOnlineSettingView;

public class VideoChatOnlineSettingPresenter implements LifecycleView {
    private VideoChatOnlineSettingView view;
    private CompositeDisposable disposables = new CompositeDisposable();

    // Accessor for the observers in this package
    static VideoChatOnlineSettingView getView(VideoChatOnlineSettingPresenter presenter) {
        return presenter.view;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear() disposes whatever was added but keeps the container open for later additions.
        disposables.clear();
    }
}
