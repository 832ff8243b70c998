/*
 * Handles the response to a follow toggle for an AuthenticatePresenter. Its subscription is added
 * to the presenter's disposables, so it is cancelled on destroy. When the toggle succeeds with
 * isFollow false, it records task progress locally under the presenter's user uid.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.help_classes.LocalDataHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AuthenticateFollowObserver implements Observer<BaseModule> {

  final AuthenticatePresenter owner;

  /**
   * Set by the creator of this observer; only false leads to the task progress update.
   */
  final boolean isFollow;

  AuthenticateFollowObserver(AuthenticatePresenter owner, boolean isFollow) {
    this.owner = owner;
    this.isFollow = isFollow;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    AuthenticatePresenter.getDisposables(owner).add(disposable);
  }

  @Override
  public void onNext(BaseModule baseModule) {
    if (HttpStatusHelp.isSuccess(baseModule)) {
      if (!isFollow) {
        // Reads the uid from the presenter's user, which must be set before a successful response
        // arrives with isFollow false.
        LocalDataHelper.updateTaskProgress(18, 10, 1, 0, String.valueOf(AuthenticatePresenter.getUser(owner).getUid()));
      }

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
