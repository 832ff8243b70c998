/*
 * Turns chat events into local broadcasts: each public send method packs a Bundle under keys taken
 * from the account session and passes it to sendBroadcast, which wraps it in an Intent whose
 * action names the event kind. Updates for several chats travel in one Intent, holding one nested
 * Bundle per chat uid plus the list of those uids, so a receiver reads the list first and then
 * looks up each entry. runDelayed only schedules work on the handler it was given and shares no
 * state with the send path.
 */
package app.chat.sync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.account.AccountSession;
import app.base.BaseController;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Every event goes out as an Intent through LocalBroadcastManager with a fixed action name.
 */
public class ChatBroadcaster extends BaseController {
    /**
     * Needed only to obtain the LocalBroadcastManager instance, so these broadcasts stay inside
     * the app's own process.
     */
    private final Context context;
    /**
     * Used only by runDelayed; routines run on whatever looper this handler was built with.
     */
    private final Handler handler;

    public ChatBroadcaster(Context context, Handler handler, AccountSession session) {
        super(session);
        this.context = context;
        this.handler = handler;
    }

    private void sendBroadcast(String event, Bundle bundle) {
        Intent intent = new Intent().setAction(event).putExtras(bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void sendActivityBroadcast(Bundle bundle) {
        sendBroadcast("ChatActivity", bundle);
    }

    private void sendConnectionBroadcast(Bundle bundle) {
        sendBroadcast("ChatConnection", bundle);
    }

    /**
     * The timeout is in milliseconds, as postDelayed takes it, and the routine runs on the
     * handler's thread, not the caller's.
     */
    public void runDelayed(Runnable routine, int timeout) {
        handler.postDelayed(routine, timeout);
    }

    public void sendApproveState(ArrayList<String> chatUids, int state) {
        Bundle data = new Bundle();
        data.putInt(getSession().getStateKey(), 16);
        data.putInt(getSession().getValueKey(), state);
        data.putStringArrayList(getSession().getApproveListKey(), chatUids);
        sendBroadcast("ChatApproveState", data);
    }

    /**
     * Wraps one change set in a single-entry map so it goes out in exactly the same shape as a
     * batch from sendUpdates.
     */
    public void sendSingle(String uid, ChatChanges changes) {
        Map<String, ChatChanges> changesMap = new HashMap<>();
        changesMap.put(uid, changes);
        sendUpdates(changesMap);
    }

    /**
     * A null or empty map sends nothing, so receivers never get a broadcast with an empty chat
     * list. For the map {a: c1, b: c2} the bundle holds a -> c1.toBundle(), b -> c2.toBundle() and
     * the chat-list key -> [a, b], listed in the map's iteration order.
     */
    public void sendUpdates(Map<String, ChatChanges> results) {
        if(results != null && !results.isEmpty()) {
            Bundle bundle = new Bundle();
            ArrayList<String> chatUids = new ArrayList<>(results.size());
            for (Map.Entry<String, ChatChanges> entry : results.entrySet()) {
                String chatUid = entry.getKey();
                chatUids.add(chatUid);
                bundle.putBundle(chatUid, entry.getValue().toBundle());
            }
            bundle.putStringArrayList(getSession().getChatListKey(), chatUids);
            sendActivityBroadcast(bundle);
        }
    }

    public void sendState(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt(getSession().getValueKey(), state);
        sendConnectionBroadcast(bundle);
    }

    public void sendOtf() {
        Bundle bundle = new Bundle();
        bundle.putInt(getSession().getStateKey(), 32);
        sendBroadcast("ChatOtf", bundle);
    }
}
