/*
 * Passes a club fans response to the view of a ClubInfoPresenter only when
 * HttpStatusHelp.isSuccess accepts it; errors and completion do nothing.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.ClubFansModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ClubFansObserver implements Observer<ClubFansModule> {
    final ClubInfoPresenter presenter;

    ClubFansObserver(ClubInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Joins the presenter's shared disposables, which exist only after its ON_CREATE
        // subscribe(), so its ON_DESTROY clear ends this request.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(ClubFansModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            presenter.view.onFansListLoaded(module);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
