package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.entities.MomentInfo;

import contract.ChatListState;
import app.presenter.LifecycleView;

import events.TextToggle;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter whose network results are handled by AuthenticateFollowObserver and
 * AuthenticateProfileObserver through the static accessors below.
 */
public class AuthenticatePresenter implements LifecycleView {

    private CompositeDisposable disposables = new CompositeDisposable();
    private MomentInfo.UserBean user;


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // The observers add their subscriptions here, so clearing cancels any of their requests
        // still in flight.
        disposables.clear();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowReceive(TextToggle toggle) {
        // no view is attached to this presenter, so handling the event always fails
        throw null;
    }

    // no view is ever attached, so this is always null
    static ChatListState getView(AuthenticatePresenter presenter) {
        return null;
    }

    /**
     * These give the package's observer classes access to the private fields.
     */
    static CompositeDisposable getDisposables(AuthenticatePresenter presenter) {
        return presenter.disposables;
    }

    static MomentInfo.UserBean getUser(AuthenticatePresenter presenter) {
        return presenter.user;
    }
}
