package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import contract.VideoChatInviteMoreView;

/**
 * Holds state for the invite-more search. pageIndex counts loaded pages and uid identifies the
 * requesting user.
 */
public class VideoChatInviteMorePresenter implements LifecycleView {

    private CompositeDisposable disposables = new CompositeDisposable();
    private int pageIndex;
    private String uid;

    /**
     * These static accessors let the observers $1, $2 and $3 read and change private state.
     */
    static void setPageIndex(VideoChatInviteMorePresenter presenter, int pageIndex) {
        presenter.pageIndex = pageIndex;
    }

    static String getUid(VideoChatInviteMorePresenter presenter) {
        return presenter.uid;
    }

    static CompositeDisposable getDisposables(VideoChatInviteMorePresenter presenter) {
        return presenter.disposables;
    }

    static int getPageIndex(VideoChatInviteMorePresenter presenter) {
        return presenter.pageIndex;
    }

    // No view is ever attached to this presenter.
    static VideoChatInviteMoreView getView(VideoChatInviteMorePresenter presenter) {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        disposables.clear();
    }
}
