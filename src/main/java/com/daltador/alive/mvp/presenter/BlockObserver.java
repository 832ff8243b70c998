/*
 * Handles the response to a block request for a ChatTeamMainPresenter. On a success status it
 * marks the presenter as blocked and shows a long toast. Failure statuses, errors and completion
 * are ignored, and its subscription is not added to any disposable container because onSubscribe
 * is empty.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class BlockObserver implements Observer<EmptyModule> {
     final ChatTeamMainPresenter presenter;
    BlockObserver(ChatTeamMainPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(EmptyModule emptyModule) {
        if (HttpStatusHelp.isSuccess(emptyModule)){
            presenter.setBlocked(true);
            ContextHelper.showToastFromResource(R.string.block_success, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
