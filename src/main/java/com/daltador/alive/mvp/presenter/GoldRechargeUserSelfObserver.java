/*
 * Receives user-self responses for a GoldRechargePresenter and adds its subscription to that
 * presenter's disposables, so ON_DESTROY cancels it.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.UserSelfModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class GoldRechargeUserSelfObserver implements Observer<UserSelfModule> {
  final GoldRechargePresenter presenter;
  
  GoldRechargeUserSelfObserver(GoldRechargePresenter presenter) {
    this.presenter = presenter;
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable e) {}
  
  @Override
  public void onNext(UserSelfModule module) {
    // The view is always null, so this fails
    GoldRechargePresenter.getView(this.presenter);
    throw null;
  }
  
  @Override
  public void onSubscribe(Disposable disposable) {
    // Valid only after the presenter's ON_CREATE has created the set.
    GoldRechargePresenter.getDisposables(this.presenter).add(disposable);
  }
}
