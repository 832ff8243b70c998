/*
 * LifecycleView contract that exposes an RxJava CompositeDisposable and accepts an edited notice
 * string.
 */
package app.contract;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

public interface DisposableView extends LifecycleView {

    CompositeDisposable getDisposables();

    void editNotice(String notice);
}
