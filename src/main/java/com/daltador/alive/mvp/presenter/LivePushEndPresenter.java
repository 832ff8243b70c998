/*
 * Holds settlement data and a boolean passed in at construction, and serves them to a LiveEndView
 * through SettleDataView. The constructor hands itself to the view only after both fields are set,
 * so the view can read them at once.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.LiveEndModule;

import app.contract.SettleDataView;
import app.contract.LiveEndView;

public class LivePushEndPresenter implements SettleDataView {

    private boolean live;
    private LiveEndModule.SettleBean settleBean;
    private LiveEndView view;

    public LivePushEndPresenter(LiveEndView view, LiveEndModule.SettleBean bean, boolean live) {
        this.settleBean = bean;
        this.view = view;
        this.live = live;
        this.view.setPresenter(this);
    }

    @Override
    public LiveEndModule.SettleBean getData() {
        return settleBean;
    }

    @Override
    public boolean isAnchor() {
        // Gives back the constructor's live argument unchanged.
        return this.live;
    }
}
