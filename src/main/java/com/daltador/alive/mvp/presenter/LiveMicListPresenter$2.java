package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for a request that drops one list row. On success it tells the view to remove the row
 * at the stored position.
 */
class LiveMicListPresenter$2 implements Observer<EmptyModule> {
    final LiveMicListPresenter presenter;
    final int position;

    LiveMicListPresenter$2(LiveMicListPresenter presenter, int i) {
        this.presenter = presenter;
        this.position = i;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Joins the presenter's disposables, so unsubscribe cancels it before it can touch the
        // view.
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
