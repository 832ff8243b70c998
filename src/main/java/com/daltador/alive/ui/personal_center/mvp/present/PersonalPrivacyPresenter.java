/*
 * Presenter for the privacy setting: setSubscribed sends the user's uid and the is_city flag to
 * the settings endpoint and passes the server's reply to the view's onModuleChanged. The request
 * runs on the io scheduler and reports on the main thread. Its subscription joins a
 * CompositeDisposable that subscribe creates on ON_CREATE and unsubscribe clears on ON_DESTROY, so
 * ON_CREATE must come first.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;

import app.profile.view.ModuleChangeView;
import app.profile.view.SubscriptionView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PersonalPrivacyPresenter implements SubscriptionView {
    /**
     * Read on every call for the uid; it must be non-null before setSubscribed runs, because there
     * is no fallback to a current session here.
     */
    private ProfileSource profileSource;
    private ModuleChangeView view;

    private CompositeDisposable disposables;

    public PersonalPrivacyPresenter(ModuleChangeView view, ProfileSource source) {
        this.profileSource=source;
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public void setSubscribed(boolean city) {
        RequestBodyBuilder requestBodyBuilder=new RequestBodyBuilder();
        requestBodyBuilder.
                put("uid",profileSource.getProfile().getUid()).
                put("is_city",city);
        RequestBody params=requestBodyBuilder.build();

        API.UserApi api= RetrofitNetwork.retrofitAPI.create(API.UserApi.class);
        Observable<EmptyModule> create=api.userSettingEdit(params);
        create.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule socialChatModule) {
                        // Every reply reaches the view, whether its status is successful or not,
                        // because no status check is made here.
                        view.onModuleChanged(socialChatModule);
                    }

                    // Network errors are dropped, so the view hears nothing when the request
                    // fails.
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
        disposables=new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
