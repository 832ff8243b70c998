package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for a request of LivePKRandomPresenter. It registers with the presenter's composite so
 * ON_DESTROY cancels it.
 */
class LivePKRandomPresenter$1 implements Observer<EmptyModule> {

    final LivePKRandomPresenter presenter;

    LivePKRandomPresenter$1(LivePKRandomPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Completion and errors are ignored, so a failed request gives no feedback.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onNext(EmptyModule emptyModule) {
        if (HttpStatusHelp.isSuccess(emptyModule)) {
            presenter.getView();
            // The view is always null here
            throw null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getDisposables().add(d);
    }
}
