package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.RoomBannerModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RoomChoiceBannerObserver implements Observer<RoomBannerModule> {

    final RoomChoicePresenter presenter;

    RoomChoiceBannerObserver(RoomChoicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // The presenter holds no view, so this always fails.
        presenter.getView();
        throw null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription joins the presenter's container so that clearing it on ON_DESTROY
        // cancels the banner request. The container exists only after ON_CREATE.
        presenter.getDisposables().add(d);
    }

    @Override
    public void onNext(RoomBannerModule roomBannerModule) {
        // The presenter holds no view, so this always fails.
        presenter.getView();
        throw null;
    }

    @Override
    public void onComplete() {

    }
}
