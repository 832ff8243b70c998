/*
 * Base class for sync engines. It owns the ChatMessageDispatcher built from the context and
 * session, through which tasks reach the session, database, outgoing queue and broadcaster.
 * Subclasses supply the token, backoff, login, polling, chat creation, reporting and cancellation.
 */
package app.chat.sync;

import android.content.Context;

import app.account.AccountSession;
import chat.message.ChatRequest;
import chat.message.ChatUpdate;
import chat.message.IntValue;
import chat.messages2.ReportRequest;

import java.util.ArrayList;
import java.util.List;

public abstract class SyncEngine {
    private final ChatMessageDispatcher state;

    /**
     * Shared with subclasses; SyncService removes the last entry in clearTokenStack after a login.
     */
    protected List pendingItems = new ArrayList();

    public SyncEngine(Context context, AccountSession session) {
        state = new ChatMessageDispatcher(context, session);
    }

    /**
     * Wraps a single update in a one-element list and delegates to syncChats while holding the
     * engine's monitor.
     */
    public final synchronized boolean syncChat(ChatUpdate chat) {
        List chats = new ArrayList(1);
        chats.add(chat);
        return syncChats(chats);
    }

    public ChatMessageDispatcher getState() {
        return state;
    }

    public abstract PollBackoff getBackoff();

    public AccountSession getConnection() {
        return getState().getSession();
    }

    public abstract String getToken();

    public abstract boolean syncChats(List chats);

    public abstract String buildRequest(ChatRequest request);

    public abstract void login(IntValue flag);

    public abstract void reset();

    public abstract void requestSync();

    public abstract String reportUser(ReportRequest request);

    public abstract void cancelSync();
}
