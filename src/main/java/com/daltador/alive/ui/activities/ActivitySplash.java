/*
 * Runs the splash screen's startup sequence: on every resume it health-checks the API gateway and,
 * if that fails, walks a remotely fetched list of fallback gateways. It then shows any system
 * notice, preloads the main index, and checks on a background executor for a saved token and
 * session. It finally routes to a deep-link, share or notification target, the home screen, or
 * login. Install, wake-up and referrer data from OpenInstall are collected in parallel into the
 * shared OpenInstallData singleton. Each step calls the next from its own callback, so the order
 * is fixed by the callbacks rather than by onCreate.
 */
package com.daltador.alive.ui.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.data.OpenInstallData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.SystemNoticeModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.AppLinkInfo;
import app.chatlist.ProfileInfo;
import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.AppStateHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PushConfig;
import com.daltador.alive.mvvm.SplashViewModel;
import com.daltador.alive.servers.notifications.DeepLinkNavigator;
import com.daltador.alive.ui.custom.connection.ControlConnectionState;
import com.daltador.alive.ui.dialogs.SystemNoticeDialog;
import com.google.gson.Gson;

import io.openinstall.api.OpData;
import io.openinstall.api.OpError;
import io.openinstall.api.OpenInstall;
import io.openinstall.api.ResultCallBack;
import io.reactivex.disposables.Disposable;

import app.core.AppContainer;
import app.core.ExecutorPools;
import app.account.AccountSyncManager;
import referrer.InstallReferrerInfo;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class ActivitySplash extends ActivityAppCompatBase {
    /**
     * Retrofit interface for fetching a plain-text body from an absolute URL, used with the
     * scalars converter so the body arrives as a raw String.
     */
    public static interface TxtApiService {
        @GET
        Call<String> getTxtContent(@Url String str);
    }

    public static final String TAG = "ActivitySplash";
    /**
     * Non-null only while a StartupTask is pending; init checks it so repeated preload completions
     * start at most one task, and start() clears it again.
     */
    private AsyncTask<Void, Integer, Boolean> startupTask;
    /**
     * Only ever disposed and nulled by releaseTimer.
     */
    private Disposable mTimer;
    private SplashViewModel mViewModel;
    /**
     * Queue of fallback gateway URLs filled by fetchRemoveConfig; checkRemoteHost consumes it from
     * the front, one entry per failed health check.
     */
    private List<String> mGatewayList;

    private void checkHost() {
        // In debug builds the gateway health check and fallback search are skipped entirely.
        if (RetrofitNetwork.isDebug()) {
            checkIsOver();
        } else {
            // The view model is created only on the non-debug path, and checkRemoteHost relies on
            // it being set here before any fallback check runs.
            mViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
            mViewModel.checkHealth(isSuccess -> {
                healthCallback(isSuccess);
            });
        }
    }

    private void healthCallback(boolean isSuccess) {
        if (isSuccess) {
            checkIsOver();
            return;
        }
        // A failed primary health check is reported as an event before the fallback list is
        // fetched.
        AdjustUtils.trackEvent(AdjustUtils.gateParseFailA);
        fetchRemoveConfig();
    }

    private void checkIsOver() {
        getSystemNotice();
    }

    private boolean isShareIntent(Intent intent) {
        String action = intent.getAction();
        String type = intent.getType();
        boolean isActionSend = Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action);
        boolean isMediaTypeNotNull = !StringHelper.isEmpty(type);
        // Only send or send-multiple intents carrying an image type, or a type starting with
        // "text/plain", count as shares; any other type, or a missing one, falls through to the
        // normal link handling.
        return isActionSend && isMediaTypeNotNull && (type.startsWith("image/") || type.startsWith("text/plain"));
    }

    // Switches to the next fallback gateway until one passes the health check.
    private void checkRemoteHost(boolean isSuccess) {
        if (isSuccess) {
            checkIsOver();
            return;
        }
        // With gateways [A, B] and every check failing, this tries A, then B, and then reaches
        // checkIsOver with an empty list, so startup continues even when no gateway passes.
        if (mGatewayList != null && !mGatewayList.isEmpty()) {
            // The gateway is removed before the health check, so each URL is tried at most once;
            // applyApi must follow updateGateway for the new host to take effect.
            RetrofitNetwork.updateGateway(mGatewayList.remove(0));
            RetrofitNetwork.applyApi();
            mViewModel.checkHealth(isSuccess2 -> {
                checkRemoteHost(isSuccess2);
            });
        } else {
            checkIsOver();
        }
    }

    private void init() {
        // Marks the context as not ready before the login check starts; onCreate treats a ready
        // context as a reason to finish the splash.
        HPChatContextHelper.getInstance().setReady(false);
        if (startupTask == null) {
            startupTask = new StartupTask(this);
            startupTask.executeOnExecutor(ExecutorPools.backgroundExecutor);
        }
    }

    private void preload() {
        // Success and error both lead to init, so a failed index load never blocks startup.
        HPChatContextHelper.getInstance().loadMainIndex(new HPChatContextHelper.IMainIndexListener() {
            @Override
            public void onSuccess() {
                init();
            }

            @Override
            public void error() {
                init();
            }
        });
    }

    private void releaseTimer() {
        if (mTimer != null) {
            mTimer.dispose();
            mTimer = null;
        }
    }

    private void start(Boolean isLogin) {
        // Clearing the task reference lets a later init start a fresh StartupTask.
        startupTask = null;

        UserSessionContext env = getEnvironment();
        if (isLogin) {
            // A valid login passes the current session, which may still be null if no session
            // holder exists; startNextActivity then takes the login path.
            startNextActivity(env);
        } else {
            startNextActivity(null);
        }
    }

    private UserSessionContext getEnvironment() {
        // Returns null when there is no current session holder, which startNextActivity treats
        // like a logged-out user.
        ProfileSource info = CurrentSession.getCurrentSessionHolder();
        return null == info ? null : info.getSession();
    }

    private void startNextActivity(UserSessionContext environment) {
        Intent intent = getIntent();

        if (intent != null && intent.getData() != null) {
            String data = intent.getData().toString();
            if (data.contains("data=")) {
                // Everything after the first "data=" is taken as the payload, so "x?data=ABC&y=1"
                // yields "ABC&y=1".
                String base64 = data.substring(data.indexOf("data=") + 5);
                if (!TextUtils.isEmpty(base64)) {
                    LogUtils.verbose("base64", "base64:" + base64);
                    // Any decode or JSON error is only logged, and routing continues without a
                    // tid.
                    try {
                        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
                        String strMsg = new String(decode);

                        Gson gson = new Gson();
                        AppLinkInfo info = gson.fromJson(strMsg, AppLinkInfo.class);
                        LogUtils.verbose("base64", "tid:" + info.getTid());
                        HPChatContextHelper.getInstance().setTid(info.getTid());
                    } catch (Exception e) {
                        LogHelper.error(e);
                    }
                }
            }
        }


        if (environment != null) {
            DeepLinkNavigator entry = new DeepLinkNavigator(environment);
            int result;
            // Routing precedence is share intent, then a non-negative "Action" extra, then
            // notification content, then the intent's data URI.
            if (isShareIntent(intent)) {
                result = entry.handleShareIntent(this, intent, environment.getUserDirectories().getTempDir());
            }
            else if (getIntent().getIntExtra("Action", -1) >= 0) {
                int action = getIntent().getIntExtra("Action", -1);
                result = entry.showResult(this, action, getIntent().getStringExtra("Result"), getIntent().getStringExtra("Title"));
            }
            else if (intent.hasExtra("EXTRA_NOTIFY_CONTENT")) {
                ArrayList intents = (ArrayList) intent.getSerializableExtra("EXTRA_NOTIFY_CONTENT");
                // Exactly one notification payload is forwarded in a fresh Intent; none or several
                // open the chat tab instead.
                if (intents != null && intents.size() == 1) {
                    result = entry.processIntent(this, new Intent().putExtra("EXTRA_NOTIFY_CONTENT", (Serializable) intents.get(0)));
                } else {
                    result = entry.openChatTab(this);
                }
            }
            else {
                result = entry.handleUri(this, intent.getData());
            }

            // 0: handled, 1: sign-in required
            if (result == 0) {
                finish();
            } else if (result == 1) {
                startActivityLoginWithAlert(intent);
            } else {
                // Any code other than 0 or 1 opens the home screen before the splash closes.
                entry.openHomeAndStart(this);
                finish();
            }
        } else {
            Log.e("推送点击的数据", "=555==");
            // Logged-out users who are sharing content are first told that sign-in is required;
            // the alert's OK button then opens login.
            if (isShareIntent(intent)) {
                startActivityLoginWithAlert(intent);
            } else {
                startActivityLogin(intent);
            }
        }
    }

    private void startActivityLoginWithAlert(Intent intent) {
        String title = ContextHelper.getString(R.string.sign_in_required);
        String msg = ContextHelper.getString(R.string.about_sign_in_required);
        String yes = ContextHelper.getString(R.string.ok);

        // The dialog shows only a positive button; login opens only after the user confirms.
        Dialogs.showDialog(this, title, msg, yes, null, null, null, null, null)
                .setOnPositiveListener(di -> {
                    startActivityLogin(intent);
                });
    }

    private void startActivityLogin(Intent intent) {
        // The passed intent is not forwarded, so its deep-link or share data does not reach the
        // login screen.
        startActivity(ActivityLogin2.createIntent(this));
        finish();
    }

    // Loads a list of fallback gateways and tries them one by one.
    public void fetchRemoveConfig() {
        new Retrofit.Builder()
                .baseUrl("https://config.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(TxtApiService.class)
                .getTxtContent("https://config.example/cl/base_info.txt")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // An unsuccessful response, an empty body, malformed JSON or a missing
                        // "url" array all skip the fallback search and continue with checkIsOver.
                        if (response.isSuccessful() && response.body() != null) {
                            String s = response.body();
                            try {
                                JSONObject json = new JSONObject(s);
                                JSONArray urlsArray = json.getJSONArray("url");
                                mGatewayList = new ArrayList<>();
                                for (int i = 0; i < urlsArray.length(); i++) {
                                    mGatewayList.add(urlsArray.getString(i));
                                }
                                // Passing false makes checkRemoteHost treat the current gateway as
                                // failed and immediately try the first fallback.
                                checkRemoteHost(false);
                            } catch (JSONException e) {
                                checkIsOver();
                            }
                        } else {
                            checkIsOver();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        checkIsOver();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OpenInstall must be started before the install parameters and deep link are queried.
        OpenInstall.getInstance().start(this);
        getInstallData();
        getWakeUpData(getIntent());
        PushConfig config = PushConfig.getInstance();
        // The stored number goes up by one per launch until it reaches 4; for example, 3 becomes 4
        // and then stays at 4.
        if (config.getNumber() < 4) {
            config.putModel(config.getNumber() + 1);
        }
        // A launcher start on a task that already has other activities just closes this splash,
        // leaving the existing task in front.
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
        } else if (HPChatContextHelper.getInstance().isConnected() || HPChatContextHelper.getInstance().isReady()) {
            finish();
        } else {
            RetrofitNetwork.initStoreGateway();
            AdjustUtils.trackEvent(AdjustUtils.appLaunch);
        }
    }

    private void getInstallData() {
        OpenInstall.getInstance().getInstallParam(new ResultCallBack<OpData>() {
            @Override
            public void onResult(OpData opData) {
                Log.d(TAG, "getInstallData onResult : " + opData);
                // Install bind data is stored globally for other code to read later; errors are
                // only logged.
                OpenInstallData.getInstance().setInstallData(opData.getBindData());
            }

            @Override
            public void onError(OpError opError) {
                Log.d(TAG, "getInstallData onError : " + opError);
            }
        });
    }

    private void getSystemNotice() {
        HPChatContextHelper.getInstance().loadSystemNotice(new HPChatContextHelper.ISystemNoticeListener() {
            @Override
            public void onNotice(SystemNoticeModule systemNoticeModule) {
                // A notice is shown only when ret is 0 and data is present; every other outcome,
                // including a load error, goes straight to preload.
                if (systemNoticeModule.getRet() == 0) {
                    if (systemNoticeModule.getData() != null) {
                        SystemNoticeDialog dialog = SystemNoticeDialog.newInstanceFromModule(systemNoticeModule);
                        dialog.setOnSureListener(() -> onSureClicked(systemNoticeModule));
                        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(),dialog , "DialogSystemNotice");
                    } else {
                        preload();
                    }
                } else {
                    preload();
                }
            }

            private void onSureClicked(SystemNoticeModule systemNoticeModule) {
                // A button type of 0 makes confirming the notice close all activities and end the
                // process, so startup never continues; any other type resumes with preload.
                if (systemNoticeModule.getData().getBtnType() == 0) {
                    finishAffinity();
                    System.exit(0);
                } else {
                    preload();
                }
            }

            @Override
            public void error() {
                preload();
            }
        });
    }

    private void getWakeUpData(Intent intent) {
        OpenInstall.getInstance().handleDeepLink(intent, new ResultCallBack<OpData>() {
            @Override
            public void onResult(OpData opData) {
                Log.d(TAG, "handleDeepLink onResult : " + opData);
                OpenInstallData.getInstance().setWakeUpData(opData.getBindData());
            }

            @Override
            public void onError(OpError opError) {
                Log.d(TAG, "handleDeepLink onError : " + opError);
            }
        });
        // Referrer details are fetched on every call, so both onCreate and onNewIntent refresh
        // them.
        InstallReferrerInfo.fetch(this, referrerDetails -> OpenInstallData.getInstance().setReferrer(referrerDetails));
    }

    @Override
    protected boolean onCheckMaintenance() {
        // Returns false for this screen, so the splash itself does not take part in maintenance
        // handling.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any pending timer so it cannot fire after the activity is gone.
        releaseTimer();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes the later getIntent calls in startNextActivity and
        // onStart see the newest launch data.
        setIntent(intent);
        getWakeUpData(intent);
        if (intent != null && intent.hasExtra("branch_force_new_session")) {
            intent.getBooleanExtra("branch_force_new_session", false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sync and connection state are reset before each check so that a resumed splash starts
        // from a clean state.
        AccountSyncManager.INSTANCE.reset();
        ControlConnectionState.resetController();
        HPChatContextHelper.getInstance().setAppState(AppStateHelper.getCurrentState());

        // The whole gateway, notice and login chain starts from here, so it runs again each time
        // the activity resumes.
        checkHost();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start with the current intent, which onNewIntent may have replaced.
        AppContainer.getInstance().getAuthSession().handleIntent(getIntent());
    }

    /**
     * Static so that it holds no implicit reference to the activity; it reaches the activity only
     * through a weak reference.
     */
    private static class StartupTask extends AsyncTask<Void, Integer, Boolean> {
        WeakReference splashRef;

        StartupTask(ActivitySplash activity) {
            splashRef = new WeakReference(activity);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            String credential = SaveGlobalHelper.getInstance().getToken();

            // A missing or empty token means the user is not logged in, so the saved session is
            // not checked.
            if (TextUtils.isEmpty(credential)) {
                return false;
            }

            return CurrentSession.hasSavedSession();
        }

        @Override
        protected void onPostExecute(Boolean isLoginValid) {
            super.onPostExecute(isLoginValid);

            ActivitySplash activity = (ActivitySplash) splashRef.get();
            // The result is dropped if the activity was collected or is finishing, so start is
            // never called on a closing screen.
            if (activity != null && !activity.isFinishing()) {
                activity.start(isLoginValid);
            }
        }
    }
}
