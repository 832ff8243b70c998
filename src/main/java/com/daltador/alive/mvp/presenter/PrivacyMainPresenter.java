/*
 * Loads the signed-in user's own record for the privacy screen when start is called, using the uid
 * from the ProfileSource passed in. A successful response goes to showUserInfo. A failed status
 * and a network error both end in the view's onError, so either outcome reaches the view. The
 * request runs on the io scheduler, reports on the main thread and is cancelled when ON_DESTROY
 * clears the composite.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.PrivacyMainView;
import app.contract.PrivacyMainPresenterContract;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PrivacyMainPresenter
    implements PrivacyMainPresenterContract
{
  private PrivacyMainView view;
  private ProfileSource profileHolder;
  private CompositeDisposable disposables;

  public PrivacyMainPresenter(PrivacyMainView view, ProfileSource holder)
  {
    this.view = view;
    this.profileHolder = holder;
    disposables = new CompositeDisposable();

    this.view.setPresenter(this);
  }

  @Override
  public void start()
  {
    // The uid is read at call time, so the holder must already carry a profile when start runs.
    RequestBody params = new RequestBodyBuilder()
        .put("uid", profileHolder.getProfile().getUid())
        .build();

    RetrofitNetwork.retrofitAPI
        .create(API.UserApi.class)
        .userSelf(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<UserSelfModule>()
        {
          @Override
          public void onSubscribe(Disposable d)
          {
            disposables.add(d);
          }

          @Override
          public void onNext(UserSelfModule module)
          {
            if (HttpStatusHelp.isSuccess(module))
            {
              view.showUserInfo(module);
            }
            else
            {
              view.onError();
            }
          }

          @Override
          public void onError(Throwable e)
          {
            view.onError();
          }

          @Override
          public void onComplete()
          {
          }
        });
  }

  @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
  public void subscribe()
  {

  }

  @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
  public void unsubscribe()
  {
    // clear cancels a request still in flight and leaves the composite usable if start is called
    // again.
    disposables.clear();
  }
}
