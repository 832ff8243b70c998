package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for one page of the guardian list. It keeps the load type that requested the page.
 */
class GuardianToHistoryPresenter$1 implements Observer<GuardianListModule> {

    final GuardianToHistoryPresenter presenter;
    final LoadType loadType;

    GuardianToHistoryPresenter$1(GuardianToHistoryPresenter presenter, LoadType loadType) {
        this.presenter = presenter;
        this.loadType = loadType;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adding here needs the presenter to have passed ON_CREATE, because the set is created
        // there.
        GuardianToHistoryPresenter.getDisposables(presenter).add(d);
    }

    @Override
    public void onNext(GuardianListModule module) {
        GuardianToHistoryPresenter.getView(presenter);
        // The view is always null here.
        throw null;
    }

    @Override
    public void onComplete() {

    }

    /**
     * Errors are ignored and the view is not told.
     */
    @Override
    public void onError(Throwable e) {
        
    }
}
