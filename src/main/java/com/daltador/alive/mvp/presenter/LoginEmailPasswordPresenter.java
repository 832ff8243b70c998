/*
 * Signs a user in with email and password and routes the server's answer to the view. login()
 * sends the credentials, with the password encrypted by SecurityHelper, together with device,
 * network, locale and push-token details. On the main thread it then branches on the returned
 * account status: a deleted-account toast, a stored logout notice for the view, or an asynchronous
 * session store that ends in onLoginSuccess(). A failed response shows a toast and then calls
 * onLoginError().
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import app.chat.ValueHolder;

import com.daltador.alive.R;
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
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.SecurityHelper;
import com.daltador.alive.utils.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import app.listing.EventAdapter;

import app.response3.AuthResponse;

import app.auth.ErrorState;

import app.common.DeviceIdHelper;

import okhttp3.RequestBody;

import app.contract.LoadingView;
import app.contract.TwoStringView;

public class LoginEmailPasswordPresenter implements TwoStringView {
    private LoadingView view;

    /**
     * The view field is set before setPresenter(this), so the view may call login() straight away.
     */
    public LoginEmailPasswordPresenter(LoadingView v) {
        view = v;
        view.setPresenter(this);
    }

    @Override
    public void login(String email, String password) {
        // The password is sent only as SecurityHelper.encryptWithDefaultKey output;
        // view.getContext() is read for the udid, so the view must have a context when login() is
        // called.
        RequestBody parms = new RequestBodyBuilder()
                .put("email", email)
                .put("password", SecurityHelper.encryptWithDefaultKey(password))
                .put("system", 2)
                .put("udid", DeviceIdHelper.getDeviceId(view.getContext()))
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
                .put("firebase_token", ValueHolder.getInstance().getValueSafe())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .signin(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginModule>() {
                    // The Disposable is not stored, so nothing in this class can cancel the
                    // sign-in; the result is delivered whenever it arrives.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final LoginModule loginModule) {
                        // Success here covers only the request itself; the account status checked
                        // below can still stop the session from being stored.
                        if (HttpStatusHelp.isSuccess(loginModule)) {
                            // The uid is cached before the status is examined, so it is set even
                            // in the deleted and status 3 branches.
                            IMHelp.getInstance().setCachedUid(String.valueOf(loginModule.getSelf().getUid()));
                            if (loginModule.getSelf() != null) {
                                HPChatContextHelper.getInstance().setDialogShown(loginModule.getSelf().isOfficial());
                            }

                            // Status 2 only shows the deletion toast; no session is stored and the
                            // view gets no callback at all.
                            if (loginModule.getSelf().getStatus() == 2) {
                                ContextHelper.showToastFromResource(R.string.account_has_been_delete, Toast.LENGTH_SHORT);
                            } else if (loginModule.getSelf().getStatus() == 3) {
                                // For status 3 the token, uid and a bracketed date range are
                                // stored before showLogoutInfo() runs; the range is built as "(" +
                                // formatted dateline + "~" + formatted expire + ")", so dates A
                                // and B give (A~B).
                                HPChatContextHelper.getInstance().setToken(loginModule.getSelf().getToken());
                                HPChatContextHelper.getInstance().setShownCount(loginModule.getSelf().getUid());
                                HPChatContextHelper.getInstance().setLoginUrl("(" + TimeUtils.formatDate(loginModule.getSelf().getUser_logout().getDateline())
                                        + "~"
                                        + TimeUtils.formatDate(loginModule.getSelf().getUser_logout().getExpire())
                                        + ")");

                                view.showLogoutInfo();
                            } else {
                                // Any other status starts an asynchronous session store; the view
                                // hears of success only from onStatus, once the store answers, not
                                // from this branch.
                                CurrentSession.storeLoginAsync(loginModule, new EventAdapter() {
                                    @Override
                                    public void onStatus(AuthResponse response) {
                                        super.onStatus(response);

                                        // Reporting afterwards reads the uid from the captured
                                        // loginModule, which is why the onNext parameter is
                                        // declared final.
                                        view.onLoginSuccess();
                                        //上报数据
                                        OpenInstallData.getInstance().registerAndReport(loginModule.getSelf().getUid());
                                    }

                                    @Override
                                    public void onRequest(ErrorState state) {
                                        // A failed store runs only the base handler, so the view
                                        // receives no callback in that case.
                                        super.onRequest(state);
                                    }
                                });

                            }
                        } else {
                            // ret 1000 gets the fixed banned string instead of the server's
                            // message; either way onLoginError() follows the toast.
                            if (loginModule.getRet() == 1000) {
                                ContextHelper.showToastFromResource(R.string.banned, Toast.LENGTH_LONG);
                            } else {
                                ContextHelper.showToast(loginModule.getMsg(), Toast.LENGTH_LONG);
                            }
                            view.onLoginError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures skip the toast and go straight to onLoginError().
                        view.onLoginError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
