/*
 * Hosts the sign-in flow as one activity that swaps fragments, one per LoginPage, into a single
 * container, and signs the user in with an external token. Fragments or other callers hand a token
 * to onWebTokenReceived or onAccessTokenReceived; the matching method posts it with device details
 * through Retrofit on an RxJava io thread and handles the reply on the main thread. A good reply
 * either shows a toast, opens the delete-account confirmation screen, or stores the session and
 * then asks SplashViewModel for the gateway before MainActivity opens. showPage keeps currentPage
 * in step with the fragment tag, and getCurrentFragment, onActivityResult and the back-key
 * handling all depend on that tag.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.data.OpenInstallData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.mvvm.SplashViewModel;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;
import com.daltador.alive.utils.TimeUtils;

import app.auth.ErrorState;
import app.contract.LiveEmptyView;
import app.contract.LoginView;
import app.listing.EventAdapter;
import app.response3.AuthResponse;

public class ActivityLogin2 extends ActivityAppCompatBase implements LoginView {

    /**
     * Every page a fragment can be built for; a constant's toString() (its name) is used as the
     * fragment tag, so renaming a constant changes which saved fragment is found again.
     */
    public enum LoginPage {
        Preview(0),
        PasswordForget(1),
        Phone(2),
        PhonePassword(3),
        PhoneCode(4),
        Email(5),
        EmailPassword(6),
        EmailVerify(7),
        LoginSetting(8),
        EmailPasswordForget(10),
        IDLogin(11),
        IDLoginForget(12),
        IDLoginForgetVerify(13);
        public final int code;
        LoginPage(int i) {
            this.code = i;
        }
    }

    /**
     * Kept only for callers through getSource/setSource; nothing in this class reads it.
     */
    private java.lang.String source;
    /**
     * Set by onAccessTokenReceived and blanked once the request body is built, so a repeat call to
     * signInWithAccessToken without a new token sends nothing and turns the progress off.
     */
    private java.lang.String accessToken;
    /**
     * Set by onWebTokenReceived and blanked before the request goes out; an empty value makes
     * signInWithWebToken return at once.
     */
    private java.lang.String webAccessToken;
    /**
     * Stored by setPresenter, which also ties it to this activity's lifecycle.
     */
    private app.contract.LiveEmptyView presenter;
    private int requestCode;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show it.
     */
    private long lastBackPressTime;
    /**
     * Created lazily by getProgress and reused for the activity's life.
     */
    private com.daltador.alive.common.ui.custom.IFullScreenProgress progress;
    /**
     * Page last passed to showPage; null until onCreate shows Preview, and used as the tag to find
     * the visible fragment.
     */
    private ActivityLogin2.LoginPage currentPage;

    /**
     * Builds a new fragment for a page; each of the 13 LoginPage constants has a case, so a
     * non-null page always yields a non-null fragment.
     */
    private Fragment createFragment(ActivityLogin2.LoginPage page){
        Fragment fragment = null;
        switch (page)
        {
            case Preview:
                fragment = new com.daltador.alive.ui.fragments.LoginReadyFragment();
                break;
            case PasswordForget:
                fragment = new com.daltador.alive.ui.fragments.PasswordForgetFragment();
                break;
            case Phone:
                fragment = new com.daltador.alive.ui.fragments.LoginPhoneFragment();
                break;
            case PhonePassword:
                fragment = new com.daltador.alive.ui.fragments.LoginPhonePasswordFragment();
                break;
            case PhoneCode:
                fragment = new com.daltador.alive.ui.fragments.PhoneCodeFragment();
                break;
            case Email:
                fragment = new com.daltador.alive.ui.fragments.LoginEmailFragment();
                break;
            case EmailPassword:
                fragment = new com.daltador.alive.ui.fragments.LoginEmailPasswordFragment();
                break;
            case EmailVerify:
                fragment = new com.daltador.alive.ui.fragments.RegisterEmailVerifyFragment();
                break;
            case LoginSetting:
                fragment = new com.daltador.alive.ui.fragments.RegisterPasswordFragment();
                break;
            case EmailPasswordForget:
                fragment = new com.daltador.alive.ui.fragments.PasswordForgetEmailFragment();
                break;
            case IDLogin:
                fragment = new com.daltador.alive.ui.fragments.IdLoginFragment();
                break;
            case IDLoginForget:
                fragment = new com.daltador.alive.ui.fragments.LoginIdForgetFragment();
                break;
            case IDLoginForgetVerify:
                fragment = new com.daltador.alive.ui.fragments.LoginIdForgetVerifyFragment();
                break;
        }
        return fragment;
    }
    /**
     * NEW_TASK lets a non-activity context start the screen; CLEAR_TOP removes any activities
     * above an existing login activity in the task.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ActivityLogin2.class);
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Signs in with the web token: reads and clears the token, posts the ONE_WAY request, then
     * branches on the reply. It returns silently on an empty token and, unlike
     * signInWithAccessToken, does not touch the progress in that case.
     */
    private void signInWithWebToken() {
        if (android.text.TextUtils.isEmpty(webAccessToken)) {
            return;
        }
        final com.daltador.alive.common.retrofit.RequestBodyBuilder builder = new com.daltador.alive.common.retrofit.RequestBodyBuilder()
                .put("type", com.daltador.alive.common.servers.central.RelationsType.ONE_WAY.getValue())
                .put("access_token", webAccessToken)
                .put("system", 2)
                .put("udid", app.common.DeviceIdHelper.getUdid(getApplicationContext()))
                .put("mobile_system", com.daltador.alive.common.help_classes.PhoneStateUtil.getOsVersion())
                .put("mobile_models", com.daltador.alive.common.help_classes.PhoneStateUtil.getModel())
                .put("timezone", com.daltador.alive.entities.profile.CurrentSession.getDeviceType())
                .put("device_id", com.daltador.alive.common.help_classes.My.Device.getAndroidId())
                .put("adjust_id", com.daltador.alive.common.help_classes.My.Device.getDeviceId())
                .put("vnet", com.daltador.alive.common.help_classes.My.Device.getVpnNetworkState(com.daltador.alive.common.help_classes.ContextHelper.getContext()))
                .put("pnet", com.daltador.alive.common.help_classes.My.Device.getProxyNetworkState(com.daltador.alive.common.help_classes.ContextHelper.getContext()))
                .put("firebase_token", app.chat.ValueHolder.getInstance().getValueSafe())
                .put("syslng", com.daltador.alive.common.help_classes.LanguageHelper.getLocaleString())
                .put("syscountry", java.util.Locale.getDefault().getCountry())
                .put("netType", com.daltador.alive.common.help_classes.My.Device.getNetworkType(com.daltador.alive.common.help_classes.ContextHelper.getContext()))
                .put("monitor", com.daltador.alive.common.help_classes.My.Device.getDeviceKind());
        // Cleared after the builder has copied the value, so the token is sent at most once per
        // onWebTokenReceived call.
        webAccessToken = "";
        com.daltador.alive.common.log.LogUtils.verbose("facebook", "login request web");
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks below can touch views and start activities.
        RetrofitNetwork.retrofitAPI
                .create(com.daltador.alive.common.retrofit.API.UserApi.class)
                .signinExternal(builder.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<LoginModule>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(LoginModule t) {

                        // Progress is switched off before any branch, so every reply, success or
                        // not, clears it.
                        progress(false);
                        if (com.daltador.alive.common.retrofit.HttpStatusHelp.isSuccess(t)) {
                            com.daltador.alive.common.log.LogUtils.verbose("facebook", "login request web ok");
                            // getSelf() is read here before the null check below, so the cached id
                            // is set from the reply's user before any status branching.
                            com.daltador.alive.common.help_classes.IMHelp.getInstance().setCachedUid(String.valueOf(t.getSelf().getUid()));

                            if (t.isNew()) {
                                AdjustUtils.trackEvent(AdjustUtils.registerSuccess);
                            }
                            if (t.getSelf() != null) {
                                com.daltador.alive.common.help_classes.HPChatContextHelper.getInstance().setDialogShown(t.getSelf().isOfficial());
                            }

                            // Status 2 ends with a toast only: no session is stored and the user
                            // stays on the login screen.
                            if(t.getSelf().getStatus()== 2) {
                                com.daltador.alive.common.help_classes.ContextHelper.showToastFromResource(R.string.account_has_been_delete, Toast.LENGTH_SHORT);

                            } else if (t.getSelf().getStatus()== 3) {
                                //删除状态，显示二次确认页面
                                com.daltador.alive.common.help_classes.HPChatContextHelper.getInstance().setToken(t.getSelf().getToken());
                                com.daltador.alive.common.help_classes.HPChatContextHelper.getInstance().setShownCount(t.getSelf().getUid());
                                // Stored text has the form "(start~end)", with both ends from the
                                // user_logout dates run through TimeUtils.formatDate, e.g. "(" +
                                // formatted dateline + "~" + formatted expire + ")".
                                com.daltador.alive.common.help_classes.HPChatContextHelper.getInstance().setLoginUrl("(" + TimeUtils.formatDate(t.getSelf().getUser_logout().getDateline()) + "~" + TimeUtils.formatDate(t.getSelf().getUser_logout().getExpire()) + ")");

                                // The delete-account screen is opened with its clear-top intent
                                // and no session is stored on this branch.
                                startActivityWithTransition(ActivityDeleteAccountSureOn::createClearTopIntent);
                            } else {
                                // Any status other than 2 or 3 counts as a normal login.
                                AdjustUtils.trackEvent(AdjustUtils.fbLoginSuccess);
                                // The session is stored asynchronously; moving to the main screen
                                // waits for onStatus so MainActivity starts with the session in
                                // place.
                                CurrentSession.storeLoginAsync(t, new EventAdapter() {
                                    @Override
                                    public void onRequest(ErrorState state) {
                                        super.onRequest(state);
                                    }

                                    @Override
                                    public void onStatus(AuthResponse status) {
                                        super.onStatus(status);
                                        // The view model is scoped to this activity; getGateway is
                                        // given openMainActivity to call, so the main screen opens
                                        // only through that callback.
                                        new ViewModelProvider(ActivityLogin2.this)
                                                .get(SplashViewModel.class)
                                                .getGateway(this::openMainActivity);

                                        // Reported after the gateway request is started, with the
                                        // uid from the login reply.
                                        OpenInstallData.getInstance().registerAndReport(t.getSelf().getUid());
                                    }

                                    private void openMainActivity() {
                                        startActivityWithTransition(MainActivity::createIntent);
                                    }
                                });
                            }
                        } else {
                            // A failed reply is shown to the user: ret 1000 gets the banned
                            // message, any other code the server's own message.
                            if (t.getRet() == 1000) {
                                //登录异常，封禁
                                com.daltador.alive.common.help_classes.ContextHelper.showToastFromResource(R.string.banned, Toast.LENGTH_LONG);
                            } else {
                                com.daltador.alive.common.help_classes.ContextHelper.showToast(t.getMsg(), Toast.LENGTH_LONG);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors only log and clear the progress; no toast is
                        // shown and the token is already cleared, so a retry needs a new token.
                        com.daltador.alive.common.log.LogUtils.verbose("facebook", "login request web error");
                        progress(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as signInWithWebToken but with TWO_WAY type, a different success event, and a
     * reset of the new-user flag once the session is stored. An empty token turns the progress off
     * instead of returning silently.
     */
    private void signInWithAccessToken() {
        if (!android.text.TextUtils.isEmpty(accessToken)) {
            final com.daltador.alive.common.retrofit.RequestBodyBuilder builder = new com.daltador.alive.common.retrofit.RequestBodyBuilder()
                    .put("type", com.daltador.alive.common.servers.central.RelationsType.TWO_WAY.getValue())
                    .put("access_token", accessToken)
                    .put("system", 2)
                    .put("udid", app.common.DeviceIdHelper.getUdid(getApplicationContext()))
                    .put("mobile_system", com.daltador.alive.common.help_classes.PhoneStateUtil.getOsVersion())
                    .put("mobile_models", com.daltador.alive.common.help_classes.PhoneStateUtil.getModel())
                    .put("timezone", com.daltador.alive.entities.profile.CurrentSession.getDeviceType())
                    .put("device_id", com.daltador.alive.common.help_classes.My.Device.getAndroidId())
                    .put("adjust_id", com.daltador.alive.common.help_classes.My.Device.getDeviceId())
                    .put("vnet", com.daltador.alive.common.help_classes.My.Device.getVpnNetworkState(com.daltador.alive.common.help_classes.ContextHelper.getContext()))
                    .put("pnet", com.daltador.alive.common.help_classes.My.Device.getProxyNetworkState(com.daltador.alive.common.help_classes.ContextHelper.getContext()))
                    .put("syslng", com.daltador.alive.common.help_classes.LanguageHelper.getLocaleString())
                    .put("syscountry", java.util.Locale.getDefault().getCountry())
                    .put("netType", com.daltador.alive.common.help_classes.My.Device.getNetworkType(com.daltador.alive.common.help_classes.ContextHelper.getContext()))
                    .put("monitor", com.daltador.alive.common.help_classes.My.Device.getDeviceKind())
                    .put("firebase_token", app.chat.ValueHolder.getInstance().getValueSafe());
            // Cleared after copying into the builder, so one onAccessTokenReceived call leads to
            // one request.
            accessToken = "";
            RetrofitNetwork.retrofitAPI
                    .create(com.daltador.alive.common.retrofit.API.UserApi.class)
                    .signinExternal(builder.build())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<LoginModule>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onNext(LoginModule t) {
                            // Switched off first so both branches below leave no progress showing.
                            progress(false);
                            if (com.daltador.alive.common.retrofit.HttpStatusHelp.isSuccess(t)) {

                                com.daltador.alive.common.help_classes.IMHelp.getInstance().setCachedUid(String.valueOf(t.getSelf().getUid()));
                                if (t.isNew()) {
                                    AdjustUtils.trackEvent(AdjustUtils.registerSuccess);
                                }

                                if (t.getSelf() != null) {
                                    com.daltador.alive.common.help_classes.HPChatContextHelper.getInstance().setDialogShown(t.getSelf().isOfficial());
                                }

                                // Status 2 shows a toast and stores no session; status 3 goes to
                                // the delete confirmation screen; anything else logs in.
                                if(t.getSelf().getStatus()== 2) {
                                    com.daltador.alive.common.help_classes.ContextHelper.showToastFromResource(R.string.account_has_been_delete, Toast.LENGTH_SHORT);

                                } else if (t.getSelf().getStatus()== 3) {
                                    //删除状态，显示二次确认页面
                                    com.daltador.alive.common.help_classes.HPChatContextHelper.getInstance().setToken(t.getSelf().getToken());
                                    com.daltador.alive.common.help_classes.HPChatContextHelper.getInstance().setShownCount(t.getSelf().getUid());
                                    // Same "(start~end)" text as in the web-token path, built from
                                    // the two user_logout dates.
                                    com.daltador.alive.common.help_classes.HPChatContextHelper.getInstance().setLoginUrl("(" + TimeUtils.formatDate(t.getSelf().getUser_logout().getDateline()) + "~" + TimeUtils.formatDate(t.getSelf().getUser_logout().getExpire()) + ")");

                                    startActivityWithTransition(ActivityDeleteAccountSureOn::createClearTopIntent);
                                } else {

                                    // The event here differs from the web-token path, which lets
                                    // the two sign-in routes be told apart.
                                    AdjustUtils.trackEvent(AdjustUtils.gpLoginSuccess);
                                    CurrentSession.storeLoginAsync(t, new EventAdapter() {
                                        @Override
                                        public void onRequest(ErrorState state) {
                                            super.onRequest(state);
                                        }

                                        @Override
                                        public void onStatus(AuthResponse status) {
                                            super.onStatus(status);
                                            // Only this path resets the new-user flag, and
                                            // only after the session has been stored.
                                            if (com.daltador.alive.common.help_classes.SaveGlobalHelper.getInstance().isNewUser()) {
                                                com.daltador.alive.common.help_classes.SaveGlobalHelper.getInstance().setNewUser(false);
                                            }
                                            new ViewModelProvider(ActivityLogin2.this)
                                                    .get(SplashViewModel.class)
                                                    .getGateway(this::openMainActivity);

                                            OpenInstallData.getInstance().registerAndReport(t.getSelf().getUid());
                                        }

                                        private void openMainActivity() {
                                            startActivityWithTransition(MainActivity::createIntent);
                                        }
                                    });
                                }
                            } else {
                                // ret 1000 shows the banned resource; any other failing reply
                                // shows the server message for a long toast.
                                if (t.getRet() == 1000) {
                                    //登录异常，封禁
                                    com.daltador.alive.common.help_classes.ContextHelper.showToastFromResource(R.string.banned, Toast.LENGTH_LONG);
                                } else {
                                    com.daltador.alive.common.help_classes.ContextHelper.showToast(t.getMsg(), Toast.LENGTH_LONG);
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors only clear the progress; the token was already blanked, so
                            // nothing is retried.
                            progress(false);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });


        } else {
            // Reached when no access token is set, so a caller that showed progress before calling
            // is not left waiting.
            progress(false);
        }
    }

    @Override
    protected IFullScreenProgress getProgress() {
        // Created on first use and kept, so every caller of getProgress shares one progress view.
        if (progress == null) {
            progress = new FullScreenProgressImpl(ActivityLogin2.this);
        }
        return progress;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Looks the fragment up by the tag of currentPage; returns null before the first showPage and
     * also when no fragment with that tag is in the manager.
     */
    public Fragment getCurrentFragment(){
        if (currentPage != null)
            return getSupportFragmentManager().findFragmentByTag(currentPage.toString());
        return null;
    }

    public java.lang.String getSource() {
        return source;
    }

    /**
     * Shows a page by replacing the container's fragment, reusing a fragment already known to the
     * manager under the page's tag rather than creating a new one.
     */
    @Override
    public void showPage(ActivityLogin2.LoginPage page, Bundle args) {
        // No transaction is made once the activity is destroyed, since the fragment manager can no
        // longer commit.
        if (isDestroyed())
            return;

        hideKeyboard();
        final androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
        // Reuse means arguments and state of an earlier instance of this page survive unless new
        // args are given.
        Fragment fragment = manager.findFragmentByTag(page.toString());
        if (fragment == null){
            fragment = createFragment(page);
        }
        if (args != null && fragment != null){
            fragment.setArguments(args);
        }
        // Set before the commit so getCurrentFragment finds the new page right away by its tag.
        currentPage = page;
        FragmentTransaction trans = manager.beginTransaction();
        // replace removes whatever fragment the container held and adds this one under the page's
        // tag.
        trans.replace(R.id.pnlFragment, fragment, page.toString());
        trans.attach(fragment);
        // Allowing state loss lets a page change go through even after onSaveInstanceState, at the
        // cost of the change possibly not being restored.
        trans.commitAllowingStateLoss();
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Stores the token and starts the request at once; signInWithWebToken clears it again.
     */
    public void onWebTokenReceived(java.lang.String webToken) {
        webAccessToken = webToken;
        com.daltador.alive.common.log.LogUtils.verbose("facebook", "login token received");
        signInWithWebToken();
    }

    public void onAccessTokenReceived(java.lang.String accessToken) {
        this.accessToken = accessToken;
        signInWithAccessToken();
    }

    public void setSource(java.lang.String source){
        this.source = source;
    }

    /**
     * Forwards every result to the fragment for currentPage, so a page that started another
     * activity receives the reply even though it lives inside this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is made transparent with dark icons before the layout is set.
        super.onCreate(savedInstanceState);
        com.daltador.alive.help_live.StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        // The instance is not kept by this line; only setPresenter stores a presenter for this
        // activity.
        new com.daltador.alive.mvp.presenter.LoginPresenter(ActivityLogin2.this);
        // ADJUST_RESIZE shrinks the window for the keyboard so fields stay visible; STATE_HIDDEN
        // keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The layout must be set before showPage, since the transaction targets R.id.pnlFragment
        // inside it.
        setContentView(R.layout.activity_login2);
        showPage(ActivityLogin2.LoginPage.Preview, null);

        // When the session was ended by a login on another device, a one-button notice tells the
        // user on arrival.
        if(com.daltador.alive.common.help_classes.HPChatContextHelper.getInstance().isLoggedInElsewhere()){
            com.daltador.alive.common.ui.dialogs.Dialogs.createMessageDialog(ActivityLogin2.this,
                    ContextHelper.getString(R.string.tip),  ContextHelper.getString(R.string.another_device_connected_to_account),
                    null, null,null,null,
                    ContextHelper.getString(R.string.ok), null);
        }
    }

    /**
     * Back is first offered to the current fragment if it implements IKeyDownHandler; if not
     * handled, a second press within 3 seconds is needed to leave. E.g. presses at 10000 ms and
     * 12000 ms: the first shows the toast and stores 10000, the second finds 13000 not below 12000
     * and falls through to the default back handling; a press at 14000 ms would show the toast
     * again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean handled = false;
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof IKeyDownHandler) {
                handled = ((IKeyDownHandler) fragment).onKeyDown(keyCode, event);
            }
            if (!handled) {
                long currentTimeMillis = System.currentTimeMillis();
                if (lastBackPressTime + 3000 < currentTimeMillis) {
                    lastBackPressTime = currentTimeMillis;
                    ContextHelper.makeToast(ContextHelper.getAppContext(), ContextHelper.getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
                    return true;
                }
            } else {
                // The fragment consumed the key, so the activity does nothing further.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setPresenter(LiveEmptyView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }
}
