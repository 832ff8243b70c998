/*
 * Handles an EmptyModule reply for VideoChatMainPresenter. The subscription joins the presenter's
 * CompositeDisposable, and a reply that HttpStatusHelp.isSuccess accepts is passed whole to the
 * view's onRequestSuccess.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class EmptyResultObserver implements Observer<EmptyModule> {
    final VideoChatMainPresenter presenter;

    EmptyResultObserver(VideoChatMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Kept here so that unsubscribe() on ON_DESTROY disposes a pending request, and its reply
        // then never reaches the view.
        VideoChatMainPresenter.getDisposables(presenter).add(disposable);
    }

    @Override
    public void onNext(EmptyModule module) {
        if (HttpStatusHelp.isSuccess(module)) VideoChatMainPresenter.getView(presenter).onRequestSuccess(module);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
