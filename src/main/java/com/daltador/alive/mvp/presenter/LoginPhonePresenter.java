/*
 * Asks the server about a phone number and decides which login page comes next. submitPhone posts
 * zone and mobile. On the main thread it then either tells the view to show the password page or
 * posts a LoginArgsHolder for the PhonePassword page on the default EventBus, where a subscriber
 * such as LoginPresenter turns it into a page change. Each subscription goes into a
 * CompositeDisposable that is cleared at ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.ui.activities.ActivityLogin2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import events.LoginArgsHolder;

import okhttp3.RequestBody;

import app.contract.NavigationView;
import app.contract.StateView;

public class LoginPhonePresenter implements NavigationView {
    private StateView view;
    private CompositeDisposable disposables;

    public LoginPhonePresenter(StateView view) {
        this.view = view;
        // The container is created in the constructor, so submitPhone works even before any
        // lifecycle event. clear() in unsubscribe leaves it reusable.
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @Override
    public void submitPhone(String mobile, int zone,Bundle args) {
        RequestBody params = new RequestBodyBuilder()
                .put("zone",zone)
                .put("mobile",mobile)
                .build();

        Observable<EmptyModule> observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).check(params);
        // Schedulers.newThread() gives each check its own thread. Results still come back on the
        // main thread.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription lets ON_DESTROY cancel a check that is still
                        // in flight, so onNext cannot reach a destroyed view.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // ret 0 goes straight to the view. Any other value goes through the event
                        // bus. Both paths pass the same args bundle along.
                        if (emptyModule.getRet() == 0) {
                            view.showPasswordPage(args);
                        } else {
                            LoginArgsHolder holder = new LoginArgsHolder(ActivityLogin2.LoginPage.PhonePassword,args);
                            EventBus.getDefault().post(holder);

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

    /**
     * This runs only if the presenter is added as an observer of a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
