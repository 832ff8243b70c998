/*
 * Opens the chat session on the server and applies the initial state it returns. openChat calls
 * the open endpoint with the user uid, a chat-server name, the latest stored OTF guids and a
 * presence value. It then stores the cursor, applies deleted rooms, queues a sync for the user,
 * flushes the outgoing queue, syncs and saves chats, and stores the time offset and notice text.
 * Failures surface as ApiException codes, and a sync that reports further changes throws the
 * minus-5 code to signal that polling is needed. The request is supplied through setRequest and
 * handed back by prepare.
 */
package app.chat.sync;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.chat.api_client.ApiException;

import app.chatsync.ChatSyncBase;
import app.common.AppDateFormatter;
import app.response2.HomeDataResponse;
import app.account.AccountSession;
import app.settings.AppSettings;
import users.UserInfo;
import chat.message.IntValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class OpenChatTask extends SyncTask
{
    /**
     * Bound to the main looper, so the toast posted in updateServer is shown on the UI thread
     * whichever thread runs the task.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private IntValue request;

    OpenChatTask(SyncService engine)
    {
        super("open", engine);
    }

    //sends at most the last LIMIT recent items
    private Collection collectRecentMessages()
    {
        Collection items = getConnection().getAppSettings().getOtfGuids();
        int size = items.size();

        final int LIMIT = 10;
        // Keeps only the last LIMIT entries. With 14 guids, indices 4 to 13 are copied into a new
        // list; 10 or fewer are returned as the original collection.
        return size > LIMIT ? new ArrayList(items).subList(size - LIMIT, size) : items;
    }

    public static int resolvePresence(AccountSession session)
    {
        // 1 when the app state is active, else 0; sent as the presence value.
        return session.getAppState().isActive() ? 1 : 0;
    }

    private HomeDataResponse fetchOpenResponse(IntValue request)
    {
        UserInfo user = ((SyncService)getEngine()).getUserInfo();

        String server = getConnection().getAppSettings().getCsName();
        // With no stored server name, the current locale value is used. If reading it throws, the
        // default locale value is used instead.
        if (TextUtils.isEmpty(server))
        {
            try
            {
                server = getConnection().getLocaleInfo().getCurrent();
            }
            catch (Exception ex)
            {
                LogWriter.logError(ex);
                server = getConnection().getLocaleInfo().getDefault();
            }
        }


        return getConnection().getApiClient().open(request,
                            user.getUid(),
                            server,
                            collectRecentMessages(),
                            resolvePresence(getConnection()));
    }

    private void updateServer(String newServer)
    {
        if (TextUtils.isEmpty(newServer))
            return;


        AppSettings settings = getConnection().getAppSettings();
        String server = settings.getCsName();

        // Stores the new name only when none was stored or it differs, so the debug toast appears
        // only on a real change.
        if (TextUtils.isEmpty(server) || server.compareTo(newServer) != 0)
        {
            settings.setCsName(newServer);

            if (getConnection().getAppState().isDebug())
            {
                Handler handler = MAIN_HANDLER;

                final String finalNewServer = newServer;
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        getConnection().showToast(String.format("Chat Server changed to: %s", finalNewServer), Toast.LENGTH_SHORT);
                    }
                });
            }
        }
    }

    protected String openChat(IntValue request) throws ApiException
    {
        ChatSyncBase syncBase = null;
        HomeDataResponse response = null;
        try
        {
            // Errors from the request are only logged; the resulting null response then becomes
            // the minus-1 exception below.
            response = fetchOpenResponse(this.request);
        }
        catch (Exception ex)
        {
            LogWriter.logError(ex);
        }


        if ((response == null) || !response.hasData())
            throw ApiException.ofMinus1();

        int error = response.getErrorCode();
        if (error != 0 || !response.hasData())
            throw ApiException.ofCode(error)
            .withMessage(response.getHpDevId());   /*error in response*/


        AccountSession session = getConnection();


        String server = response.getServer();
        updateServer(server);

        Map changesHash = new HashMap();

        String cursor = response.getCursor();
        // The cursor is saved before the chats are merged, and it is also the task's return value.
        session.getUserState().setCursor(cursor);
        mergeChats(changesHash, getState().collectDeleted(response.getRooms()));

        UserInfo info = ((SyncService)getEngine()).getUserInfo();
        getState().requestSync().add(info.getUid());

        // Flushes pending outgoing items once the session is open, before the message sync.
        getState().getOutQueue().flushPending();


        try
        {
            // Failures while syncing or saving are logged and do not stop the offset and notice
            // text below from being stored.
            syncBase = syncMessages(response.getCrs());


            if (null != syncBase)
                mergeChats(changesHash, syncBase);

            saveChats(changesHash);
            session.getChatNotifier().update();
        }
        catch (Exception ex)
        {
            LogWriter.logError(ex);
        }

        int offset = response.getDto();
        AppSettings settings = session.getAppSettings();
        settings.setDto(offset);
        // The server offset is persisted and also applied to date formatting right away.
        AppDateFormatter.setTimeOffset(offset);

        String importantMessage = response.getText();
        if (!TextUtils.isEmpty(importantMessage))
            settings.setVsTime(importantMessage);


        // Thrown only after everything is saved, so the cursor and offset are kept even when more
        // changes must be fetched.
        if ((syncBase != null) && syncBase.isChanged()) //need polling
            throw ApiException.ofMinus5();

        return cursor;
    }

    @Override
    protected Object process(Object parameter) throws ApiException
    {

        return openChat((IntValue) parameter);
    }

    protected void setRequest(IntValue request)
    {
        this.request = request;
    }


    @Override
    protected IntValue prepare()
    {
        return request;
    }
}
