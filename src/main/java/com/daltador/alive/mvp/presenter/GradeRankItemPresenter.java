/*
 * Holds a disposable set tied to an Android lifecycle, plus two observers for grade rank and
 * user-self responses that reach the presenter only through static accessors. The observers add
 * their subscriptions to the shared set through getDisposables, and ON_DESTROY disposes the whole
 * set. Nothing in this class builds a request or subscribes the observers, and subscribe does no
 * work on ON_CREATE.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import app.contract.GradeRankView;
import com.daltador.alive.common.retrofit.module.GradeRankModule;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public class GradeRankItemPresenter implements LifecycleView {

    /**
     * Created together with the presenter, so an observer can add to it before ON_CREATE has
     * fired.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Static accessor the nested observers use to reach the presenter's set.
     */
    static CompositeDisposable getDisposables(GradeRankItemPresenter presenter) {
        return presenter.disposables;
    }

    // No view is attached to this presenter.
    static GradeRankView getView(GradeRankItemPresenter presenter) {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // dispose, unlike clear, leaves the set permanently disposed, so any subscription added
        // after ON_DESTROY is cancelled as soon as it is added.
        disposables.dispose();
    }

    static class GradeRankObserver implements Observer<GradeRankModule> {

        final GradeRankItemPresenter presenter;

        GradeRankObserver(GradeRankItemPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError(Throwable e) {
            GradeRankItemPresenter.getView(presenter);
            // The view is always null here.
            throw null;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Tracking the subscription here lets ON_DESTROY cancel a grade rank request that is
            // still in flight.
            GradeRankItemPresenter.getDisposables(presenter).add(d);
        }

        @Override
        public void onNext(GradeRankModule module) {
            GradeRankItemPresenter.getView(presenter);
            // The view is always null here.
            throw null;
        }

        @Override
        public void onComplete() {

        }
    }

    static class GradeRankUserSelfObserver implements Observer<UserSelfModule> {

        final GradeRankItemPresenter presenter;
        final int tagId;

        GradeRankUserSelfObserver(GradeRankItemPresenter presenter, int tagId) {
            this.presenter = presenter;
            this.tagId = tagId;
        }

        @Override
        public void onError(Throwable e) {
            
        }

        @Override
        public void onComplete() {

        }

        /**
         * Unlike GradeRankObserver, this observer does not add its subscription to the presenter's
         * set, so ON_DESTROY does not cancel this request.
         */
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(UserSelfModule module) {
            // Only responses that HttpStatusHelp counts as successful go on to the view lookup;
            // any other response is dropped with no effect.
            if (HttpStatusHelp.isSuccess(module)) {
                GradeRankItemPresenter.getView(presenter);
                // The view is always null here.
                throw null;
            }
        }
    }
}
