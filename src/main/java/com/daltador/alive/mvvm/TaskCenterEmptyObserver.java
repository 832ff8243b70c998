/*
 * Observer for task-center calls whose reply carries nothing of use: it hands each subscription to
 * the owning TaskCenterViewModel's addDisposable and ignores every value, error and completion.
 */
package com.daltador.alive.mvvm;

import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TaskCenterEmptyObserver implements Observer<EmptyModule> {

    final TaskCenterViewModel owner;

    TaskCenterEmptyObserver(TaskCenterViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
        owner.addDisposable(d);
    }

    @Override
    public void onNext(EmptyModule model) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
