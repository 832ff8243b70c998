/*
 * Signs a user in by numeric uid and password, and separately checks whether an email belongs to
 * an account before moving on to a password step. login() builds the same encrypted-password and
 * device payload as LoginEmailPasswordPresenter but sends the uid to signinId. It then branches on
 * the returned account status: a deletion toast, a stored logout notice, or an asynchronous
 * session store that ends in onLoginSuccess(). Every request subscription goes into one
 * CompositeDisposable that the ON_DESTROY hook clears.
 */
package com.daltador.alive.mvp.presenter;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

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
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.SecurityHelper;
import com.daltador.alive.utils.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import app.listing.EventAdapter;

import app.response3.AuthResponse;

import app.auth.ErrorState;

import app.common.DeviceIdHelper;

import okhttp3.RequestBody;

import app.contract.LoginIdPasswordPresenterContract;
import app.contract.ContextLoadingView;

public class LoginIdPasswordPresenter implements LoginIdPasswordPresenterContract {
    private ContextLoadingView view;
    private CompositeDisposable disposables;

    /**
     * Fields are set before setPresenter(this), so calls the view makes from inside setPresenter
     * find the disposable container ready.
     */
    public LoginIdPasswordPresenter(ContextLoadingView v) {
        view = v;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @Override
    public void requestVerification(final String email, final Bundle bundle) {
        RequestBody parms = new RequestBodyBuilder()
                .put("email", email)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .check(parms)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // ret is compared directly without HttpStatusHelp, so 0 is the only value
                        // that stops the flow.
                        if (emptyModule.getRet() == 0) {
                            ContextHelper.showToastFromResource(R.string.account_email_invalid, Toast.LENGTH_SHORT);
                        } else {
                            view.goToPassword(email);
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
    public void login(String uid, String password) {
        // The password is sent only as SecurityHelper.encryptWithDefaultKey output; the view's
        // context is read for the udid, so the view must have one when login() runs.
        RequestBody parms = new RequestBodyBuilder()
                .put("uid", uid)
                .put("password", SecurityHelper.encryptWithDefaultKey((password)))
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
                .signinId(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so unsubscribe() can cancel a sign-in still pending when the
                        // view is destroyed.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(final LoginModule loginModule) {
                        if (HttpStatusHelp.isSuccess(loginModule)) {

                            // The uid is cached before the status check, so deleted and status 3
                            // accounts also leave it cached.
                            IMHelp.getInstance().setCachedUid(String.valueOf(loginModule.getSelf().getUid()));
                            if (loginModule.getSelf() != null) {
                                HPChatContextHelper.getInstance().setDialogShown(loginModule.getSelf().isOfficial());
                            }

                            // Status 2 shows only the deletion toast; no session is stored and the
                            // view gets no callback.
                            if (loginModule.getSelf().getStatus() == 2) {
                                ContextHelper.showToastFromResource(R.string.account_has_been_delete, Toast.LENGTH_SHORT);
                            }else if (loginModule.getSelf().getStatus() == 3)
                            {
                                // The token, uid and the "(dateline~expire)" text are stored
                                // before showLogoutInfo(), so they are in place when it runs;
                                // formatted dates A and B give (A~B).
                                HPChatContextHelper.getInstance().setToken(loginModule.getSelf().getToken());
                                HPChatContextHelper.getInstance().setShownCount(loginModule.getSelf().getUid());
                                HPChatContextHelper.getInstance().setLoginUrl("(" + TimeUtils.formatDate(loginModule.getSelf().getUser_logout().getDateline())
                                        + "~"
                                        + TimeUtils.formatDate(loginModule.getSelf().getUser_logout().getExpire())
                                        + ")");

                                view.showLogoutInfo();
                            } else {

                                // The ID-login event is tracked before the session store answers,
                                // so it is counted even if that store later fails.
                                AdjustUtils.trackEvent(AdjustUtils.idLoginSuccess);

                                // The view hears of success only from onStatus, after the session
                                // store answers, not from this branch.
                                CurrentSession.storeLoginAsync(loginModule, new EventAdapter() {
                                    @Override
                                    public void onStatus(AuthResponse response) {
                                        super.onStatus(response);
                                        // onLoginSuccess() runs before the uid is registered for
                                        // reporting; that uid comes from the captured final
                                        // loginModule.
                                        view.onLoginSuccess();

                                        //上报数据
                                        OpenInstallData.getInstance().registerAndReport(loginModule.getSelf().getUid());
                                    }

                                    @Override
                                    public void onRequest(ErrorState state) {
                                        // A failed store runs only the base handler, so the view
                                        // gets no callback.
                                        super.onRequest(state);
                                    }
                                });
                            }
                        } else {
                            // ret 1000 shows the banned string and other failures show the
                            // server's message; unlike the email sign-in, no view error callback
                            // follows the toast.
                            if (loginModule.getRet() == 1000) {
                                ContextHelper.showToastFromResource(R.string.banned, Toast.LENGTH_LONG);
                            } else {
                                ContextHelper.showToast(loginModule.getMsg(), Toast.LENGTH_LONG);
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

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
