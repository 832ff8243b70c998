/*
 * Handles a UserRoomBgListModule response for a PacketItemPresenter. The subscription joins the
 * presenter's disposables, so ON_DESTROY cancels it. A successful module goes whole to the view's
 * onRoomBgList; failures and errors are dropped without a callback or message.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.UserRoomBgListModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UserRoomBgObserver implements Observer<UserRoomBgListModule> {

    final PacketItemPresenter presenter;

    UserRoomBgObserver(PacketItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        PacketItemPresenter.disposables(presenter).add(d);
    }

    @Override
    public void onNext(UserRoomBgListModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            PacketItemPresenter.view(presenter).onRoomBgList(module);
        }
    }

    @Override public void onError(Throwable e) {}

    @Override public void onComplete() {}
}
