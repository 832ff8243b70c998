/*
 * Subscribes a request Observable so its upstream work runs on the RxJava io scheduler and results
 * arrive on the Android main thread, where they are handed to caller callbacks. The three
 * overloads differ in error handling: the first drops errors, the second passes the Throwable to
 * doError, and the third runs a plain action and also runs doSubscribe once subscription begins.
 * lifecycle receives the Disposable so the caller can cancel the request; it is invoked without a
 * null check, so callers must always supply it.
 */
package com.daltador.alive.common.retrofit;

import com.daltador.alive.common.help_classes.functions.Functions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HttpRepo {
    public static <T> void request(
        Observable<T> observable,
        Functions.IAction1<Disposable> lifecycle,
        Functions.IAction1<T> doNext
    ) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    // onSubscribe runs on the thread that calls request, before any io work
                    // starts, so lifecycle gets the Disposable synchronously.
                    @Override
                    public void onSubscribe(Disposable d) {
                        lifecycle.invoke(d);
                    }

                    @Override
                    public void onNext(T t) {
                        // doNext may be null, in which case each emitted value is ignored.
                        if (doNext != null) {
                            doNext.invoke(t);
                        }
                    }

                    // Errors reach no callback here, so a failed request ends silently.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static <T> void request(
            Observable<T> observable,
            Functions.IAction1<Disposable> lifecycle,
            Functions.IAction1<T> doNext,
            Functions.IAction1<Throwable> doError
    ) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        lifecycle.invoke(d);
                    }

                    @Override
                    public void onNext(T t) {
                        if (doNext != null) {
                            doNext.invoke(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // doError receives the Throwable on the main thread; when doError is null
                        // the error is discarded.
                        if (doError != null) {
                            doError.invoke(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static <T> void request(
            Observable<T> observable,
            Functions.IAction1<Disposable> lifecycle,
            Functions.IAction1<T> doNext,
            Functions.IAction doError,
            Functions.IAction doSubscribe
    ) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        lifecycle.invoke(d);
                        // doSubscribe runs right after lifecycle has the Disposable, still on the
                        // calling thread and before the request starts on io.
                        if (doSubscribe != null) {
                            doSubscribe.run();
                        }
                    }

                    @Override
                    public void onNext(T t) {
                        if (doNext != null) {
                            doNext.invoke(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error itself is not passed on; doError only learns that the request
                        // failed.
                        if (doError != null) {
                            doError.run();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
