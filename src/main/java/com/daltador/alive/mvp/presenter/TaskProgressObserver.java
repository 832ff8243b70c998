/*
 * Observer for a server reply that, on success, records task progress locally for the presenter's
 * current target uid and then tells the view to refresh its progress display. Its subscription
 * joins the presenter's shared disposables, so the presenter's ON_DESTROY clear cancels it.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.help_classes.LocalDataHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TaskProgressObserver implements Observer<BaseModule> {

    final LiveUserInfoPresenter presenter;

    TaskProgressObserver(LiveUserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        LiveUserInfoPresenter.disposablesOf(presenter).add(disposable);
    }

    @Override
    public void onNext(BaseModule baseModule) {
        if(HttpStatusHelp.isSuccess(baseModule)){
            // The uid is read when the reply arrives, not when the request was built, so a
            // setTargetUid call in between changes which uid is recorded.
            LocalDataHelper.updateTaskProgress(
                    18,
                    10,
                    1,
                    0,
                    String.valueOf(LiveUserInfoPresenter.getUidOf(presenter)));

            LiveUserInfoPresenter.viewOf(presenter).onTaskProgressUpdated();
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }
}
