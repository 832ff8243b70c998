/*
 * Handles a LiveOneModule response for a PacketItemPresenter, reaching the presenter's private
 * fields only through its static package-level accessors. The subscription is added to that
 * presenter's CompositeDisposable, so the presenter's ON_DESTROY unsubscribe cancels it. On
 * success, module.getInfo() goes to the view; on failure, the server message may be shown.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.LiveOneModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LiveOneObserver implements Observer<LiveOneModule> {

    final PacketItemPresenter presenter;

    LiveOneObserver(PacketItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        PacketItemPresenter.disposables(presenter).add(d);
    }

    @Override
    public void onNext(LiveOneModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            PacketItemPresenter.view(presenter).onLiveOne(module.getInfo());
        } else {
            // TextUtils.isEmpty treats null as empty, so a failure with no message shows no toast.
            if (!TextUtils.isEmpty(module.getMsg())) {
                ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override public void onError(Throwable e) {}

    @Override public void onComplete() {}
}
