/*
 * Tells a VideoChatOnlineSettingPresenter's view onSettingSuccess when an EmptyModule reply passes
 * HttpStatusHelp.isSuccess; a rejected reply, an error or completion leads to no call.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class OnlineSettingThirdObserver implements Observer<EmptyModule> {
    final VideoChatOnlineSettingPresenter presenter;

    OnlineSettingThirdObserver(VideoChatOnlineSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(EmptyModule module) {
        // Same handling as the other OnlineSetting observers; the view is taken from the
        // presenter's static accessor only once the reply is in.
        if (HttpStatusHelp.isSuccess(module)) {
            VideoChatOnlineSettingPresenter.getView(presenter).onSettingSuccess();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
