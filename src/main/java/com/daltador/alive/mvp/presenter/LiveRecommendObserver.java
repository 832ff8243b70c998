/*
 * Handles one recommended-live-list response. A failed status is dropped. Otherwise the entry
 * whose uid equals the presenter's current live uid is removed, and the list goes to the
 * presenter's view with the load type given at construction. The subscription joins the
 * presenter's CompositeDisposable, so the presenter's teardown cancels it.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LiveRecommendObserver implements Observer<LiveRecommendModule> {
    final LiveUIPresenter presenter;
    final LoadType loadType;

    LiveRecommendObserver(LiveUIPresenter liveUIPresenter, LoadType loadType) {
        this.presenter = liveUIPresenter;
        this.loadType = loadType;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onNext(LiveRecommendModule module) {
        if (!HttpStatusHelp.isSuccess(module)) {
            return;
        }
        for (LiveListData all : module.getList()) {
            if (all.getUid() == this.presenter.getLiveUid()) {
                // Only the first match is removed, and the break right after it leaves the
                // for-each loop before its iterator sees the changed list.
                module.getList().remove(all);
                break;
            }
        }
        LiveUIPresenter.getView(this.presenter).onRecommend(module, this.loadType);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        LiveUIPresenter.getDisposables(this.presenter).add(disposable);
    }
}
