package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.GradeRankModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for a GradeRankModule response. Completion is ignored.
 */
class GradeRankItemPresenter$1 implements Observer<GradeRankModule> {

    final GradeRankItemPresenter presenter;

    GradeRankItemPresenter$1(GradeRankItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        GradeRankItemPresenter.getView(presenter);
        // The view is always null here.
        throw null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Tracks the subscription in the presenter's set so it is disposed together with that set
        // on ON_DESTROY.
        GradeRankItemPresenter.getDisposables(presenter).add(d);
    }

    @Override
    public void onNext(GradeRankModule module) {
        GradeRankItemPresenter.getView(presenter);
        // The view is always null here.
        throw null;
    }

    @Override
    public void onComplete() {

    }
}
