/*
 * Keeps a CompositeDisposable tied to the lifecycle: ON_CREATE does nothing and ON_DESTROY clears
 * it. The nested RandomPkRequestObserver is given the presenter in its constructor and adds its
 * subscription to that shared container, so clearing on destroy also cancels any request that
 * observer is subscribed to.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import app.contract.LivePKRandomView;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LivePKRandomPresenter implements LifecycleView {

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-private so the static nested observer, which has no implicit outer reference, can
     * reach the shared container.
     */
    CompositeDisposable getDisposables() {
        return disposables;
    }

    // No view is ever assigned to this presenter.
    LivePKRandomView getView() {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // empty body
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    static class RandomPkRequestObserver implements Observer<EmptyModule> {

        /**
         * Explicit reference because the nested class is static and cannot reach the presenter's
         * fields otherwise.
         */
        final LivePKRandomPresenter presenter;

        RandomPkRequestObserver(LivePKRandomPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable t) {
        }

        @Override
        public void onNext(EmptyModule emptyModule) {
            if (HttpStatusHelp.isSuccess(emptyModule)) {
                presenter.getView();
                // The view is always null here
                throw null;
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Adding to the presenter's container ties the request to the presenter's ON_DESTROY.
            presenter.getDisposables().add(d);
        }
    }
}
