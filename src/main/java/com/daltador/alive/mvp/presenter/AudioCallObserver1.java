/*
 * Observes an EmptyModule response on behalf of an AudioCallPresenter and acts only when
 * HttpStatusHelp reports success. Its subscription joins the presenter's disposables, so the
 * request is cancelled when the presenter is destroyed.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AudioCallObserver1 implements Observer<EmptyModule> {

  final AudioCallPresenter owner;

  AudioCallObserver1(AudioCallPresenter owner) {
    this.owner = owner;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    // Uses the owner's shared container rather than its own, so one clear on ON_DESTROY covers
    // this request too.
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
