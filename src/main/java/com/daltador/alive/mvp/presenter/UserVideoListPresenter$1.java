package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.VideoListModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for a video list request. Its subscription is stored in the presenter's disposables.
 */
class UserVideoListPresenter$1 implements Observer<VideoListModule> {
    final UserVideoListPresenter presenter;

    UserVideoListPresenter$1(UserVideoListPresenter videoListPresenter) {
        presenter = videoListPresenter;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(VideoListModule module) {
        // A response that HttpStatusHelp does not report as successful is dropped, and nothing
        // else happens.
        if (HttpStatusHelp.isSuccess(module)) {
            UserVideoListPresenter.getView(this.presenter);
            module.getList();
            throw null;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        UserVideoListPresenter.getDisposables(this.presenter).add(disposable);
    }
}
