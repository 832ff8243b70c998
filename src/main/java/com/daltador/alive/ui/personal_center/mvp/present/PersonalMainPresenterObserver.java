/*
 * Reusable observer for empty-bodied responses on behalf of PersonalMainPresenter. It adds each
 * subscription to the presenter's disposables, so ON_DESTROY cancels it, and it hands each result
 * to the view's onModuleLoaded. Errors and completion are ignored.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PersonalMainPresenterObserver implements Observer<EmptyModule> {
    final PersonalMainPresenter presenter;

    PersonalMainPresenterObserver(PersonalMainPresenter personalMainPresenter) {
        this.presenter=personalMainPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        PersonalMainPresenter.getDisposables(presenter).add(d);
    }

    @Override
    public void onNext(EmptyModule socialChatModule) {
        PersonalMainPresenter.getView(presenter).onModuleLoaded(socialChatModule);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
