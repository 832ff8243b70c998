/*
 * Observer that passes a user-rank response to a ContributionPresenter's view and registers its
 * Disposable with that presenter, so the presenter's ON_DESTROY clear stops the request.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.LiveUserRankModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UserRankObserver implements Observer<LiveUserRankModule> {
    final ContributionPresenter presenter;

    UserRankObserver(ContributionPresenter contributionPresenter) {
        presenter=contributionPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(LiveUserRankModule userRankModule) {
        // Each response is forwarded as it is, with no status check; errors and completion produce
        // no view call.
        presenter.view.showUserRank(userRankModule);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
