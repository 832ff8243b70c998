package com.daltador.alive.mvp.presenter;

import android.content.SharedPreferences;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.PackGiftListModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class HomeLivePresenter$5 implements Observer<PackGiftListModule> {
   final HomeLivePresenter presenter;

    HomeLivePresenter$5(HomeLivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Added to the presenter's disposables so its ON_DESTROY clear also cancels this request.
        HomeLivePresenter.getDisposables(presenter).add(d);
    }

    @Override
    public void onNext(PackGiftListModule packGiftListModule) {
        if (HttpStatusHelp.isSuccess(packGiftListModule)) {
            // An empty list or a failed response leaves hasNewGuyGift unchanged; this observer
            // never sets it back to 0.
            if (packGiftListModule.getList().size() > 0) {
                SharedPreferences.Editor editor = ContextHelper.getPrefs().edit();
                editor.putInt("hasNewGuyGift", 1);
                editor.apply();
                return;
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
