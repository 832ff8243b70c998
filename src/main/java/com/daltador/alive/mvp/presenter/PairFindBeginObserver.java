/*
 * Handles the response that starts a call pairing for an AudioCallPresenter. On success it starts
 * the ringtone and stores a new user pair copied field by field from the response. It then starts
 * the invite countdown. The pair must be stored before the countdown starts, because
 * startCountdown reads its length from the pair and does nothing while the pair is null.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.PairFindBeginModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PairFindBeginObserver implements Observer<PairFindBeginModule> {

  final AudioCallPresenter owner;

  PairFindBeginObserver(AudioCallPresenter owner) {
    this.owner = owner;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    // Added to the owner's container, so ON_DESTROY cancels the request and the countdown alike.
    AudioCallPresenter.getDisposables(owner).add(disposable);
  }

  @Override
  public void onNext(PairFindBeginModule pairFindBeginModule) {
    if (HttpStatusHelp.isSuccess(pairFindBeginModule)) {
      AudioCallPresenter.startRinging(owner);
      // A new bean replaces any earlier pair, so no field from a previous call carries over; it is
      // marked as an audio call.
      AudioCallPresenter.setUserPair(owner, new ChatRoomData.UserPairBean());
      AudioCallPresenter.getUserPair(owner).setIs_audio(true);
      AudioCallPresenter.getUserPair(owner).setFrom_user_sig(pairFindBeginModule.getUser_pair().getFrom_user_sig());
      AudioCallPresenter.getUserPair(owner).setDuration(pairFindBeginModule.getUser_pair().getDuration());
      AudioCallPresenter.getUserPair(owner).setFrom_uid(pairFindBeginModule.getUser_pair().getFrom_uid());
      AudioCallPresenter.getUserPair(owner).setTo_uid(pairFindBeginModule.getUser_pair().getTo_uid());
      AudioCallPresenter.getUserPair(owner).setRoomid(pairFindBeginModule.getUser_pair().getRoomid());
      AudioCallPresenter.getUserPair(owner).setTrtc_roomid(pairFindBeginModule.getUser_pair().getTrtc_roomid());
      AudioCallPresenter.getUserPair(owner).setTo_user_sig(pairFindBeginModule.getUser_pair().getTo_user_sig());
      AudioCallPresenter.getUserPair(owner).setId(pairFindBeginModule.getUser_pair().getId());
      // The server's invite duration becomes the countdown, counted in seconds by startCountdown.
      // Example: an invite duration of 30 gives a 30-second timer.
      AudioCallPresenter.getUserPair(owner).setCountdown(pairFindBeginModule.getUser_pair().getInvite_duration());
      AudioCallPresenter.getUserPair(owner).setDuration(pairFindBeginModule.getUser_pair().getDuration());
      // Must run after the pair is stored; called earlier, it would find a null pair and start no
      // timer.
      owner.startCountdown();
      AudioCallPresenter.getView(owner);
      // the view is always null, so notifying it fails
      throw null;
    } else {
      AudioCallPresenter.getView(owner);
      throw null;
    }
  }

  @Override
  public void onError(Throwable throwable) {
    AudioCallPresenter.getView(owner);
    throw null;
  }

  @Override
  public void onComplete() {

  }
}
