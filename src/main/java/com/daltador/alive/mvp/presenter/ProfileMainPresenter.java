/*
 * Loads a profile page for the user given by uid and picks the request by whether that uid is the
 * signed-in user's own. The user's own page uses the self endpoint. Another user's page goes to
 * the profile endpoint, with the viewer's uid as uid and the target as to_uid. Both answers go to
 * the same showProfile callback, and a failed status or a network error calls onError. Requests
 * run on the io scheduler, report on the main thread and are cancelled by the ON_DESTROY handler.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.BaseModuleCallback;
import app.contract.RefreshView;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ProfileMainPresenter
    implements RefreshView
{
  private BaseModuleCallback view;
  private ProfileSource profileHolder;
  private CompositeDisposable disposables;
  /**
   * This is the uid of the profile being shown. It must not be null, because isSelf calls equals
   * on it.
   */
  private String uid;

  public ProfileMainPresenter(BaseModuleCallback view, ProfileSource holder, String uid)
  {
    this.view = view;
    this.profileHolder = holder;
    this.uid = uid;
    disposables = new CompositeDisposable();

    this.view.setPresenter(this);
  }

  private boolean isSelf()
  {
    // Read on every start, so a change of the signed-in profile between calls changes which
    // request is sent.
    return uid.equals(profileHolder.getProfile().getUid());
  }

  @Override
  public void start()
  {
    if (isSelf())
    {
      RequestBody params = new RequestBodyBuilder()
          .put("uid", uid)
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
              // Tracked so unsubscribe can cancel the request.
              disposables.add(d);
            }

            @Override
            public void onNext(UserSelfModule module)
            {
              if (HttpStatusHelp.isSuccess(module))
              {
                view.showProfile(module);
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
    else
    {
      // The viewer's own uid goes in uid and the viewed user goes in to_uid.
      RequestBody params = new RequestBodyBuilder()
          .put("uid", profileHolder.getProfile().getUid())
          .put("to_uid", uid)
          .build();

      RetrofitNetwork.retrofitAPI.create(API.UserApi.class).profile(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserProfileModule>()
      {
        @Override
        public void onSubscribe(Disposable d)
        {
          disposables.add(d);
        }

        @Override
        public void onNext(UserProfileModule module)
        {
          if (HttpStatusHelp.isSuccess(module))
          {
            view.showProfile(module);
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
  }

  @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
  public void subscribe()
  {

  }

  @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
  public void unsubscribe()
  {
    // clear cancels whichever request is in flight and keeps the composite usable for another
    // start.
    disposables.clear();
  }
}
