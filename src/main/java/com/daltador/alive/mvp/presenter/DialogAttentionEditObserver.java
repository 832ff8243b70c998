/*
 * Observer for an attention-edit request that reports into a DialogAttentionEditPresenter from the
 * same package, posting an AttentionApplyEvent and notifying that presenter's view on success.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import events.AttentionApplyEvent;

class DialogAttentionEditObserver implements Observer<EmptyModule> {
    /**
     * Package access lets it use the presenter's disposables and view fields directly.
     */
    final DialogAttentionEditPresenter presenter;

    DialogAttentionEditObserver(DialogAttentionEditPresenter attentionEditPresenter) {
        presenter=attentionEditPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adding to the presenter's container lets its ON_DESTROY clear stop this request.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(EmptyModule attentionCommitResponse) {
        if (HttpStatusHelp.isSuccess(attentionCommitResponse)){
            // The event goes out on the default EventBus before the view is told; a non-success
            // response does neither.
            EventBus.getDefault().post(new AttentionApplyEvent());
            presenter.view.onEditAttentionComplete();
        }

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
