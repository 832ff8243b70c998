package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for an EmptyModule request. Its disposable joins the presenter's composite and is
 * cancelled on ON_DESTROY.
 */
class RoomListPresenter$2 implements Observer<EmptyModule> {

    final RoomListPresenter this$0;

    RoomListPresenter$2(RoomListPresenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSubscribe(Disposable d) {
        RoomListPresenter.getDisposables(this$0).add(d);
    }

    @Override
    public void onNext(EmptyModule mod) {
        RoomListPresenter.getView(this$0);
        throw null;
    }

    /**
     * Errors are ignored.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
