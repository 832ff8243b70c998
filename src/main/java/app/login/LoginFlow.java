package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import app.auth.AuthProviders;
import app.common.DeviceIdHelper;
import app.core.AppContainer;
import app.core2.AppConfig;
import app.intents.LoginIntent;
import app.listing.EventAdapter;
import app.model3.PhoneVerification;
import app.response3.AuthResponse;
import app.verify.LoginParams;
import app.verify.PhoneLoginPresenter;
import app.verify.PhoneVerifier;
import app.verify.SessionState;

import com.daltador.alive.common.authorize.IAuthSocialListener;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.PhoneStateUtil;
import com.daltador.alive.common.help_classes.config.Compatibilities;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.AuthTokenModule;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.SecurityHelper;
import com.daltador.alive.hp_interfaces.DefaultEndpointProvider;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.activities.MainActivity;
import com.daltador.alive.ui.grp_login.ActivityLogin;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * The sign-in engine behind ActivityLogin: the steps' fragments call it, it talks to the server and
 * moves the view to the next step through LoginView.onRegistered. While a request runs the request
 * state is other than None and the view shows its progress overlay.
 */
public class LoginFlow {

    /** Which progress a running request shows; None while nothing runs. */
    public enum LoginRequestState {
        None,
        Normal,
        Ping,
        Social
    }

    /** SMS sends allowed per phone number in one run of the screen. */
    private static final int SMS_ATTEMPTS = 15;

    private final AppContainer app;
    private LoginView view;
    private LoginRequestState requestState = LoginRequestState.None;
    private boolean authLoaded;

    private final AccountActions accountActions = new AccountActions();
    private final PhoneHandler phoneHandler = new PhoneHandler();
    private final SessionRestorer sessionRestorer = new SessionRestorer();
    private final ProfileCache profileCache = new ProfileCache();

    public LoginFlow(AppContainer app) {
        this.app = app;
    }

    public void attach(LoginView view) {
        this.view = view;
    }

    public LoginRequestState getRequestState() {
        return requestState;
    }

    private void setRequestState(LoginRequestState state) {
        requestState = state;
        if (view != null) {
            view.onSignedIn(state);
        }
    }

    public AccountActions getAccountActions() {
        return accountActions;
    }

    public PhoneHandler getPhoneHandler() {
        return phoneHandler;
    }

    public SessionRestorer getSessionRestorer() {
        return sessionRestorer;
    }

    public ProfileCache getProfileCache() {
        return profileCache;
    }

    private AccountState state() {
        return view.getState();
    }

    private void goTo(ActivityLogin.LoginStep step) {
        if (view != null) {
            view.onRegistered(step);
        }
    }

    /**
     * Google sign-in is offered only where Play services are available on the device.
     */
    public boolean isCompatible(int flag) {
        int flags = 0;
        Context context = view != null ? view.getActivity() : ContextHelper.getContext();
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            flags |= Compatibilities.GOOGLE_SIGN_IN;
        }
        return new Compatibilities(flags).isCompatible(flag);
    }

    /**
     * Asked before the sign/register step opens. The first time (preLoadAuth true) the access
     * token is fetched first and false is returned; when it arrives the view is told through
     * dismissDialog and asks again with preLoadAuth false.
     */
    public boolean handleBack(boolean preLoadAuth) {
        if (!preLoadAuth || authLoaded) {
            return true;
        }
        setRequestState(LoginRequestState.Ping);
        RetrofitNetwork.retrofitAPI.create(API.AuthApi.class)
                .accessToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthTokenModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AuthTokenModule module) {
                        authLoaded = HttpStatusHelp.isSuccess(module);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.error(e);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        setRequestState(LoginRequestState.None);
                        if (view != null) {
                            view.dismissDialog();
                        }
                    }
                });
        return false;
    }

    /** The password step starts with an empty password. */
    public void preparePasswordStep() {
        state().setPassword(null);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AccountState s = view != null ? state() : null;
        if (s == null || s.getLoginType() == null) {
            return;
        }
        if (s.getLoginType() == LoginType.Google) {
            AuthProviders.getInstance().getGoogleAuthorizer().onActivityResult(requestCode, resultCode, data);
        } else if (s.getLoginType() == LoginType.Facebook) {
            AuthProviders.getInstance().getFacebookAuthorizer().onActivityResult(requestCode, resultCode, data);
        }
    }

    private static RequestBodyBuilder deviceParams(Context context) {
        return new RequestBodyBuilder()
                .put("system", 2)
                .put("udid", DeviceIdHelper.getUdid(context))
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
                .put("monitor", My.Device.getDeviceKind());
    }

    private static String encrypt(String password) {
        return SecurityHelper.encryptWithDefaultKey(password == null ? "" : password);
    }

    /**
     * Runs a request with the Normal progress; a successful answer goes to onSuccess, a failed
     * one shows the server's message.
     */
    private <T extends BaseModule> void run(Observable<T> request, LoginRequestState progress, final Result<T> onSuccess) {
        setRequestState(progress);
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T module) {
                        setRequestState(LoginRequestState.None);
                        if (HttpStatusHelp.isSuccess(module)) {
                            onSuccess.accept(module);
                        } else {
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.error(e);
                        setRequestState(LoginRequestState.None);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private interface Result<T> {
        void accept(T module);
    }

    /**
     * Stores the signed-in session, then opens the main screen.
     */
    private void completeLogin(final LoginModule module) {
        AccountState s = state();
        if (module.getSelf() != null) {
            s.setUserId(String.valueOf(module.getSelf().getUid()));
            s.setToken(module.getSelf().getToken());
        }
        setRequestState(LoginRequestState.Normal);
        CurrentSession.storeLoginAsync(module, new EventAdapter() {
            @Override
            public void onStatus(AuthResponse response) {
                super.onStatus(response);
                setRequestState(LoginRequestState.None);
                Activity activity = view != null ? view.getActivity() : null;
                if (activity != null) {
                    activity.startActivity(MainActivity.createIntent(activity));
                    activity.finish();
                }
            }
        });
    }

    private void signIn(RequestBody body) {
        run(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).signin(body), LoginRequestState.Normal, this::completeLogin);
    }

    /**
     * Email and social sign-in and the email registration.
     */
    public class AccountActions implements IAuthSocialListener {

        /** After the email is entered: the password step to sign in, the name step to register. */
        public void next() {
            AccountState s = state();
            s.setLoginType(LoginType.Manual);
            if (s.getSignMethod() == SignMethod.Register) {
                goTo(ActivityLogin.LoginStep.RegNamePassword);
            } else {
                goTo(ActivityLogin.LoginStep.SignPassword);
            }
        }

        public void signIn(LoginType type) {
            state().setLoginType(type);
            if (type == LoginType.Google) {
                AuthProviders.getInstance().getGoogleAuthorizer().setSocialListener(this);
            } else if (type == LoginType.Facebook) {
                AuthProviders.getInstance().getFacebookAuthorizer().setSocialListener(this);
            }
        }

        public void loginByEmailPassword() {
            AccountState s = state();
            LoginFlow.this.signIn(deviceParams(view.getActivity())
                    .put("email", s.getEmail())
                    .put("password", encrypt(s.getPassword()))
                    .build());
        }

        public void forgotEmailPassword() {
            state().setAuthProvider(LoginParams.RequestType.ResetPassword);
            goTo(ActivityLogin.LoginStep.SignPhoneResetPassword);
        }

        public void register() {
            AccountState s = state();
            run(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).register(deviceParams(view.getActivity())
                            .put("email", s.getEmail())
                            .put("nickname", s.getName())
                            .put("password", encrypt(s.getPassword()))
                            .build()),
                    LoginRequestState.Normal, LoginFlow.this::completeLogin);
        }

        @Override
        public Activity getActivity() {
            return view.getActivity();
        }

        /**
         * action 1 carries the provider's account request with its token; 2 is a cancel.
         */
        @Override
        public void onSocialResult(Class<?> socialClass, int action, Object param) {
            if (action != 1) {
                setRequestState(LoginRequestState.None);
                return;
            }
            String token = String.valueOf(param);
            state().setAuthToken(token);
            run(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).signinExternal(deviceParams(view.getActivity())
                            .put("type", state().getLoginType().value)
                            .put("token", token)
                            .build()),
                    LoginRequestState.Social, LoginFlow.this::completeLogin);
        }
    }

    /** What the phone steps share: the SMS attempts left per number. */
    public class PhoneData {
        private final SmsAttempts smsAttempts = new SmsAttempts();

        public SmsAttempts getSmsAttempts() {
            return smsAttempts;
        }
    }

    public class SmsAttempts {
        private final Map<String, Integer> sent = new HashMap<>();

        public void reset() {
            sent.clear();
            phoneHandler.verification.clear();
        }

        public boolean hasAttemptsFor(String fullNumber) {
            Integer count = sent.get(fullNumber);
            return count == null || count < SMS_ATTEMPTS;
        }

        void count(String fullNumber) {
            Integer count = sent.get(fullNumber);
            sent.put(fullNumber, count == null ? 1 : count + 1);
        }

        /** The phone of the last verification session, empty when none. */
        public PhoneVerifier.VerificationMember getLastPhone() {
            return phoneHandler.verification.getState().getStatus();
        }
    }

    /** The code-verification session whose state the SMS step reads. */
    public class Verification {
        public SessionState getSessionState() {
            return phoneHandler.verification.getState();
        }
    }

    /**
     * Phone sign-in, registration and password reset, each through an SMS code.
     */
    public class PhoneHandler {
        private final PhoneData data = new PhoneData();
        private final Verification verificationView = new Verification();
        private PhoneLoginPresenter.Listener codeListener;
        /** The SMS type the code was sent for: 6 sign-in or register, 7 password reset. */
        private int smsType = 6;

        final PhoneLoginPresenter verification = new PhoneLoginPresenter(new DefaultEndpointProvider(), new PhoneLoginPresenter.Listener() {
            @Override
            public void onStepChanged(String code) {
                if (codeListener != null) {
                    codeListener.onStepChanged(code);
                }
            }
        }, LanguageHelper.getLocaleString());

        public PhoneData getData() {
            return data;
        }

        public Verification getVerification() {
            return verificationView;
        }

        public void setCodeListener(PhoneLoginPresenter.Listener listener) {
            codeListener = listener;
        }

        private PhoneVerification phone() {
            return state().getApiClient();
        }

        public void back() {
            goTo(ActivityLogin.LoginStep.SignRegister);
        }

        public void backFromNamePassword() {
            if (state().getLoginType() == LoginType.Phone) {
                goTo(ActivityLogin.LoginStep.RegPhoneSmsCode);
            } else {
                goTo(ActivityLogin.LoginStep.SignRegister);
            }
        }

        public void loginByPhone() {
            state().setLoginType(LoginType.Phone);
            state().setAuthProvider(null);
            sendSms(6);
        }

        public void registerByPhone() {
            state().setLoginType(LoginType.Phone);
            state().setAuthProvider(LoginParams.RequestType.Register);
            sendSms(6);
        }

        public void forgotPhonePassword() {
            state().setAuthProvider(LoginParams.RequestType.ResetPassword);
            goTo(ActivityLogin.LoginStep.SignPhoneResetPassword);
        }

        public void resetBySms() {
            state().setAuthProvider(LoginParams.RequestType.ResetPassword);
            sendSms(7);
        }

        public void resetByEmail() {
            String email = state().getPhone();
            run(RetrofitNetwork.retrofitAPI.create(API.EmailApi.class).send(new RequestBodyBuilder()
                            .put("email", email)
                            .put("type", 7)
                            .build()),
                    LoginRequestState.Normal, module -> {
                        view.showMessage(email);
                        goTo(ActivityLogin.LoginStep.SignRegister);
                    });
        }

        public void requestSmsInstead() {
            sendSms(smsType);
        }

        public void resendSms() {
            sendSms(smsType);
        }

        public void openSmsCodeInput() {
            goTo(ActivityLogin.LoginStep.RegPhoneSmsCode);
        }

        private void sendSms(final int type) {
            final PhoneVerification p = phone();
            if (!data.smsAttempts.hasAttemptsFor(p.getFullNumber())) {
                return;
            }
            smsType = type;
            run(RetrofitNetwork.retrofitAPI.create(API.SmsApi.class).send(new RequestBodyBuilder()
                            .put("zone", p.getPCode())
                            .put("mobile", p.getPNumber())
                            .put("type", type)
                            .put("is_send", true)
                            .put("device_id", DeviceIdHelper.getDeviceId(ContextHelper.getContext()))
                            .build()),
                    LoginRequestState.Normal, module -> {
                        data.smsAttempts.count(p.getFullNumber());
                        p.setHasPrevSession(true);
                        if (!TextUtils.isEmpty(module.getCode())) {
                            ContextHelper.showToast(module.getCode(), Toast.LENGTH_LONG);
                        }
                        goTo(ActivityLogin.LoginStep.RegPhoneSmsCode);
                    });
        }

        /**
         * Checks the entered code; then signs in, asks for name and password, or for the new
         * password, by what the code was sent for.
         */
        public void verifyCode() {
            final PhoneVerification p = phone();
            state().setVerificationCode(p.getSmsCode());
            run(RetrofitNetwork.retrofitAPI.create(API.SmsApi.class).check(new RequestBodyBuilder()
                            .put("zone", p.getPCode())
                            .put("mobile", p.getPNumber())
                            .put("code", p.getSmsCode())
                            .put("type", smsType)
                            .put("is_send", true)
                            .build()),
                    LoginRequestState.Normal, module -> {
                        LoginParams.RequestType action = state().getAuthProvider();
                        if (action == LoginParams.RequestType.ResetPassword) {
                            goTo(ActivityLogin.LoginStep.SignPhoneNewPassword);
                        } else if (action == LoginParams.RequestType.Register) {
                            goTo(ActivityLogin.LoginStep.RegNamePassword);
                        } else {
                            LoginFlow.this.signIn(deviceParams(view.getActivity())
                                    .put("zone", p.getPCode())
                                    .put("mobile", p.getPNumber())
                                    .put("code", p.getSmsCode())
                                    .build());
                        }
                    });
        }

        public void loginByPhonePassword() {
            PhoneVerification p = phone();
            LoginFlow.this.signIn(deviceParams(view.getActivity())
                    .put("zone", p.getPCode())
                    .put("mobile", p.getPNumber())
                    .put("password", encrypt(state().getPassword()))
                    .build());
        }

        public void submitNamePassword() {
            PhoneVerification p = phone();
            run(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).register(deviceParams(view.getActivity())
                            .put("zone", p.getPCode())
                            .put("mobile", p.getPNumber())
                            .put("code", p.getSmsCode())
                            .put("nickname", state().getName())
                            .put("password", encrypt(state().getPassword()))
                            .build()),
                    LoginRequestState.Normal, LoginFlow.this::completeLogin);
        }

        /** Sets the new password after a reset by SMS, then the user signs in with it. */
        public void confirmPassword() {
            final PhoneVerification p = phone();
            run(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).passwordFind(new RequestBodyBuilder()
                            .put("zone", p.getPCode())
                            .put("mobile", p.getPNumber())
                            .put("password", encrypt(state().getPassword()))
                            .build()),
                    LoginRequestState.Normal, module -> {
                        state().setAuthProvider(null);
                        loginByPhonePassword();
                    });
        }
    }

    /**
     * When the screen is opened with an error (for example a session the server ended), shows it
     * once and removes it from the intent.
     */
    public class SessionRestorer {
        public void restore(Activity activity, LoginIntent params) {
            if (params == null) {
                return;
            }
            if (params.getError() != -1) {
                String text = !TextUtils.isEmpty(params.getDescription()) ? params.getDescription() : params.getTitle();
                if (!TextUtils.isEmpty(text)) {
                    ContextHelper.makeToast(activity, text, Toast.LENGTH_LONG).show();
                }
                params.clear();
            }
        }
    }

    /**
     * Fills the email field with the address last used on this device.
     */
    public class ProfileCache {
        public void refresh() {
            String email = AppConfig.getInstance().getPriorityEmail();
            if (view != null && !TextUtils.isEmpty(email)) {
                view.showMessage(email);
            }
        }
    }
}
