package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.RankModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Each subscription goes into the presenter's container so unsubscribe can cancel it. Errors are
 * ignored and leave the view unchanged.
 */
class RankPresenter$1 implements Observer<RankModule> {

    final RankPresenter presenter;

    RankPresenter$1(RankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        RankPresenter.getDisposables(presenter).add(d);
    }

    @Override
    public void onNext(RankModule rankModule) {
        RankPresenter.getView(presenter).onRankLoaded(rankModule);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
