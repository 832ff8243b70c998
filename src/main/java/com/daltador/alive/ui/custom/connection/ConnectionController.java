/*
 * Decides which connection panel state to show, runs the reconnect countdown after an error, and
 * pushes the result into an attached ControlConnectionState view. Inputs arrive through attach,
 * onConnectStateChanged, updateForHasMore and connectivity callbacks, and most paths end in
 * setDisplayState. That method resyncs with the sync backoff and applies the state to the view; on
 * ERROR it starts or continues the countdown in handleError. The countdown ticks every 500 ms. Its
 * start time and attempt count are stored in the user session, so they outlive this object. Both
 * handlers use the looper of the thread that constructed this object.
 */
package com.daltador.alive.ui.custom.connection;

import android.os.Handler;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.ReceiverConnectivity;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import app.core2.AppConfig;
import app.core2.AppPreferences;

class ConnectionController implements ReceiverConnectivity.IConnectivityListener {
    /**
     * Last state chosen for the panel; setDisplayState may refuse to replace ERROR with CONNECTING
     * or HIDDEN while a countdown is running.
     */
    private ControlConnectionState.ConnectionState connectionState = ControlConnectionState.ConnectionState.HIDDEN;
    private Handler uiHandler = new Handler();
    private ControlConnectionState view;
    private UserSessionContext profile;
    private boolean hasMore;
    /**
     * Last value from the backoff or from setConnectState: 1 hides the panel and clears errors,
     * and 2 leads to ERROR.
     */
    private int connectState = 0;
    private Handler retryHandler = new Handler();
    /**
     * True while delayedUpdateRunnable is queued; if it has been cleared before the runnable
     * fires, the runnable does nothing.
     */
    private boolean retryPending;
    /**
     * Whether the listener was last told the error flag is on; setErrorShown notifies only on a
     * change.
     */
    private boolean errorShown;
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            runRetry(ConnectionController.this);
        }
    };
    private Runnable delayedUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRetryPending(ConnectionController.this)) {
                setRetryPending(ConnectionController.this, false);
                runDelayedUpdate(ConnectionController.this);
            }
        }
    };
    /**
     * Wall-clock start of the current countdown, 0 when none is running; stored in the user
     * session.
     */
    private long errorStartTime;
    private long retryDelay;
    private long lastAttemptTime;
    /**
     * Reconnect attempts made so far; each one lengthens the next countdown, and the count is
     * stored in the user session.
     */
    private int retryCount;

    /**
     * Restores the stored attempt count and countdown start, so a new controller resumes where the
     * previous one stopped.
     */
    ConnectionController() {
        retryCount = AppConfig.getInstance().getUserSession().getChatReconnectingAttempt();
        errorStartTime = AppConfig.getInstance().getUserSession().getChatStartAutoReconnectingTime();

        ReceiverConnectivity.instance.addListener(this);
    }

    static boolean isRetryPending(ConnectionController connectionController) {
        return connectionController.retryPending;
    }

    static void setRetryPending(ConnectionController connectionController, boolean retryPending) {
        connectionController.retryPending = retryPending;
    }

    static void runDelayedUpdate(ConnectionController connectionController) {
        connectionController.updateState();
    }

    static void runRetry(ConnectionController connectionController) {
        connectionController.handleError();
    }

    private void updateState() {
        if (profile == null) return;

        if (connectState == 1) {
            setDisplayState(ControlConnectionState.ConnectionState.HIDDEN, true);
            return;
        }

        long lastChatRequest = profile.getSyncEngine().getBackoff().getElapsedMillis();
        AppPreferences userSession = profile.getPreferences();
        if (lastChatRequest < 0 || userSession == null) {
            setDisplayState(ControlConnectionState.ConnectionState.HIDDEN, true);
            return;
        }

        boolean hasConnected = userSession.isChatsLoaded();
        // Once chats have loaded, the panel stays hidden until the backoff reports 10 s elapsed:
        // 3000 ms elapsed gives a 7000 ms wait, after which delayedUpdateRunnable calls this
        // method again. Before chats load there is no wait, and LOADING shows at once.
        long remainingDelay = hasConnected ? Math.max(10000 - lastChatRequest, 0) : 0;
        if (remainingDelay <= 0 || AppConfig.getInstance().getLocalStore().isConnectDelayDisabled() == true) {
            retryPending = false;
            setDisplayState(hasConnected
                    ? ControlConnectionState.ConnectionState.CONNECTING
                    : ControlConnectionState.ConnectionState.LOADING, false);
        } else {
            setDisplayState(ControlConnectionState.ConnectionState.HIDDEN, false);
            retryPending = true;
            retryHandler.postDelayed(delayedUpdateRunnable, remainingDelay);
        }
    }

    /**
     * Runs on each 500 ms tick while in ERROR: starts a countdown if none is running, then either
     * fires a reconnect or updates the seconds left.
     */
    private void handleError() {
        // Removing any queued tick first keeps repeated calls from setDisplayState from stacking
        // several ticks.
        uiHandler.removeCallbacks(retryRunnable);
        if (connectionState != ControlConnectionState.ConnectionState.ERROR) return;

        if (errorStartTime == 0) {
            errorStartTime = System.currentTimeMillis();
            AppConfig.getInstance().getUserSession().setChatStartAutoReconnectingTime(errorStartTime);

            // The retry delay grows with each attempt, longer when offline, up to a cap
            boolean offline = ProgramControllerHelper.getController().isOffline();
            long baseInterval = offline ? 30_000 : 10_000;
            long maxInterval = offline ? 60_000 : 30_000;
            long growth = offline ? 10_000 : 5_000;
            // Online with 2 earlier attempts gives 10000 + 5000 × 2 = 20000 ms, and 5 attempts
            // gives 35000, capped to 30000. Offline with 3 attempts gives 30000 + 30000 = 60000,
            // the cap.
            retryDelay = baseInterval + growth * retryCount;
            if (retryDelay > maxInterval) {
                retryDelay = maxInterval;
            }
        }

        long elapsed = System.currentTimeMillis() - errorStartTime;
        if (elapsed >= retryDelay) {
            // The countdown has finished: clearing the start time makes the next tick in ERROR
            // start a fresh, longer countdown.
            errorStartTime = 0;
            retryCount++;
            AppConfig.getInstance().getUserSession().setChatStartAutoReconnectingTime(errorStartTime);
            AppConfig.getInstance().getUserSession().setChatReconnectingAttempt(retryCount);
            if (view != null) {
                view.startConnecting();
            }
        } else {
            // Seconds are truncated and 0 is shown as 1: 600 ms left shows 1, and 15500 ms left
            // shows 15.
            long remainingSeconds = (retryDelay - elapsed) / 1000;
            int seconds = remainingSeconds == 0 ? 1 : (int) remainingSeconds;
            if (view != null) {
                view.setReconnectingText(String.format(ContextHelper.getString(R.string.reconnecting_in_secconds), seconds));
            }
            uiHandler.postDelayed(retryRunnable, 500);
        }
    }

    private void setErrorShown(boolean shown) {
        if (shown != errorShown) {
            errorShown = shown;
            if (view != null) {
                view.notifyLoadingChanged(shown);
            }
        }
    }

    /**
     * Reads the backoff's current value. A change to 1 ends any error by clearing the countdown
     * and setting HIDDEN, without redrawing the view, which callers do afterwards.
     */
    private void syncEnvironmentState() {
        int state = profile.getSyncEngine().getBackoff().canSync();
        if (connectState != state) {
            connectState = state;
            if (connectState == 1) {
                clearRetry();
                setErrorShown(false);
                connectionState = ControlConnectionState.ConnectionState.HIDDEN;
            }
        }
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Acts only when the network returns while the error flag is on. The state is checked
        // before resetState sets it to HIDDEN, and passing true leaves the error flag on, so the
        // listener is not told it cleared.
        if (isConnected && errorShown) {
            if (view != null && connectionState == ControlConnectionState.ConnectionState.ERROR) {
                resetState(true);
                view.startConnecting();
            } else {
                resetState(true);
            }
        }
    }

    /**
     * Binds a profile and a view; with a null view only the references change.
     */
    public void attach(UserSessionContext profile, ControlConnectionState v) {
        this.profile = profile;
        this.view = v;
        if (v != null) {
            long now = System.currentTimeMillis();
            // The retry state is kept when no attempt time is recorded, when the recorded time is
            // within the last 10 s, or when the state is ERROR; otherwise everything is reset.
            if (lastAttemptTime == 0 || (lastAttemptTime <= now && lastAttemptTime + 10000 >= now) || connectionState == ControlConnectionState.ConnectionState.ERROR) {
                lastAttemptTime = 0;
            } else {
                resetRetry();
            }

            this.hasMore = false;
            syncEnvironmentState();

            // An ERROR state is redrawn and its countdown resumed, rather than recomputed from the
            // backoff.
            if (connectionState == ControlConnectionState.ConnectionState.ERROR) {
                this.view.applyState(connectionState);
                handleError();
            } else {
                updateState();
            }
        }
    }

    public void resetRetry() {
        resetState(false);
    }

    /**
     * Clears all display and retry state and cancels both queued runnables without redrawing the
     * view; with isReconnect true the error flag is left on.
     */
    public void resetState(boolean isReconnect) {
        try {
            hasMore = false;
            retryPending = false;
            connectState = 0;
            connectionState = ControlConnectionState.ConnectionState.HIDDEN;
            if (!isReconnect) {
                setErrorShown(false);
            }
            clearRetry();
            retryHandler.removeCallbacks(delayedUpdateRunnable);
        } catch (Exception e) {
            ErrorLogger.error(e);
        }
    }

    /**
     * Values other than 1 and 2 are only stored.
     */
    void onConnectStateChanged(int state) {
        connectState = state;
        if (connectState == 1) {
            setErrorShown(false);
            if (hasMore) {
                updateForHasMore(true);
            } else {
                setDisplayState(ControlConnectionState.ConnectionState.HIDDEN, false);
            }
        } else if (connectState == 2) {
            setDisplayState(ControlConnectionState.ConnectionState.ERROR, false);
        }
    }

    /**
     * Changes the panel only when the state is 1: LOADING if more data is expected and chats have
     * not loaded yet, hidden otherwise.
     */
    void updateForHasMore(boolean more) {
        if (profile == null) return;
        hasMore = more;
        if (connectState == 1) {
            retryPending = false;
            AppPreferences userSession = profile.getPreferences();
            if (hasMore && userSession != null) {
                boolean hasConnected = userSession.isChatsLoaded();
                if (!hasConnected) {
                    setDisplayState(ControlConnectionState.ConnectionState.LOADING, false);
                } else {
                    setDisplayState(ControlConnectionState.ConnectionState.HIDDEN, false);
                }
            } else {
                setDisplayState(ControlConnectionState.ConnectionState.HIDDEN, false);
            }
        }
    }

    /**
     * Resyncs with the backoff, which may reset to HIDDEN, then redraws the view with the
     * resulting state even if nothing changed.
     */
    public void setDisplayState(ControlConnectionState.ConnectionState state, boolean force) {
        if (profile != null) {
            syncEnvironmentState();
        }
        // While an error retry is counting down, only a forced update may switch to hidden or connecting
        if ((force || connectionState != ControlConnectionState.ConnectionState.ERROR ||
                (state != ControlConnectionState.ConnectionState.CONNECTING && state != ControlConnectionState.ConnectionState.HIDDEN) || errorStartTime <= 0)) {
            connectionState = state;
        }

        if (view != null) {
            view.applyState(connectionState);
        }
        // Entering or staying in ERROR raises the error flag and starts or continues the
        // countdown.
        if (connectionState == ControlConnectionState.ConnectionState.ERROR) {
            setErrorShown(true);
            handleError();
        }
    }

    /**
     * Cancels the countdown tick and zeroes the attempt count and start time, in memory and in the
     * user session, so the next error starts at the base delay.
     */
    void clearRetry() {
        uiHandler.removeCallbacks(retryRunnable);
        retryCount = 0;
        AppConfig.getInstance().getUserSession().setChatReconnectingAttempt(retryCount);
        errorStartTime = 0;
        AppConfig.getInstance().getUserSession().setChatStartAutoReconnectingTime(errorStartTime);
    }
}
