/*
 * Handles the result of sending a red-envelope gift. The subscription joins
 * ChooseRedEnvelopesPresenter's set, so destroy cancels it. A success response is broadcast on
 * EventBus before the view is told, and errors and non-success responses produce nothing.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import events.ChatRoomUserList;
import events.TimestampFlagHolder;

class RedEnvelopeGiftObserver implements Observer<LiveSendGiftModule> {
    final ChooseRedEnvelopesPresenter presenter;

    RedEnvelopeGiftObserver(ChooseRedEnvelopesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        ChooseRedEnvelopesPresenter.getDisposables(presenter).add(d);
    }

    @Override
    public void onNext(LiveSendGiftModule liveSendGiftModule) {
        // Two events go out first: one is built from the gold value in getSelf and the other from
        // the getSelf record itself. Only then does the view's success callback run.
        if (HttpStatusHelp.isSuccess(liveSendGiftModule)) {
            EventBus.getDefault().post(new TimestampFlagHolder(liveSendGiftModule.getSelf().getGold()));
            EventBus.getDefault().post(new ChatRoomUserList(liveSendGiftModule.getSelf()));
            ChooseRedEnvelopesPresenter.getView(presenter).sendRedEnvelopeSuccess();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
