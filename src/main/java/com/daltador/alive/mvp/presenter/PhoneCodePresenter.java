/*
 * Drives a phone verification screen. sendCode asks the SMS service for a code; once the server
 * accepts, it tells the view and starts a 60-second resend countdown. verifyCode submits the typed
 * code and hands the response back to the view. Requests run on the io scheduler and report on the
 * main thread, so view callbacks happen on the UI thread. The countdown and the verify request
 * share one CompositeDisposable, which ON_DESTROY clears.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.common.DeviceIdHelper;
import app.contract.PhoneCodeView;
import app.contract.MessageSendView;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.SmsSendModule;
import com.daltador.alive.help_classes.ErrorLogger;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.reactivestreams.Subscription;

public class PhoneCodePresenter
    implements MessageSendView
{
  private PhoneCodeView view;
  private CompositeDisposable disposables;
  /**
   * Holds the running countdown, or null before the first send and after a countdown reaches zero;
   * startTimer checks it so only one countdown runs at a time.
   */
  private Disposable countdown;

  public PhoneCodePresenter(PhoneCodeView view)
  {
    this.view = view;
    disposables = new CompositeDisposable();

    this.view.setPresenter(this);
  }

  @Override
  public void sendCode(String mobile, int zone, String ticket, String randstr)
  {
    RequestBody params = new RequestBodyBuilder()
            .put("zone", zone)
            .put("mobile", mobile)
            .put("type", 6)
            .put("ticket", ticket)
            .put("randstr", randstr)
            .put("is_send", true)
            .put("device_id", DeviceIdHelper.getDeviceId(ContextHelper.getContext()))
            .build();

    RetrofitNetwork.retrofitAPI
        .create(API.SmsApi.class)
        .send(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<SmsSendModule>()
        {
          @Override
          public void onSubscribe(Disposable d)
          {
          }

          @Override
          public void onNext(SmsSendModule module)
          {
            // On success, a non-empty code in the response is shown as a long toast before the
            // view hears that the code was sent.
            if (HttpStatusHelp.isSuccess(module))
            {
              if (!TextUtils.isEmpty(module.getCode()))
              {
                ContextHelper.showToast(String.valueOf(module.getCode()), Toast.LENGTH_LONG);
              }

              view.onCodeSent();
              // Does nothing while an earlier countdown is still running, so repeated sends within
              // the 60 seconds do not reset it.
              startTimer();
            }
            else if (module.getRet() == 9)
            {
              // A non-success response with ret 9 passes the URL from the module's other part to
              // the view; other failures and network errors leave the view unchanged.
              view.openVerifyUrl(module.getOther().getUrl());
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

  @Override
  public void verifyCode(String mobile, int zone, String code)
  {
    RequestBody params = new RequestBodyBuilder()
            .put("zone", zone)
            .put("mobile", mobile)
            .put("code", code)
            .put("type", 6)
            .put("is_send", true)
            .build();

    RetrofitNetwork.retrofitAPI
            .create(API.SmsApi.class)
            .check(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<EmptyModule>()
            {
              @Override
              public void onSubscribe(Disposable d)
              {
                // Tracked so unsubscribe can cancel the check and onCodeChecked is not delivered
                // after ON_DESTROY.
                disposables.add(d);
              }

              @Override
              public void onNext(EmptyModule module)
              {
                view.onCodeChecked(module);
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

  private void onSubscribeTimer(Subscription subscription)
  {
    // Runs on subscription, one second before the first tick, so the view shows 60 at once.
    view.showCountdown(60L);
  }

  // Reports the seconds left of a 60-second countdown and stops it at zero.
  private void onTimerTick(Long t)
  {
    // interval emits 0, 1, 2 and so on once per second, so the first tick shows 60 again and t =
    // 60 shows 0; for example t = 15 shows 45.
    view.showCountdown(60 - t);

    if (t == 60)
    {
      // Nulling the field lets the next startTimer begin a fresh countdown.
      countdown.dispose();
      countdown = null;
    }
  }

  private void startTimer()
  {
    if (countdown == null || countdown.isDisposed())
    {
      countdown = Flowable.interval(1, TimeUnit.SECONDS)
              .subscribeOn(Schedulers.newThread())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnSubscribe(s -> onSubscribeTimer(s))
              .subscribe(t -> onTimerTick(t), ErrorLogger::error);

      disposables.add(countdown);
    }
  }

  @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
  public void subscribe()
  {

  }

  @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
  public void unsubscribe()
  {
    // clear disposes the tracked request and the countdown but keeps the composite usable for
    // later calls.
    disposables.clear();
  }
}
