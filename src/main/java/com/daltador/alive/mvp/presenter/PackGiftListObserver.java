/*
 * Handles a PackGiftListModule response for a PacketItemPresenter. The subscription is added to
 * the presenter's disposables, so ON_DESTROY cancels it, and the whole module goes to the view's
 * onPackGiftList when HttpStatusHelp reports success.
 */
package com.daltador.alive.mvp.presenter;

import android.util.Log;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.PackGiftListModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PackGiftListObserver implements Observer<PackGiftListModule> {

    final PacketItemPresenter presenter;

    PackGiftListObserver(PacketItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        PacketItemPresenter.disposables(presenter).add(d);
    }

    @Override
    public void onNext(PackGiftListModule module) {
        // Failed responses and errors give no callback and no message, so the view is simply not
        // called.
        if (HttpStatusHelp.isSuccess(module)) {
            Log.d("test", "---------ListBean---------sz---0000--------"+module.getList().size());
            PacketItemPresenter.view(presenter).onPackGiftList(module);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
