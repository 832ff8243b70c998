/*
 * Passes a club members response to a ClubInfoPresenter's view through onFansLoaded, only when
 * HttpStatusHelp.isSuccess accepts it; the subscription joins the presenter's disposables, so its
 * subscribe() must have run, and errors and completion are ignored.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ClubMembersObserver implements Observer<ClubMembersModule> {
    final ClubInfoPresenter presenter;

    ClubMembersObserver(ClubInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(ClubMembersModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            presenter.view.onFansLoaded(module);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
