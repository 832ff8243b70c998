/*
 * Runs a one-shot three-second timer for the guardian effect view and tells the view when it
 * elapses. The constructor links the presenter into the view, start schedules the timer into a
 * shared disposable set, and ON_DESTROY clears that set, which cancels any timer still pending.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.help_classes.LogHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.contract.NotifyCallback;
import contract.GuardianEffectView;

public class GuardianEffectPresenter implements NotifyCallback {

    private CompositeDisposable disposables;

    private GuardianEffectView view;

    /**
     * The disposables set exists before setPresenter runs, so the view may call start
     * from inside setPresenter.
     */
    public GuardianEffectPresenter(GuardianEffectView view) {
        this.view = view;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear cancels pending timers but keeps the set usable, so start can still schedule a
        // timer after ON_DESTROY.
        disposables.clear();
    }

    @Override
    public void start() {
        // Each call starts its own timer, so calling start twice gives two onEffectTimerFinished
        // callbacks. The single tick is delivered on the main thread, and failures go to
        // LogHelper.error.
        disposables.add(Flowable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        view.onEffectTimerFinished();
                    }
                }, LogHelper::error));
    }
}
