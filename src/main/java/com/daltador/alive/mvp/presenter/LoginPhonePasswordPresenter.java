/*
 * Sends a phone-and-password sign-in request and routes the reply to the view according to the
 * account status it reports. The constructor attaches itself to the view. loginWithPassword builds
 * a form body from the credentials plus device and network fields, runs the call on an IO thread
 * and handles the reply on the main thread. A successful reply caches the uid, then does one of
 * three things: shows a toast, records a token and a date window before showing the suspended
 * screen, or stores the session asynchronously and then reports login success.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import app.chat.ValueHolder;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.PhoneStateUtil;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.SecurityHelper;
import com.daltador.alive.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.listing.EventAdapter;

import app.auth.ErrorState;

import app.response3.AuthResponse;

import app.common.DeviceIdHelper;

import okhttp3.RequestBody;

import app.contract.ContextView;
import app.contract.LiveRoomInfoView;

public class LoginPhonePasswordPresenter implements LiveRoomInfoView {
    private ContextView view;

    public LoginPhonePasswordPresenter(ContextView view) {
        this.view = view ;
        // The view keeps this presenter from construction onward, so it can call loginWithPassword
        // as soon as the constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void loginWithPassword(String mobile, int zone, String password) {
        // The password is sent only after SecurityHelper encrypts it with its default key. The
        // remaining fields describe the device and its VPN and proxy state, read at the moment of
        // each call.
        RequestBody params = new RequestBodyBuilder()
                .put("zone",zone)
                .put("mobile",mobile)
                .put("password", SecurityHelper.encryptWithDefaultKey(password))
                .put("system",2)
                .put("udid", DeviceIdHelper.getUdid(view.getContext()))
                .put("mobile_system", PhoneStateUtil.getOsVersion())
                .put("mobile_models", PhoneStateUtil.getModel())
                .put("timezone", CurrentSession.getDeviceType())
                .put("device_id", My.Device.getAndroidId())
                .put("adjust_id", My.Device.getDeviceId())
                .put("vnet", My.Device.getVpnNetworkState(ContextHelper.getContext()))
                .put("pnet",My.Device.getProxyNetworkState(ContextHelper.getContext()))
                .put("firebase_token", ValueHolder.getInstance().getValueSafe())
                .build();

        // The Retrofit Observable is cold, so no request goes out until the subscribe below.
        Observable<LoginModule> observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).signin(params);
        // subscribeOn moves the network call off the caller's thread. observeOn brings onNext back
        // to the main thread, where the view and toast calls must run.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<LoginModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginModule loginModule) {
                        if (HttpStatusHelp.isSuccess(loginModule)) {
                            // The uid is cached before the status checks, so it is set even when
                            // the account turns out to be deleted or suspended.
                            IMHelp.getInstance().setCachedUid(String.valueOf(loginModule.getSelf().getUid()));

                            if (loginModule.getSelf()!= null){
                                HPChatContextHelper.getInstance().setDialogShown(loginModule.getSelf().isOfficial());
                            }

                            // Status 2 only shows the deleted-account toast. No session is stored
                            // and the view gets no callback.
                            if (loginModule.getSelf().getStatus() == 2) {
                                // 删除账户

                                ContextHelper.showToastFromResource(R.string.account_has_been_delete, Toast.LENGTH_SHORT);

                            } else if (loginModule.getSelf().getStatus() == 3) {
                                // Status 3 keeps the token and uid in HPChatContextHelper before
                                // the suspended screen is shown, so that screen can read them.
                                HPChatContextHelper.getInstance().setToken(loginModule.getSelf().getToken());
                                HPChatContextHelper.getInstance().setShownCount(loginModule.getSelf().getUid());

                                // The value is built as "(" + formatted dateline + "~" + formatted
                                // expire + ")". For example, two dates A and B give "(A~B)".
                                HPChatContextHelper.getInstance().setLoginUrl("(" +
                                        TimeUtils.formatDate(loginModule.getSelf().getUser_logout().getDateline()) + "~" +
                                        TimeUtils.formatDate(loginModule.getSelf().getUser_logout().getExpire())
                                        + ")"
                                );

                                view.showAccountSuspended();
                            } else {
                                // Any other status counts as a normal login. onLoginSuccess fires
                                // only from onStatus, after storeLoginAsync reports back.
                                // onRequest only delegates to the adapter, so that path never
                                // reaches the view.
                                CurrentSession.storeLoginAsync(loginModule, new EventAdapter() {
                                    @Override
                                    public void onStatus(AuthResponse status) {
                                        super.onStatus(status);
                                        view.onLoginSuccess();
                                    }

                                    @Override
                                    public void onRequest(ErrorState state) {
                                        super.onRequest(state);
                                    }
                                });
                            }
                        } else {
                            // Among failed replies, only ret 1000 (the banned text, long toast)
                            // and ret 1003 (the server's own message) produce feedback. Any other
                            // code gives no visible result.
                            if (loginModule.getRet() == 1000) {
                                ContextHelper.showToastFromResource(R.string.banned, Toast.LENGTH_LONG);
                            } else if (loginModule.getRet() == 1003) {
                                ContextHelper.showToast(loginModule.getMsg(),Toast.LENGTH_LONG);
                            }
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
}
