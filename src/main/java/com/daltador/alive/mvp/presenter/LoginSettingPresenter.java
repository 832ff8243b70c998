/*
 * Registers a new account by phone or by email and stores the session that comes back. register
 * chooses one of two request bodies based on type, posts it, and keeps the view's loading state on
 * from subscription until the stream ends. A successful reply caches the uid, sets the dialog
 * flag, tracks a registration event for new accounts and stores the login asynchronously. The view
 * hears onRegisterSuccess, and the uid is reported to OpenInstallData, only after storage calls
 * back. Failures and errors appear as long toasts, and subscriptions are cleared at ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.data.OpenInstallData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.PhoneStateUtil;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.SecurityHelper;

import app.response3.AuthResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import app.listing.EventAdapter;

import app.auth.ErrorState;

import app.common.DeviceIdHelper;

import okhttp3.RequestBody;

import app.contract.UpdateView;
import app.contract.ContextToggleView;

public class LoginSettingPresenter implements UpdateView {
    private ContextToggleView view;
    private CompositeDisposable disposables;

    public LoginSettingPresenter(ContextToggleView view) {
        this.view = view;
        // Created in the constructor, so register can be called before any lifecycle event.
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    /**
     * The Disposable parameter only matches the shape of the doOnSubscribe callback and is
     * ignored.
     */
    private void showLoading(Disposable d) {
        view.setLoading(true);
    }

    private void hideLoading() {
        view.setLoading(false);
    }

    @Override
    public void register(String mobile, int zone, String email, String password, String nickname, int type) {


        RequestBody params;
        // type 1 sends zone and mobile. Any other value, for example 0, sends email instead. Both
        // bodies share the same device, locale, network and encrypted-password fields.
        if (type == 1) {
            params = new RequestBodyBuilder()
                    .put("zone", zone)
                    .put("mobile", mobile)
                    .put("nickname", nickname)
                    .put("udid", DeviceIdHelper.getUdid(view.getContext()))
                    .put("system", 2)
                    .put("mobile_system", PhoneStateUtil.getOsVersion())
                    .put("mobile_models", PhoneStateUtil.getModel())
                    .put("timezone", CurrentSession.getDeviceType())
                    .put("device_id", My.Device.getAndroidId())
                    .put("adjust_id", My.Device.getDeviceId())
                    .put("vnet", My.Device.getVpnNetworkState(ContextHelper.getContext()))
                    .put("pnet", My.Device.getProxyNetworkState(ContextHelper.getContext()))
                    .put("syslng", LanguageHelper.getLocaleString())
                    .put("syscountry", Locale.getDefault().getCountry())
                    .put("netType", My.Device.getNetworkType(ContextHelper.getContext()))
                    .put("monitor", My.Device.getDeviceKind())
                    .put("password", SecurityHelper.encryptWithDefaultKey(password))
                    .build();
        } else {
            params = new RequestBodyBuilder()
                    .put("email", email)
                    .put("nickname", nickname)
                    .put("udid", DeviceIdHelper.getUdid(view.getContext()))
                    .put("system", 2)
                    .put("mobile_system", PhoneStateUtil.getOsVersion())
                    .put("mobile_models", PhoneStateUtil.getModel())
                    .put("timezone", CurrentSession.getDeviceType())
                    .put("device_id", My.Device.getAndroidId())
                    .put("adjust_id", My.Device.getDeviceId())
                    .put("vnet", My.Device.getVpnNetworkState(ContextHelper.getContext()))
                    .put("pnet", My.Device.getProxyNetworkState(ContextHelper.getContext()))
                    .put("syslng", LanguageHelper.getLocaleString())
                    .put("syscountry", Locale.getDefault().getCountry())
                    .put("netType", My.Device.getNetworkType(ContextHelper.getContext()))
                    .put("monitor", My.Device.getDeviceKind())
                    .put("password", SecurityHelper.encryptWithDefaultKey(password))
                    .build();
        }

        Observable<LoginModule> observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).register(params);
        // doOnSubscribe shows loading as soon as the subscription starts. doFinally hides it after
        // completion, after an error, or when ON_DESTROY clears the subscription, so the spinner
        // cannot stay on.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .doFinally(() -> hideLoading())
                .subscribe(new io.reactivex.Observer<LoginModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription lets unsubscribe cancel an in-flight
                        // registration, and that cancellation also triggers doFinally.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LoginModule loginModule) {
                        if (HttpStatusHelp.isSuccess(loginModule)) {
                            IMHelp.getInstance().setCachedUid(String.valueOf(loginModule.getSelf().getUid()));

                            if (loginModule.getSelf()!= null){
                                HPChatContextHelper.getInstance().setDialogShown(loginModule.getSelf().isOfficial());
                            }

                            // The tracking event fires only when the reply marks the account as
                            // new.
                            if (loginModule.isNew()) {
                                AdjustUtils.trackEvent(AdjustUtils.registerSuccess);
                            }
                            // onRegisterSuccess and the OpenInstallData report both wait for
                            // storeLoginAsync to report a status. onRequest only delegates to the
                            // adapter.
                            CurrentSession.storeLoginAsync(loginModule, new EventAdapter() {
                                @Override
                                public void onStatus(AuthResponse status) {
                                    super.onStatus(status);
                                    view.onRegisterSuccess();
                                    // The uid comes from the captured reply, so it is the same
                                    // account that was just stored.
                                    OpenInstallData.getInstance().registerAndReport(loginModule.getSelf().getUid());
                                }

                                @Override
                                public void onRequest(ErrorState state) {
                                    super.onRequest(state);
                                }
                            });
                        } else {
                            // When the server rejects the request, its own message is shown as is.
                            ContextHelper.showToast(loginModule.getMsg(), Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to toString when there is no message. An exception without a
                        // message shows its class name, because Throwable.toString returns that
                        // name.
                        ContextHelper.showToast(e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }



    /**
     * clear() cancels tracked subscriptions but keeps the container usable.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
