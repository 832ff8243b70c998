/*
 * Presenter for the user detail screen that links itself to a LiveSettleCallback view at
 * construction and exposes that view to DetailSettleLastObserver through getView. It keeps a
 * CompositeDisposable that is cleared on ON_DESTROY and stores a ProfileSource.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.disposables.CompositeDisposable;

import app.contract.UserDetailPresenter;
import app.contract.LiveSettleCallback;

public class LiveUserDetailPresenter implements UserDetailPresenter {

    private LiveSettleCallback view;
    private CompositeDisposable disposables;
    private ProfileSource profile;

    /**
     * view must be non-null, since the constructor calls setPresenter on it, which also gives the
     * view a reference back to this presenter.
     */
    public LiveUserDetailPresenter(LiveSettleCallback view, ProfileSource profile) {
        this.view = view;
        this.profile = profile;
        // Built before setPresenter so the disposables already exist if the view calls back into
        // the presenter during that call.
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    LiveSettleCallback getView() {
        return view;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Clears all subscriptions held in disposables when the screen is destroyed.
        disposables.clear();
    }
}
