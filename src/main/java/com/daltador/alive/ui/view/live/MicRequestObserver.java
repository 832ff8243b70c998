package com.daltador.alive.ui.view.live;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles an empty-body response. Subscription, errors and completion are ignored.
 */
class MicRequestObserver implements Observer<EmptyModule> {

    MicRequestLayout layout;

    MicRequestObserver(MicRequestLayout layout) {
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(EmptyModule data) {
        // Only the status is checked; HttpStatusHelp posts the events an error status asks for.
        HttpStatusHelp.isSuccess(data);
    }
}
