/*
 * Forwards the club join result to the apply view. Its subscription joins the presenter's set, so
 * the presenter's destroy step cancels a pending request. Errors and completion are not acted on.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.ClubAddModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ClubApplyAddObserver implements Observer<ClubAddModule> {
    final ClubApplyPresenter presenter;

    ClubApplyAddObserver(ClubApplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        ClubApplyPresenter.getDisposables(presenter).add(d);
    }

    @Override
    public void onNext(ClubAddModule clubAddModule) {
        ClubApplyPresenter.getView(presenter).applyResult(clubAddModule);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
