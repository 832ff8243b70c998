/*
 * Hands the result of a follow change, with the list position it was made for passed through
 * unchanged, to a ClubListPresenter's view through onFollowResult, with no status check; errors
 * and completion do nothing.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class FollowResultObserver implements Observer<EmptyModule> {
    final ClubListPresenter presenter;
    final int position;

    FollowResultObserver(ClubListPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(EmptyModule module) {
        presenter.view.onFollowResult(module, position);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
