/*
 * Holds the disposables for user search requests and ties them to the lifecycle: ON_CREATE creates
 * the composite and ON_DESTROY clears it, cancelling searches still running. The two nested
 * observers behave alike. Each keeps a reference to its presenter and, once subscribed, puts its
 * Disposable into that presenter's composite through the static accessor, so they must be
 * subscribed after ON_CREATE.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import app.contract.EmptyContractView;
import com.daltador.alive.common.retrofit.module.UserSearchModule;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserSearchPresenter implements LifecycleView {

    private CompositeDisposable disposables;

    /**
     * Static accessor through which the observers UserSearchObserver and UserSearchTwinObserver
     * register their subscriptions.
     */
    static CompositeDisposable getDisposables(UserSearchPresenter presenter) {
        return presenter.disposables;
    }

    // No view is ever attached to this presenter.
    static EmptyContractView getView(UserSearchPresenter presenter) {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){
        disposables=new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
       // clear cancels the subscriptions held now but, unlike dispose, leaves the composite able
       // to take new ones.
       disposables.clear();
    }

    /**
     * This is a static nested class, so it reaches the presenter only through the stored reference
     * and the static accessors.
     */
    static class UserSearchObserver implements Observer<UserSearchModule> {
        final UserSearchPresenter presenter;

        UserSearchObserver(UserSearchPresenter userSearchPresenter) {
            presenter = userSearchPresenter;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(UserSearchModule module) {
            UserSearchPresenter.getView(this.presenter);
            throw null;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Fails with a NullPointerException if ON_CREATE has not yet run, because the
            // composite is still null until then.
            UserSearchPresenter.getDisposables(this.presenter).add(disposable);
        }
    }

    /**
     * Observer for a user search. Like UserSearchObserver, it keeps its subscription in the
     * presenter's disposables.
     */
    static class UserSearchTwinObserver implements Observer<UserSearchModule> {
        final UserSearchPresenter presenter;

        UserSearchTwinObserver(UserSearchPresenter userSearchPresenter) {
            presenter = userSearchPresenter;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(UserSearchModule module) {
            UserSearchPresenter.getView(this.presenter);
            throw null;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            UserSearchPresenter.getDisposables(this.presenter).add(disposable);
        }
    }
}
