/*
 * Observes an EmptyModule response for an AudioCallPresenter and reacts only to a response that
 * HttpStatusHelp counts as successful. The subscription is stored in the presenter's disposables,
 * so it is cancelled together with the presenter's other work on destroy.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AudioCallObserver5 implements Observer<EmptyModule> {

  final AudioCallPresenter owner;

  AudioCallObserver5(AudioCallPresenter owner) {
    this.owner = owner;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    // Registered in the owner's container so ON_DESTROY cancels this request along with the
    // presenter's other work.
    AudioCallPresenter.getDisposables(owner).add(disposable);
  }

  @Override
  public void onNext(EmptyModule emptyModule) {
    if (HttpStatusHelp.isSuccess(emptyModule)) {
      AudioCallPresenter.getView(owner);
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
