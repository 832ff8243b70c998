package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.RoomTagModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for a RoomTagModule request. Its disposable goes into the presenter's composite, so
 * ON_DESTROY cancels it.
 */
class RoomListPresenter$1 implements Observer<RoomTagModule> {

    final RoomListPresenter this$0;

    RoomListPresenter$1(RoomListPresenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSubscribe(Disposable d) {
        RoomListPresenter.getDisposables(this$0).add(d);
    }

    @Override
    public void onNext(RoomTagModule mod) {
        RoomListPresenter.getView(this$0);
        throw null;
    }

    @Override
    public void onError(Throwable e) {
        RoomListPresenter.getView(this$0);
        throw null;
    }

    /**
     * Nothing happens on completion.
     */
    @Override
    public void onComplete() {
    }
}
