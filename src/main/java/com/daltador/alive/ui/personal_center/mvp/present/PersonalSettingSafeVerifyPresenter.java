/*
 * Fulfils LifecycleView with ON_CREATE and ON_DESTROY handlers that do nothing, so it holds no
 * state and sends no requests.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.presenter.LifecycleView;

public class PersonalSettingSafeVerifyPresenter implements LifecycleView {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {

    }
}
