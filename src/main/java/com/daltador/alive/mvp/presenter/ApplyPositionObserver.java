/*
 * Carries one list row position through an EmptyModule request and, when HttpStatusHelp.isSuccess
 * accepts the reply, hands that position to onApplyHandled on the VideoChatRequestPresenter's
 * view.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ApplyPositionObserver implements Observer<EmptyModule> {
    final VideoChatRequestPresenter presenter;
    final int position;

    ApplyPositionObserver(VideoChatRequestPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(EmptyModule module) {
        // The view is looked up through the package accessor when the reply arrives, because the
        // presenter keeps it private.
        if (HttpStatusHelp.isSuccess(module)) VideoChatRequestPresenter.getView(presenter).onApplyHandled(position);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
