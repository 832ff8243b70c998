/*
 * Waits for the result of a room-entry request. A delivered module and a failure both lead to the
 * same enterLiveRoom call on the owning LivePlayPresenter, with six false arguments.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.LiveModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class EnterRoomObserver implements Observer<LiveModule> {
    final LivePlayPresenter presenter;

    EnterRoomObserver(LivePlayPresenter livePlayPresenter) {
        this.presenter = livePlayPresenter;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable th) {
        // An error takes the same path as a delivered module, so the presenter moves on either
        // way.
        this.presenter.enterLiveRoom(false, false, false, false, false, false);
    }

    @Override
    public void onNext(LiveModule liveModule) {
        this.presenter.enterLiveRoom(false, false, false, false, false, false);
    }
}
