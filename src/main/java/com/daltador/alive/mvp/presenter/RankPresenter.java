/*
 * Holds the view and the subscription container for the rank screen and supplies RankObserver,
 * which adds its Disposable to that container and passes each RankModule to view.onRankLoaded. On
 * ON_DESTROY, unsubscribe clears the container, which cancels any subscription still registered
 * while leaving the container usable for later adds.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.disposables.CompositeDisposable;

import app.contract.RankPresenterContract;
import app.contract.RankView;
import com.daltador.alive.common.retrofit.module.RankModule;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The rank observer is RankObserver. It reaches this presenter's container and view only
 * through the static accessors below.
 */
public class RankPresenter implements RankPresenterContract {

    private RankView view;
    /**
     * Created with the field, so it exists before any observer subscribes, whatever the lifecycle
     * state.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ProfileSource userSession;

    public RankPresenter(RankView view, ProfileSource userSession) {
        this.view = view;
        this.userSession = userSession;
        view.setPresenter(this);
    }

    // Accessors used by RankObserver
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
        disposables.clear();
    }

    /**
     * The view is called only from onNext; onError and onComplete do nothing.
     */
    static class RankObserver implements Observer<RankModule> {

        final RankPresenter presenter;

        RankObserver(RankPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            RankPresenter.getDisposables(presenter).add(d);
        }

        @Override
        public void onNext(RankModule rankModule) {
            RankPresenter.getView(presenter).onRankLoaded(rankModule);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
}
