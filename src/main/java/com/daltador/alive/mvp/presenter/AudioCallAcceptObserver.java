/*
 * Handles the response to accepting an audio call for an AudioCallPresenter. Its subscription goes
 * into the presenter's shared disposables, so ON_DESTROY cancels the request. A response that
 * HttpStatusHelp reports as successful stops the ringtone and vibration, then calls joinRoom,
 * which does nothing unless a user pair has been set.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AudioCallAcceptObserver implements Observer<EmptyModule> {

  final AudioCallPresenter owner;

  AudioCallAcceptObserver(AudioCallPresenter owner) {
    this.owner = owner;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    AudioCallPresenter.getDisposables(owner).add(disposable);
  }

  @Override
  public void onNext(EmptyModule emptyModule) {
    if (HttpStatusHelp.isSuccess(emptyModule)) {
      AudioCallPresenter.stopRingingOnAccept(owner);
      owner.joinRoom();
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
