/*
 * Turns page-change events into login view pages. The presenter registers on the default EventBus
 * at ON_CREATE and unregisters at ON_DESTROY. In between, each LoginArgsHolder posted by any
 * sender has its step and extras passed to view.showPage on the main thread.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.contract.LiveEmptyView;
import app.contract.LoginView;

import events.LoginArgsHolder;

public class LoginPresenter implements LiveEmptyView {

    private LoginView view ;

    public LoginPresenter(LoginView view) {
        this.view = view ;
        view.setPresenter(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePanel(LoginArgsHolder holder) {
        view.showPage(holder.getLoginStep(),holder.getExtras());
    }

}
