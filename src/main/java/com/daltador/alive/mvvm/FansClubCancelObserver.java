package com.daltador.alive.mvvm;

import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for cancelFansClub. It posts to cancelResult only when ret is 0 and ignores errors and
 * completion. The request is not held with the view model's disposables: the exit dialog that
 * owns the view model closes as it sends it, and clearing them would cancel the leave.
 */
class FansClubCancelObserver implements Observer<EmptyModule> {
    final FansClubViewModel outer;

    FansClubCancelObserver(FansClubViewModel viewModel) {
        this.outer = viewModel;
    }

    public void onComplete() {}

    public void onError(Throwable e) {}

    public void onNext(EmptyModule module) {
        if (module.getRet() == 0)
            this.outer.cancelResult.setValue(module);
    }

    public void onSubscribe(Disposable disposable) {
    }
}
