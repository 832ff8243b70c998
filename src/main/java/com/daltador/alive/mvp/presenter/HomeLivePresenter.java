/*
 * Presenter connecting a live-streaming home screen view to server calls and EventBus events. Each
 * request builds a body keyed by the current profile's uid, runs on the io scheduler and reports
 * back on the main thread. Going live is a chain: checkFamily calls checkLiveStatus only for one
 * apply state, and checkLiveStatus picks between a toast, a role block, starting live or anchor
 * verification. Subscriptions kept in the shared CompositeDisposable are cleared, and the EventBus
 * registration removed, on ON_DESTROY, while registration happens on ON_CREATE. Because of this,
 * the presenter must be added as a lifecycle observer before any of its event handlers run.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.entities.event.ReadyPopupCardEvent;
import com.daltador.alive.common.entities.event.RechargeSuccessEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.UpdateRankEvent;
import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.ExtraDataHolder;
import events.RoomEmptyState;
import events.EnterLiveEvent;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.HomeLivePresenterContract;
import app.contract.LiveCenterView;
import android.content.SharedPreferences;
import com.daltador.alive.common.retrofit.module.PackGiftListModule;
import android.widget.Toast;

public class HomeLivePresenter implements HomeLivePresenterContract {

  private ProfileSource userSession;
  /**
   * Shared by the request observers and by NewGuyGiftObserver, so ON_DESTROY can cancel every
   * request that added itself here.
   */
  private CompositeDisposable disposables;

  private LiveCenterView view;

  /**
   * The presenter hands itself to the view through setPresenter, so the view can call back into it
   * once it is constructed.
   */
  public HomeLivePresenter(ProfileSource userSession, LiveCenterView view) {
    this.userSession = userSession;
    disposables = new CompositeDisposable();
    this.view = view;
    this.view.setPresenter(this);
  }

  /**
   * The disposable argument is ignored; only the view's loading flag is turned on.
   */
  private void showLoading(Disposable disposable) {
    view.setLoading(true);
  }

  private void hideLoading() {
    view.setLoading(false);
  }

  /**
   * Static accessor that lets the static nested NewGuyGiftObserver reach the private disposables
   * of the presenter it was given.
   */
  static CompositeDisposable getDisposables(HomeLivePresenter presenter) {
    return presenter.disposables;
  }

  @Override
  public void loadLiveOne() {
    RequestParams params = new RequestBodyBuilder().put("uid" , userSession.getProfile().getUid()).build();
    // Only a response that HttpStatusHelp reports as successful reaches the view. An unsuccessful
    // response or an error leaves the view unchanged. This subscription is not added to the
    // disposables.
    RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).taskInto(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<LiveOneModule>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(LiveOneModule liveOneModule) {
                  if (HttpStatusHelp.isSuccess(liveOneModule)) {
                      view.showLiveOne(liveOneModule);
                  }
              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onComplete() {

              }
            });
  }

  @Override
  public void loadHomeTags() {
    RequestParams params = new RequestBodyBuilder().put("uid" , userSession.getProfile().getUid()).build();
    // Unlike loadLiveOne, the tag module is passed to the view with no success check. Any error
    // calls view.onError instead.
    RetrofitNetwork.retrofitAPI.create(API.HomeApi.class).getTag(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<HomeTagModule>() {
              @Override
              public void onSubscribe(Disposable d) {
                disposables.add(d);
              }

              @Override
              public void onNext(HomeTagModule homeTagModule) {
                view.showHomeTags(homeTagModule);
              }

              @Override
              public void onError(Throwable e) {
                view.onError();
              }

              @Override
              public void onComplete() {
              }
            });
  }

  /**
   *  check family status; apply state 3 goes on to the live check
   */
  @Override
  public void checkFamily() {
    // The request sends type 1 together with the uid.
    RequestParams params = new RequestBodyBuilder().put("uid" , userSession.getProfile().getUid())
            .put("type" , 1).build();
    RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userFamilyCheck(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<UserSelfModule>() {
              @Override
              public void onSubscribe(Disposable d) {
                disposables.add(d);
              }

              @Override
              public void onNext(UserSelfModule userSelfModule) {
                // Any other apply value stops the chain, for example apply 1 calls
                // showFamilyApply(1, name, id, applyId) with the family fields from the same
                // response.
                if (userSelfModule.getApply() != 3) {
                  view.showFamilyApply(userSelfModule.getApply() , userSelfModule.getFamily_name()
                          , userSelfModule.getFamily_id() , userSelfModule.getFamily_apply_id());
                  return;
                }
                checkLiveStatus();
              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onComplete() {
              }
            });
  }

  /**
   *  entering live from a push starts with the family check
   */

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEnterLiveFromPush(EnterLiveEvent event) {
    checkFamily();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReadyPopupCard(ReadyPopupCardEvent event) {
    view.showPopupCard(event.getType());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceiveNotice(ExtraDataHolder event) {
    // An event with null extra data leaves the notice dot as it is. Only RoomEmptyState clears the
    // dot again.
    if (event.getExtraData() == null) return;

    view.setNoticeDot(true);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRechargeSuccess(RechargeSuccessEvent event) {
    // A successful recharge asks the shared MainViewModel to claim the new-user gift for the
    // current uid.
    ViewModelHelper.getInstance().get(MainViewModel.class).claimNewGuyGift(userSession.getProfile().getUid());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateDot(RoomEmptyState event) {
    view.setNoticeDot(false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateRank(UpdateRankEvent event) {
    view.updateRank();
  }



  public void checkLiveStatus() {
    // The check is always sent with is_party false.
    RequestParams params = new RequestBodyBuilder().put("uid" , userSession.getProfile().getUid())
            .put("is_party" , false).build();
    RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).check(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> showLoading(disposable))
            .doFinally(() -> hideLoading())
            .subscribe(new Observer<LiveCheckModule>() {
              @Override
              public void onSubscribe(Disposable d) {
                disposables.add(d);
              }

              @Override
              public void onNext(LiveCheckModule liveCheckModule) {
                if (liveCheckModule == null || liveCheckModule.getRet() != 0) {
                  // A non-zero ret means the server refused. Its message is shown as a long toast
                  // only when it is non-empty, and the chain ends either way.
                  if (liveCheckModule.getRet() != 0 && !liveCheckModule.getMsg().isEmpty()) {
                    ContextHelper.showToast(liveCheckModule.getMsg(), Toast.LENGTH_LONG);
                  }
                  return;
                }

                // User role 2 is blocked from going live before the first-time and verification
                // checks.
                if (liveCheckModule.getUser_role() == 2) {
                  view.showRoleRestricted();
                  return;
                }

                // Going live is decided in two steps. If this is not the first live, it starts at
                // once. If it is the first live, an anchor verify flag of 1 also starts it. Any
                // other flag, for example 0, leads to showAnchorVerify(familyId, 0).
                if (!liveCheckModule.getCheck().isIs_first()) {
                  view.startLive(liveCheckModule);
                  return;
                }

                // check if verified
                if (liveCheckModule.getCheck().getAnchorVerifyFlag() == 1) {
                  view.startLive(liveCheckModule);
                  return;
                }

                view.showAnchorVerify(liveCheckModule.getSelf().getFamily_id() , liveCheckModule.getCheck().getAnchorVerifyFlag());

              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onComplete() {

              }
            });
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public void subscribe() {
    // Registration makes the @Subscribe handlers above receive events on the main thread from this
    // point on.
    EventBus.getDefault().register(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void unsubscribe() {
    // Unregistering and clearing both happen here. clear disposes every pending request but keeps
    // the composite usable, so the same presenter could subscribe again.
    EventBus.getDefault().unregister(this);
    disposables.clear();
  }

    /**
     * Static nested observer for the pack gift list. It holds its presenter explicitly and marks
     * in shared preferences that a new-user gift exists.
     */
    static class NewGuyGiftObserver implements Observer<PackGiftListModule> {
       final HomeLivePresenter presenter;

        NewGuyGiftObserver(HomeLivePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Adding to the presenter's composite means this request is also cancelled on
            // ON_DESTROY.
            HomeLivePresenter.getDisposables(presenter).add(d);
        }

        @Override
        public void onNext(PackGiftListModule packGiftListModule) {
            // hasNewGuyGift is written as 1 only when the response is successful and its list has
            // at least one entry. An empty list or a failure writes nothing, so an earlier value
            // stays.
            if (HttpStatusHelp.isSuccess(packGiftListModule)) {
                if (packGiftListModule.getList().size() > 0) {
                    SharedPreferences.Editor editor = ContextHelper.getPrefs().edit();
                    editor.putInt("hasNewGuyGift", 1);
                    // apply commits the preference asynchronously rather than blocking the main
                    // thread.
                    editor.apply();
                    return;
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
}
