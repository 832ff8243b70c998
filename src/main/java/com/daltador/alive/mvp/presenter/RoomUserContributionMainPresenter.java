/*
 * Passes two EventBus events on to a RoomUserContributionMainView. A NameHolder switches the shown
 * panel by its name, and a DismissDialogEvent hides the dialog. The presenter also returns the
 * RoomModule it was built with. It registers on the default bus at ON_CREATE and unregisters at
 * ON_DESTROY, so events reach the view only between those two lifecycle events.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.module.RoomModule;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.NameHolder;
import events.DismissDialogEvent;

import contract.IRoomUserContributionMainPresenter;
import app.contract.RoomUserContributionMainView;

public class RoomUserContributionMainPresenter implements IRoomUserContributionMainPresenter {

    private RoomUserContributionMainView view;
    private RoomModule roomModule;
    private CompositeDisposable disposables;

    public RoomUserContributionMainPresenter(RoomUserContributionMainView view, RoomModule roomModule) {
        this.view = view;
        this.roomModule = roomModule;
        this.view.setPresenter(this);
    }

    /**
     * ThreadMode.MAIN makes the view update run on the main thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePanel(NameHolder nameHolder) {
        view.showPanel(nameHolder.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissDialog(DismissDialogEvent event) {
        view.hideDialog();
    }

    @Override
    public RoomModule getRoomModule() {
        return roomModule;
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // unsubscribe expects ON_CREATE to have run first, because disposables is only assigned
        // there.
        disposables.clear();
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // The composite is created here rather than in the constructor, so it exists only from
        // ON_CREATE on.
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }
}
