/*
 * Handles a user-profile response for an AuthenticatePresenter. It reacts only when HttpStatusHelp
 * reports success. Its subscription is stored in the presenter's disposables, so clearing them on
 * ON_DESTROY cancels the request.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.UserProfileModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AuthenticateProfileObserver implements Observer<UserProfileModule> {

  final AuthenticatePresenter owner;

  AuthenticateProfileObserver(AuthenticatePresenter owner) {
    this.owner = owner;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    // Shares the presenter's container, so one clear on destroy cancels this request too.
    AuthenticatePresenter.getDisposables(owner).add(disposable);
  }

  @Override
  public void onNext(UserProfileModule userProfileModule) {
    if (HttpStatusHelp.isSuccess(userProfileModule)) {
      AuthenticatePresenter.getView(owner);
      // the view is always null, so notifying it fails
      throw null;
    }
  }

  @Override
  public void onError(Throwable throwable) {

  }

  @Override
  public void onComplete() {

  }
}
