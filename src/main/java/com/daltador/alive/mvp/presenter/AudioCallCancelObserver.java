/*
 * Handles the response to cancelling an audio call for an AudioCallPresenter. Its subscription is
 * added to the presenter's disposables, so clearing them on ON_DESTROY drops the request. Only a
 * successful response has an effect: a long toast built from the call_canceled string resource.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AudioCallCancelObserver implements Observer<EmptyModule> {

  final AudioCallPresenter owner;

  AudioCallCancelObserver(AudioCallPresenter owner) {
    this.owner = owner;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    AudioCallPresenter.getDisposables(owner).add(disposable);
  }

  @Override
  public void onNext(EmptyModule emptyModule) {
    // A response that HttpStatusHelp does not judge successful shows no toast and leaves the
    // presenter untouched.
    if (HttpStatusHelp.isSuccess(emptyModule)) {
      ContextHelper.showToastFromResource(R.string.call_canceled, Toast.LENGTH_LONG);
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
