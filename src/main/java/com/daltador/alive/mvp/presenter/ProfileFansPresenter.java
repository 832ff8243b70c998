package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.ProfileView;
import app.contract.ModuleCallbackView;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserFollowingModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Pages through a profile's fans and toggles following for single entries in that list.
 */
public class ProfileFansPresenter
    implements ProfileView
{
  private ModuleCallbackView view;
  private ProfileSource profileHolder;

  private int pageIndex;
  /**
   * Created only in ON_CREATE. Calling loadData or toggleFollow before that event reaches
   * onSubscribe with a null composite.
   */
  private CompositeDisposable disposables;

  public ProfileFansPresenter(ModuleCallbackView mainView)
  {
    this.view = mainView;
    this.view.setPresenter(this);
  }

  /**
   * Must be set before loadData or toggleFollow, since both read the uid from this holder.
   */
  @Override
  public void setAccount(ProfileSource holder)
  {
    this.profileHolder = holder;
  }

  @Override
  public void loadData(LoadType type)
  {
    // TYPE_NONE and TYPE_REFRESH restart at page 1. Every other type moves on one page. For
    // example, refresh, then two more loads, fetches pages 1, 2 and 3. The index advances before
    // the request; a failed load-more gives its page back.
    if ((type == LoadType.TYPE_NONE) || (type == LoadType.TYPE_REFRESH))
    {
      pageIndex = 1;
    }
    else
    {
      pageIndex ++;
    }
    final int requestedPage = pageIndex;

    RequestBody params = new RequestBodyBuilder()
        .put("pageindex", pageIndex)
        .put("type", 2)
        .put("uid", profileHolder.getProfile().getUid())
        .build();

    RetrofitNetwork.retrofitAPI
        .create(API.UserApi.class)
        .fanList(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<UserFollowingModule>()
        {
          @Override
          public void onSubscribe(Disposable d)
          {
            disposables.add(d);
          }

          @Override
          public void onNext(UserFollowingModule module)
          {
            // The load type is passed back, so the view can tell which kind of load this page
            // answers. A failed page is given back and reported, as on an error.
            if (!HttpStatusHelp.isSuccess(module))
            {
              onError(null);
              return;
            }
            view.showFans(module, type);
          }

          @Override
          public void onError(Throwable e)
          {
            // A null module tells the view the load failed.
            if (type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH && pageIndex == requestedPage)
            {
              pageIndex = requestedPage - 1;
            }
            view.showFans(null, type);
          }

          @Override
          public void onComplete()
          {

          }
        });
  }

  @Override
  public void toggleFollow(boolean followed, int targetId, int position)
  {
    RequestBody params = new RequestBodyBuilder()
        .put("uid", profileHolder.getProfile().getUid())
        .put("follow_uid", targetId)
        .build();

    // The current state picks the call: followed calls followDel, not followed calls followAdd.
    Observable<BaseModule> observable = followed
        ? RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(params).cast(BaseModule.class)
        : RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(params).cast(BaseModule.class);

    observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseModule>()
        {
          @Override
          public void onSubscribe(Disposable d)
          {
            disposables.add(d);
          }

          @Override
          public void onNext(BaseModule module)
          {
            if (HttpStatusHelp.isSuccess(module))
            {
              if (!followed)
              {
                // Task progress counts only a new follow, keyed by the target id as a string.
                LocalDataHelper.updateTaskProgress(18, 10, 1, 0, String.valueOf(targetId));
              }

              // Reports the new state, the inverse of the one passed in, for the row at position.
              view.onFollowChanged(!followed, position);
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

  @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
  public void subscribe()
  {
    // Each ON_CREATE replaces the composite, and ON_DESTROY clears the current one.
    disposables = new CompositeDisposable();
  }

  @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
  public void unsubscribe()
  {
    disposables.clear();
  }
}
