/*
 * Presenter behind a contact-change screen: it sends an email request carrying an encrypted value
 * and a mobile verification-code request through the Retrofit user API, and hands each reply to
 * the ModuleLoadView on the main thread. The constructor registers it with the view, which then
 * drives it through the ProfileEditView methods. Both requests add their subscription to one
 * CompositeDisposable that exists only after the ON_CREATE lifecycle event and is cleared on
 * ON_DESTROY, so requests must be made between those two events.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.SecurityHelper;

import app.profile.view.ModuleLoadView;
import app.profile.view.ProfileEditView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.common.DeviceIdHelper;

import com.daltador.alive.rest.request.RequestParams;

public class PersonalChangePhonePresenter implements ProfileEditView {
    /**
     * Holds every in-flight request; it is null until subscribe() runs, so an onSubscribe callback
     * before ON_CREATE would fail.
     */
    private CompositeDisposable disposables;

    private ProfileSource userInfo;
    private ModuleLoadView view;
    private int type;

    public PersonalChangePhonePresenter(ModuleLoadView view, ProfileSource userInfo, int type) {
        this.view = view;
        this.type = type;
        this.userInfo = userInfo;
        view.setPresenter(this);
    }

    @Override
    public void cancelLoading() {
        view.hideLoading();
    }

    @Override
    public void showMessage(String text, String machineCode) {
        // The second argument is encrypted with SecurityHelper's default key and sent as the
        // password field, alongside the profile's uid and the first argument as the email.
        String m = SecurityHelper.encryptWithDefaultKey(machineCode);
        RequestParams params = new RequestBodyBuilder().put("uid", userInfo.getProfile().getUid()).put("email", text).put("password", m).build();

        // The call runs on the io scheduler and its callbacks run on the main thread, so they may
        // touch the view directly.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userEmailSend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onError(Throwable e) {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        view.showLoading();
                        view.onModuleSaved(module);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void hideDialog() {
        // Failure is reported only while the view still shows loading, so calling this after
        // loading has ended does nothing.
        if (view.isLoading())
            view.onLoadFailed();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes every tracked request, so late replies reach no callback, yet the
        // container stays usable.
        disposables.clear();
    }

    @Override
    public void showDetails(String currentZone, String mobile, String referenceFrom, String page) {
        // Asks for an SMS code: referenceFrom goes out as ticket and page as randstr, plus this
        // device's id; the reply goes to onModuleLoaded and errors produce no view feedback.
        RequestParams params = new RequestBodyBuilder().put("zone", currentZone).put("mobile", mobile).put("uid", userInfo.getProfile().getUid()).put("ticket", referenceFrom).put("randstr", page)
                .put("device_id", DeviceIdHelper.getDeviceId(ContextHelper.getContext()))
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userMobileSend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        view.onModuleLoaded(module);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
