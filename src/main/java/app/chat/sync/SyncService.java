/*
 * Drives the chat session: login, the two poll tasks, chat creation, message fetch, unsubscribe
 * and user reports. Each task object is created lazily and then reused, and its callbacks feed one
 * shared PollBackoff and token. The token is null when there is no session. login and refreshToken
 * claim a login by moving it away from null with compareAndSet, so concurrent callers skip. Login
 * and poll errors are routed by code to token refresh, retry budgets or session teardown through
 * SessionApi. cancelSync clears the token and cancels the executor.
 */
package app.chat.sync;

import android.content.Context;

import app.account.AccountSession;
import app.settings.AppSettings;
import app.account.SessionApi;
import users.UserInfo;
import app.network.ApiMetadata;
import app.network.AppLog;
import app.network.TaskExecutor;
import chat.message.ChatRequest;
import chat.message.IntValue;
import chat.messages2.ReportRequest;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.api_client.ApiException;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public class SyncService extends SyncEngine {
    /**
     * Read by tasks through getToken, set by saveToken and login, and cleared by cancelSync.
     */
    private AtomicReference token = new AtomicReference(null);
    private FetchMessagesTask chatSyncTask;
    private CreateChatTask sendTask;
    private OpenChatTask loginTask;
    private PollTask2 pollTask;
    private PollTask sessionPollTask;
    private TaskExecutor executor;
    private CloseTask unsubscribeTask;
    private ReportUserTask reportTask;
    /**
     * Used only in syncChats, so that setting and running the shared fetch task happen together.
     */
    private final Object lock = new Object();

    private final PollBackoff backoff;

    public SyncService(Context context, AccountSession session) {
        super(context, session);
        executor = session.getTaskExecutor();

        backoff = new PollBackoff(getState());
    }

    private synchronized FetchMessagesTask getChatSyncTask() {
        if (chatSyncTask == null) {
            chatSyncTask = new FetchMessagesTask(this);
        }
        return chatSyncTask;
    }

    private synchronized CreateChatTask getLoginTask() {
        if (sendTask == null) {
            sendTask = new CreateChatTask(this);
        }
        return sendTask;
    }

    private synchronized OpenChatTask getSessionTask() {
        if (loginTask == null) {
            // onStart records a sync start. onError shows any server message and routes the code
            // to handleConnectError. Success stores and spreads the new token.
            loginTask = new OpenChatTask(this) {
                @Override
                protected void onStart() {
                    super.onStart();
                    getBackoff().recordStart();
                }

                @Override
                protected void onError(ApiException error) {
                    super.onError(error);
                    if (error == null) {
                        return;
                    }

                    if (!StringHelper.isNullOrEmpty(error.getErrorMessage())) {
                        AccountSession session = getConnection();
                        session.showError(error.getErrorMessage());
                    }

                    handleConnectError(error.getCode());
                }

                @Override
                protected void onSuccess(Object result) {
                    handleSuccess((String)result);
                }

                // The token is saved before queued reports are flushed, so they receive it. The
                // poll request is cleared last, so the next poll sends only what is queued.
                protected void handleSuccess(String result) {
                    super.onSuccess(result);
                    saveToken(result);
                    clearTokenStack(result);
                    getBackoff().recordSuccess();
                    getReportTask().flushPending(result);
                    getConnection().getLoginListener().onLogin();
                    setPollRequest(null);
                }
            };
        }
        return loginTask;
    }

    private synchronized PollTask2 getPollTask() {
        if (pollTask == null) {
            pollTask = new PollTask2(this) {
                @Override
                protected void onStart() {
                    super.onStart();
                    // Only a full poll with preferences records a sync start; light polls leave
                    // the timestamp alone.
                    ChatPreferencesHolder request = this.prepare();
                    if (request != null && request.getPreferences() != null) {
                        getBackoff().recordStart();
                    }
                }

                @Override
                protected void onError(ApiException error) {
                    super.onError(error);
                    if (error != null) {
                        handlePollError(error.getCode());
                    }
                }

                @Override
                protected void onSuccess(Object result) {
                    handleSuccess((Void)result);
                }

                protected void handleSuccess(Void result) {
                    super.onSuccess(result);
                    getBackoff().recordSuccess();
                    // Clearing the request after success makes later polls light until a new
                    // request is set.
                    pollTask.setRequest(null);
                }
            };
        }
        return pollTask;
    }

    private synchronized PollTask getSendTask() {
        if (sessionPollTask == null) {
            sessionPollTask = new PollTask(this) {
                @Override
                protected void onStart() {
                    super.onStart();
                    // Same start rule as the PollTask2 callbacks above, applied to this task's
                    // params.
                    ChatPreferencesHolder request = this.prepare();
                    if (request != null && request.getPreferences() != null) {
                        getBackoff().recordStart();
                    }
                }

                @Override
                protected void onError(ApiException error) {
                    super.onError(error);
                    if (error != null) {
                        handlePollError(error.getCode());
                    }
                }

                @Override
                protected void onSuccess(Object result) {
                    handleSuccess((Void)result);
                }

                protected void handleSuccess(Void result) {
                    super.onSuccess(result);
                    getBackoff().recordSuccess();
                    sessionPollTask.setParams(null);
                }
            };
        }
        return sessionPollTask;
    }

    private synchronized ReportUserTask getReportTask() {
        if (reportTask == null) reportTask = new ReportUserTask(this);

        return reportTask;
    }

    private void setPollRequest(ChatPreferencesHolder request) {
        PollTask2 pollTask = getPollTask();
        pollTask.setRequest(request);
    }

    /**
     * Stores the request on the PollTask and registers the IMHelp listeners.
     */
    private void startSession(ChatPreferencesHolder request) {
        PollTask sendTask = getSendTask();
        sendTask.setParams(request);

        IMHelp.getInstance().registerListeners();
    }

    private void refreshToken() {
        // A login is posted only if the token was null. A token that is set, or a login already in
        // progress, leaves it alone.
        if (token.compareAndSet(null, "")) {
            OpenChatTask loginTask = getSessionTask();
            loginTask.setRequest(IntValue.ZERO);
            executor.post(loginTask);
        }
    }

    private void clearTokenStack(String sessionToken) {
        if (pendingItems.size() > 0) {
            int iLast = pendingItems.size() - 1;
            if (iLast >= 0) {
                pendingItems.remove(iLast);
                // Entries of this list are never handled; one left over is treated as an error.
                throw new NullPointerException();
            }
        }
    }

    /**
     * An empty or null result stores ApiMetadata.EMPTY. Otherwise the token is stored with the
     * running app version, which login compares on the next start.
     */
    private synchronized void saveToken(String result) {
        token.set(result);
        AppSettings settings = getConnection().getAppSettings();
        if (settings != null) {
            if (StringHelper.isNullOrEmpty(result)) {
                settings.setChatToken(ApiMetadata.EMPTY);
            } else {
                settings.setChatToken(new ApiMetadata().setToken(result).setAppVersion(My.Application.getVersionName()));
            }
        }
    }

    private SessionApi getSessionApi() {
        return getConnection().getSessionApi();
    }

    /**
     * Codes 3, 4 and 10 end the session through SessionApi.onSessionError. Other codes clear the
     * token and, while tryShortBackoff returns false, post a new login. For example, code 7 on the
     * first failure clears the token and re-logs in.
     */
    private void handleConnectError(int errorCode) {
        switch (errorCode) {
            case 3:
            case 4:
            case 10:
                this.handleSessionError(1, errorCode);
                return;
            case -5:
                saveToken(null);
                refreshToken();
                // falls through
            default:
                saveToken(null);
                if (!getBackoff().tryShortBackoff()) {
                    refreshToken();
                }
                break;
        }
    }

    /**
     * -6 clears the poll request, and -4 and -5 clear the token and start a login. -3 cancels the
     * sync, while 4 and 10 go to onConnectionError. 9 follows the short-backoff path, and any
     * other code uses the long budget. While that budget is not hit, only the request is cleared.
     * On a hit, the token is cleared and a login is posted.
     */
    private void handlePollError(int errorCode) {
        switch (errorCode) {
            case -6:
                setPollRequest(null);
                break;
            case -4:
                refreshToken();
                // falls through
            case -5:
                saveToken(null);
                refreshToken();
            break;
            case -3:
                cancelSync();
                break;
            case 4:
                this.handleSessionError(2, errorCode);
                return;
            case 9:
                saveToken(null);
                if (!getBackoff().tryShortBackoff()) {
                    refreshToken();
                }
                break;
            case 10:
                this.handleSessionError(2, errorCode);
                return;
            default:
                if (!getBackoff().tryLongBackoff()) {
                    setPollRequest(null);
                    return;
                }
                saveToken(null);
                refreshToken();
        }
    }

    private void handleSessionError(int what, int errorCode) {
        // Cancelling first nulls the token and stops queued tasks. recordStart then rewinds the
        // long counter and broadcasts state 0 before SessionApi is told.
        cancelSync();
        getBackoff().recordStart();
        switch (what) {
            case 1:
                getSessionApi().onSessionError(errorCode);
            break;
            case 2:
                getSessionApi().onConnectionError(errorCode);
            break;
        }
    }

    private synchronized CloseTask getUnsubscribeTask() {
        if (unsubscribeTask == null) {
            // The unsubscribe task resets the backoff and clears the stored token whether it
            // succeeds or fails.
            unsubscribeTask = new CloseTask(this) {
                @Override
                protected void onError(ApiException error) {
                    super.onError(error);
                    getBackoff().reset();
                    saveToken(null);
                }

                @Override
                protected void onSuccess(Object result) {
                    handleSuccess((Void)result);
                }

                protected void handleSuccess(Void result) {
                    super.onSuccess(result);
                    getBackoff().reset();
                    saveToken(null);
                }
            };
        }
        return unsubscribeTask;
    }

    @Override
    public String buildRequest(ChatRequest request) {
        CreateChatTask loginTask = this.getLoginTask();
        return loginTask.createChat(request);
    }

    @Override
    public void reset() {
        cancelSync();
    }

    @Override
    public synchronized boolean syncChats(List chats) {
        boolean result = false;

        synchronized (lock) {
            FetchMessagesTask chatSyncTask = getChatSyncTask();
            chatSyncTask.setMessages(chats);

            try {
                result = (Boolean)getConnection().getExecutor().submit((Callable) chatSyncTask).get();
            } catch (Exception ex) {
                AppLog.logException(ex);
            }
        }

        return result;
    }

    @Override
    public PollBackoff getBackoff() {
        return backoff;
    }

    @Override
    public String getToken() {
        return (String) token.get();
    }

    /**
     * Logs out of IMHelp and, only when a non-empty token is held, runs the unsubscribe task.
     */
    @Override
    public void requestSync() {
        String value = (String) token.get();

        IMHelp inst = IMHelp.getInstance();
        inst.logout();

        if (!StringHelper.isNullOrEmpty(value)) {
            CloseTask task = getUnsubscribeTask();
            executor.execute(task);
        }
    }

    @Override
    public void login(IntValue flag) {
        // If the token was already set and IMHelp reports a login, this returns early. Otherwise
        // it carries on.
        if (!token.compareAndSet(null, "")) {
            IMHelp inst = IMHelp.getInstance();
            if (inst.isLoggedIn()) return;
        }

        ApiMetadata metadata = getConnection().getAppSettings().getChatToken();
        String appVersion = My.Application.getVersionName();
        OpenChatTask loginTask;
        // When isVersionMismatch is true for the running version, a fresh login is posted and the
        // session starts with empty preferences. Otherwise the stored token is reused and options
        // are built from the flag's mode and the user's language.
        if (metadata.isVersionMismatch(appVersion)) {
            loginTask = getSessionTask();
            loginTask.setRequest(flag);
            executor.post(loginTask);

            startSession(new ChatPreferencesHolder());

            if (getConnection().getAccount() != null) {
                String chatRoomId = getConnection().getAccount().getUid();
                IMHelp inst = IMHelp.getInstance();
                inst.loginWithToken(chatRoomId);
            }
        } else {
            token.set(metadata.getToken());
            ChatPreferencesHolder options = new ChatPreferencesHolder();
            ChatOptions data = new ChatOptions();
            if (flag != null) {
                data.setMode(flag.getValue());
            }

            try {
                // The user's language is used, else the localization default. Any exception falls
                // back to the fallback language.
                String lang = getUserInfo().getLanguage();
                if (lang == null) {
                    lang = getConnection().getLocalization().getDefaultLanguage();
                }
                data.setLanguage(lang);
            } catch (Exception ex) {
                AppLog.logException(ex);
                data.setLanguage(getConnection().getLocalization().getFallbackLanguage());
            }

            options.setPreferences(data);
            startSession(options);

            if (getConnection().getAccount() != null) {
                String chatRoomId = getConnection().getAccount().getUid();
                IMHelp inst = IMHelp.getInstance();
                inst.loginWithToken(chatRoomId);
            }
        }

    }

    @Override
    public String reportUser(ReportRequest request) {
        ReportUserTask task = getReportTask();
        return task.reportUser(request);
    }

    @Override
    public void cancelSync() {
        // With the token null again, the next login or refreshToken can claim a new login.
        token.set(null);
        executor.cancel();
    }

    public UserInfo getUserInfo() {
        AccountSession session = getConnection();
        return session.getAccount();
    }
}
