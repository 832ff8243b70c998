/*
 * Passes a successful LiveSettleLastModule response to the detail screen's LiveSettleCallback
 * through LiveUserDetailPresenter.getView(), which returns the view given to that presenter's
 * constructor.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DetailSettleLastObserver implements Observer<LiveSettleLastModule> {
    DetailSettleLastObserver(LiveUserDetailPresenter liveUserDetailPresenter) {
        this.presenter = liveUserDetailPresenter;
    }

    /**
     * Must be non-null: onNext dereferences it and then the view it returns.
     */
    private LiveUserDetailPresenter presenter;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(LiveSettleLastModule liveSettleLastModule) {
        if (HttpStatusHelp.isSuccess(liveSettleLastModule)) {
            // The response object is handed to onSettleLast unchanged, and a failed status never
            // reaches the view.
            presenter.getView().onSettleLast(liveSettleLastModule);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
