/*
 * Observes the task list response for a CheckInPresenter. Its subscription goes into the
 * presenter's disposables, so destroying the presenter cancels it. On a success status it collects
 * the tasks whose type is 1 into a new list, keeping their order. Failure statuses, errors and
 * completion are ignored.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.TaskListModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class TaskListObserver implements Observer<TaskListModule> {
    final CheckInPresenter presenter;

    TaskListObserver(CheckInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        CheckInPresenter.getDisposables(presenter).add(d);
    }

    @Override
    public void onNext(TaskListModule taskListModule) {
        if (HttpStatusHelp.isSuccess(taskListModule)) {
            List<TaskListModule.ListBean> dailyList = new ArrayList<>();
            // The list returned by getList must be non-null here, since the loop reads it
            // directly.
            for (TaskListModule.ListBean listBean : taskListModule.getList()) {
                if (listBean.getType() == 1)
                    dailyList.add(listBean);
            }
            CheckInPresenter.getView(presenter);
            throw null;
        }

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
