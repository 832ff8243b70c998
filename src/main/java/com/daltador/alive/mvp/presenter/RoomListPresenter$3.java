package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for a RoomInfoModule request. Its disposable joins the presenter's composite and is
 * cancelled on ON_DESTROY.
 */
class RoomListPresenter$3 implements Observer<RoomInfoModule> {

    final RoomListPresenter this$0;

    RoomListPresenter$3(RoomListPresenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSubscribe(Disposable d) {
        RoomListPresenter.getDisposables(this$0).add(d);
    }

    @Override
    public void onNext(RoomInfoModule mod) {
        // Only a successful status goes further; others are dropped.
        if (HttpStatusHelp.isSuccess(mod)) {
            RoomListPresenter.getView(this$0);
            throw null;
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
