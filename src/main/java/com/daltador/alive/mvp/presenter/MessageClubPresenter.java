/*
 * Links a message club view to a presenter whose only state is a CompositeDisposable and a page
 * size of 10. The container is created at ON_CREATE and cleared at ON_DESTROY, and the constructor
 * hands the presenter to the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.contract.MessageClubContract;
import app.contract.MessageClubView;

public class MessageClubPresenter implements MessageClubContract {
    private MessageClubView view ;
    private CompositeDisposable disposables ;
    private final int pageSize = 10 ;

    public MessageClubPresenter(MessageClubView view) {
        this.view = view ;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable() ;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
