/*
 * Lifecycle-bound presenter that keeps a disposable set and an observer for guardian list
 * responses, keyed by a LoadType. The set is created on ON_CREATE and cleared on ON_DESTROY. The
 * observer adds its subscription to the set through the static getDisposables accessor. Nothing in
 * this class starts a request.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import app.contract.PlainView;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.ui.view.live.LoadType;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GuardianToHistoryPresenter implements LifecycleView {

    /**
     * Null until ON_CREATE, so a GuardianListObserver must subscribe after that event for
     * onSubscribe to add to the set.
     */
    private CompositeDisposable disposables;

    static CompositeDisposable getDisposables(GuardianToHistoryPresenter presenter) {
        return presenter.disposables;
    }

    // No view is attached to this presenter.
    static PlainView getView(GuardianToHistoryPresenter presenter) {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Each ON_CREATE makes a new set, replacing any earlier one.
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Cancels every subscription the observer added, and leaves the set usable afterwards.
        disposables.clear();
    }

    static class GuardianListObserver implements Observer<GuardianListModule> {

        final GuardianToHistoryPresenter presenter;
        final LoadType loadType;

        GuardianListObserver(GuardianToHistoryPresenter presenter, LoadType loadType) {
            this.presenter = presenter;
            this.loadType = loadType;
        }

        @Override
        public void onSubscribe(Disposable d) {
            GuardianToHistoryPresenter.getDisposables(presenter).add(d);
        }

        @Override
        public void onNext(GuardianListModule module) {
            GuardianToHistoryPresenter.getView(presenter);
            // The view is always null here.
            throw null;
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {
            
        }
    }
}
