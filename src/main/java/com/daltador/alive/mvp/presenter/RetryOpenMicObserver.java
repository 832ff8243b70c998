/*
 * Starts the presenter's requestOpenMic flow once an EmptyModule reply passes
 * HttpStatusHelp.isSuccess; other replies and errors end the chain here.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RetryOpenMicObserver implements Observer<EmptyModule> {
    final VideoChatMainPresenter presenter;

    RetryOpenMicObserver(VideoChatMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Added to the presenter's disposables so ON_DESTROY can cancel this request before it
        // sets off a second one.
        VideoChatMainPresenter.getDisposables(presenter).add(disposable);
    }

    @Override
    public void onNext(EmptyModule module) {
        if (HttpStatusHelp.isSuccess(module)) presenter.requestOpenMic();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
