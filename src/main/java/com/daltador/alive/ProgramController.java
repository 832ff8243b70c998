package com.daltador.alive;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.daltador.alive.common.help_classes.AppEnvironment;
import com.daltador.alive.common.help_classes.ContextHelper;

import app.core2.AppConfig;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IContextApplication;
import com.daltador.alive.common.help_classes.permissions.AppPermissionFactory;
import com.daltador.alive.common.help_classes.permissions.PermissionExecutor;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.VersionInfoHandler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

import app.chat.ProfileCallbacks;
import app.core.AppContainer;
import app.core.RequestRunner;
import app.core.ResponseCacheInstaller;

/**
 * The Application: sets up at start the helpers that the code reads the context, the services,
 * the permissions and the current activity from, and tracks the activity in front.
 */
public class ProgramController extends Application {
    /** Number of entries asked for at once where a request names no limit. */
    private static final int DEFAULT_LIMIT = 20;

    public static Context appContext;

    private PermissionExecutor permissionExecutor;
    private AppLifecycleTracker lifecycleTracker;
    private Activity currentActivity;
    private boolean blocked;
    private boolean updateDownloading;
    // pending from the start, so the first live room of a run posts its LiveEvent
    private boolean liveEventPending = true;

    public static int getDefaultLimit() {
        return DEFAULT_LIMIT;
    }

    @Override
    protected void attachBaseContext(android.content.Context base) {
        super.attachBaseContext(base);
        // Receivers named in the manifest may be built before onCreate, and HPSMSReceiver reads
        // the app context in a field initializer.
        ContextHelper.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        ContextHelper.setResourceContext(this);
        AppConfig.with(this);
        VersionInfoHandler.instance.registerReceiver(LocalBroadcastManager.getInstance(this));
        ErrorLogger.init(new File(getFilesDir(), "log.txt").getPath());
        AppContainer.init(this);
        AppEnvironment.getInstance().setServices(new AppEnvironment.IServices() {
            @Override
            public ProfileCallbacks getDataStore() {
                return AppContainer.getInstance().getAnalytics();
            }

            @Override
            public RequestRunner getRestApi() {
                return AppContainer.getInstance().getRequestRunner();
            }
        });
        ImageLoader.init(this);
        ResponseCacheInstaller.installResponseCache(this, new File(getCacheDir(), "http"));
        permissionExecutor = new PermissionExecutor(this, new AppPermissionFactory(this));
        lifecycleTracker = new AppLifecycleTracker();
        registerActivityLifecycleCallbacks(lifecycleTracker);
        registerComponentCallbacks(lifecycleTracker);
        HPChatContextHelper.getInstance().setContextApplication(new SessionContext());
    }

    public PermissionExecutor getPermissionExecutor() {
        return permissionExecutor;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void addForegroundListener(AppLifecycleTracker.ForegroundListener listener) {
        lifecycleTracker.addListener(listener);
    }

    public void removeForegroundListener(AppLifecycleTracker.ForegroundListener listener) {
        lifecycleTracker.removeListener(listener);
    }

    /** True while user actions are held back; the callers then do nothing. */
    public boolean isBlocked(boolean forAction) {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isOffline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }

    public boolean isConnected(boolean forAction) {
        return !isOffline();
    }

    /** Reloads the preload data (cars, roles, heats, guards) after the version info changed. */
    public void refresh() {
        HPChatContextHelper.getInstance().refreshPreload();
    }

    public boolean isUpdateDownloading() {
        return updateDownloading;
    }

    public void setUpdateDownloading(boolean updateDownloading) {
        this.updateDownloading = updateDownloading;
    }

    public boolean isLiveEventPending() {
        return liveEventPending;
    }

    public void setLiveEventPending(boolean liveEventPending) {
        this.liveEventPending = liveEventPending;
    }

    /**
     * What the network and room code read of the signed-in user (Context has a getUserId of its
     * own, so the Application hands this out instead of implementing it).
     */
    private static class SessionContext implements IContextApplication {
        @Override
        public String getNickname() {
            return HPChatContextHelper.getInstance().getNickname();
        }

        @Override
        public String getSessionToken() {
            return HPChatContextHelper.getInstance().getToken();
        }

        @Override
        public String getLanguage() {
            return HPChatContextHelper.getInstance().getLanguage();
        }

        @Override
        public String getUserId() {
            return AppContainer.getInstance() == null ? "" : String.valueOf(AppContainer.getUserId());
        }
    }
}
