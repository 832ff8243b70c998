/*
 * Links a message interact view to a presenter whose state is a CompositeDisposable, created at
 * ON_CREATE and cleared at ON_DESTROY, and a page size of 10. The constructor hands the presenter
 * to the view straight away.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import contract.MessageInteractContract;
import contract.MessageInteractView;

public class MessageInteractPresenter implements MessageInteractContract {
    private MessageInteractView view ;
    private CompositeDisposable disposables ;
    private final int pageSize = 10 ;

    public MessageInteractPresenter(MessageInteractView view) {
        this.view = view ;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable() ;
    }

    /**
     * If ON_CREATE has not run, disposables is still null when this is called.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
