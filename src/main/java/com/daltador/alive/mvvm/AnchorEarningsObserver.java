/*
 * Publishes each earnings result from an RxJava source into the owner view model's earnings
 * LiveData, and hands the subscription to owner.addDisposable; errors and completion are ignored.
 */
package com.daltador.alive.mvvm;

import com.daltador.alive.common.retrofit.module.AnchorEarningsModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AnchorEarningsObserver implements Observer<AnchorEarningsModule> {

    final AnchorEarningsViewModel owner;

    AnchorEarningsObserver(AnchorEarningsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
        owner.addDisposable(d);
    }

    @Override
    public void onNext(AnchorEarningsModule anchorEarningsModule) {
        // setValue must run on the main thread, so the source has to deliver its items there.
        owner.earnings.setValue(anchorEarningsModule);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
