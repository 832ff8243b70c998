package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for a UserSelfModule response. Errors, completion and the subscription itself are
 * ignored.
 */
class GradeRankItemPresenter$2 implements Observer<UserSelfModule> {

    final GradeRankItemPresenter presenter;
    final int tagId;

    GradeRankItemPresenter$2(GradeRankItemPresenter presenter, int tagId) {
        this.presenter = presenter;
        this.tagId = tagId;
    }

    @Override
    public void onError(Throwable e) {
        
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(UserSelfModule module) {
        // Only a response that HttpStatusHelp reports as successful goes on to the view lookup.
        // Other responses are dropped.
        if (HttpStatusHelp.isSuccess(module)) {
            GradeRankItemPresenter.getView(presenter);
            // The view is always null here.
            throw null;
        }
    }
}
