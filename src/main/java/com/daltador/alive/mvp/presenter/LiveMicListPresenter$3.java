package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Twin of LiveMicListPresenter$2: on success it removes the row whose position was captured when
 * the request started.
 */
class LiveMicListPresenter$3 implements Observer<EmptyModule> {
    final LiveMicListPresenter presenter;
    final int position;

    LiveMicListPresenter$3(LiveMicListPresenter presenter, int i) {
        this.presenter = presenter;
        this.position = i;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Added to the presenter's disposables, so the pending request is cancelled on ON_DESTROY.
        LiveMicListPresenter.getDisposables(this.presenter).add(d);
    }

    @Override
    public void onNext(EmptyModule result) {
        if (HttpStatusHelp.isSuccess(result)) {
            LiveMicListPresenter.getView(this.presenter).onMicApplyStateChanged(this.position);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
