/*
 * Saves single privacy switches of the signed-in user and reloads the user's settings when a
 * SelfUpdateEvent is posted. updatePrivacySetting maps a numeric type to one server field and
 * reports the change to the view only on success. loadUserSelf passes the fetched record to
 * showSettings. Events arrive only between ON_CREATE, which registers with the default EventBus,
 * and ON_DESTROY, which unregisters and cancels pending requests.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.ModuleAndFlagView;
import app.contract.PrivacyContractPresenter;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.SelfUpdateEvent;

import okhttp3.RequestBody;

public class PrivacyPresenter implements PrivacyContractPresenter
{
  private ModuleAndFlagView view;
  private ProfileSource profileHolder;
  private CompositeDisposable disposables;

  public PrivacyPresenter(ModuleAndFlagView view, ProfileSource profileHolder)
  {
    this.view = view;
    this.profileHolder = profileHolder;

    disposables = new CompositeDisposable();

    this.view.setPresenter(this);
  }

  @Override
  public void updatePrivacySetting(int type, boolean setting)
  {
    RequestBodyBuilder builder = new RequestBodyBuilder()
        .put("uid", profileHolder.getProfile().getUid());

    // Types 1, 2 and 3 add is_city, is_stealthy or is_disturb; for example type 2 with true sends
    // the uid plus is_stealthy=true. Any other type sends only the uid.
    switch (type)
    {
      case 1:
        builder.put("is_city", setting);
        break;

      case 2:
        builder.put("is_stealthy", setting);
        break;

      case 3:
        builder.put("is_disturb", setting);
        break;

      default:
        break;
    }

    RetrofitNetwork.retrofitAPI
        .create(API.UserApi.class)
        .userSettingEdit(builder.build())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<EmptyModule>()
        {
          @Override
          public void onSubscribe(Disposable d)
          {
            disposables.add(d);
          }

          @Override
          public void onNext(EmptyModule module)
          {
            if (HttpStatusHelp.isSuccess(module))
            {
              // The same type and value go back to the view, so it can set the matching switch
              // once the server has accepted it.
              view.onSettingChanged(type, setting);
            }
          }

          @Override
          public void onError(Throwable e)
          {

          }

          @Override
          public void onComplete()
          {

          }
        });
  }

  public void loadUserSelf()
  {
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
            // There is no status check here: the view gets the module whatever the server
            // answered, and network errors are not reported.
            view.showSettings(module);
          }

          @Override
          public void onError(Throwable e)
          {

          }

          @Override
          public void onComplete()
          {

          }
        });
  }

  /**
   * Delivered on the main thread, so the reload starts from the UI thread like the other calls.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateSelfReceive(SelfUpdateEvent event)
  {
    loadUserSelf();
  }

  @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
  public void subscribe()
  {
    EventBus.getDefault().register(this);
  }

  @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
  public void unsubscribe()
  {
    // Unregistering stops further events from triggering reloads once the owner is destroyed.
    EventBus.getDefault().unregister(this);
    disposables.clear();
  }
}
