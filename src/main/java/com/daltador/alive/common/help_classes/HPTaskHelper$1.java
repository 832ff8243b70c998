package com.daltador.alive.common.help_classes;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.TaskListModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Stores the fetched task list into the HPTaskHelper singleton, not into owner. A failed status or
 * an error keeps the previous list.
 */
class HPTaskHelper$1 implements Observer<TaskListModule> {
    final HPTaskHelper owner;

    HPTaskHelper$1(HPTaskHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(TaskListModule taskListModule) {
        if (HttpStatusHelp.isSuccess(taskListModule)) {
            HPTaskHelper.getInstance().setTaskBeans(taskListModule.getList());
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
