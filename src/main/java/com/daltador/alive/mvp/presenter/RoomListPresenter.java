/*
 * Presenter for a room list that listens on the default EventBus between ON_CREATE and ON_DESTROY
 * for RoomInfoHolder and RoomCreateEvent events. Three nested static Observer classes handle tag,
 * empty and room info responses. Each keeps a reference to the presenter and adds its subscription
 * to the presenter's shared CompositeDisposable through a static accessor. As a result the destroy
 * handler cancels those subscriptions in the same step that unregisters from EventBus.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.RoomListView;
import app.presenter.LifecycleView;

import events.RoomInfoHolder;
import events.RoomCreateEvent;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.daltador.alive.common.retrofit.module.RoomTagModule;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;

public class RoomListPresenter implements LifecycleView {

    /**
     * Initialised at declaration, so it exists before any observer or lifecycle call reaches it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Static accessors that let the RoomTagObserver, RoomListEmptyObserver and RoomListInfoObserver
     * observers reach private state.
     */
    static CompositeDisposable getDisposables(RoomListPresenter presenter) {
        // Returns the composite itself, so subscriptions added through it are cleared by
        // unsubscribe.
        return presenter.disposables;
    }

    static RoomListView getView(RoomListPresenter presenter) {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Registration is what lets the @Subscribe methods below receive posted events; EventBus
        // refuses to register the same object twice.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Without this the default EventBus keeps a reference to the presenter after destroy.
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread, unlike
     * onRoomCreateEvent, which is moved to the main thread.
     */
    @Subscribe
    public void onUpdateEdit(RoomInfoHolder event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomCreateEvent(RoomCreateEvent event) {
        // Events carrying no room info are ignored.
        if (null != event.getRoomInfo()) {
            event.getRoomInfo();
            throw null;
        }
    }

    static class RoomTagObserver implements Observer<RoomTagModule> {

        /**
         * Held so onSubscribe can reach the presenter's composite; as a static class it has no
         * implicit outer reference.
         */
        final RoomListPresenter presenter;

        RoomTagObserver(RoomListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Adding here ties the request's lifetime to the presenter, so unsubscribe cancels it.
            RoomListPresenter.getDisposables(presenter).add(d);
        }

        @Override
        public void onNext(RoomTagModule mod) {
            RoomListPresenter.getView(presenter);
            throw null;
        }

        @Override
        public void onError(Throwable e) {
            RoomListPresenter.getView(presenter);
            throw null;
        }

        @Override
        public void onComplete() {
        }
    }

    static class RoomListEmptyObserver implements Observer<EmptyModule> {

        final RoomListPresenter presenter;

        RoomListEmptyObserver(RoomListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            RoomListPresenter.getDisposables(presenter).add(d);
        }

        @Override
        public void onNext(EmptyModule mod) {
            RoomListPresenter.getView(presenter);
            throw null;
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }

    static class RoomListInfoObserver implements Observer<RoomInfoModule> {

        final RoomListPresenter presenter;

        RoomListInfoObserver(RoomListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            RoomListPresenter.getDisposables(presenter).add(d);
        }

        @Override
        public void onNext(RoomInfoModule mod) {
            // Only a successful status is acted on; other statuses are dropped without a callback.
            if (HttpStatusHelp.isSuccess(mod)) {
                RoomListPresenter.getView(presenter);
                throw null;
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }
}
