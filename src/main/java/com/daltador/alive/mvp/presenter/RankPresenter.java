package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.disposables.CompositeDisposable;

import app.contract.EmptyCallback2;
import app.contract.RankView;

/**
 * The rank observer is RankPresenter$1. It reaches this presenter's container and view only
 * through the static accessors below.
 */
public class RankPresenter implements EmptyCallback2 {

    private RankView view;
    private CompositeDisposable disposables = new CompositeDisposable();
    private ProfileSource userSession;

    public RankPresenter(RankView view, ProfileSource userSession) {
        this.view = view;
        this.userSession = userSession;
        view.setPresenter(this);
    }

    // Accessors used by RankPresenter$1
    static CompositeDisposable getDisposables(RankPresenter presenter) {
        return presenter.disposables;
    }

    static RankView getView(RankPresenter presenter) {
        return presenter.view;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // This uses clear rather than dispose, so the container stays usable. Subscriptions added
        // after ON_DESTROY are not cancelled.
        disposables.clear();
    }
}
