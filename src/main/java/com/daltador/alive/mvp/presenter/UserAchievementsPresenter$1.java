package com.daltador.alive.mvp.presenter;

import androidx.annotation.NonNull;

import com.daltador.alive.common.retrofit.module.UserGiftAchieveModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer whose subscription is tracked by the presenter's disposables, so it is cancelled on
 * destroy. Results are ignored.
 */
class UserAchievementsPresenter$1 implements Observer<UserGiftAchieveModule> {
    final UserAchievementsPresenter presenter;

    UserAchievementsPresenter$1(UserAchievementsPresenter uap) {
        this.presenter = uap;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Goes through the static accessor because the disposables field is private to the
        // presenter.
        UserAchievementsPresenter.disposablesOf(this.presenter).add(d);
    }

    @Override
    public void onNext(@NonNull UserGiftAchieveModule userGiftAchieveModule) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
