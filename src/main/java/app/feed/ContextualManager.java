package app.feed;

import android.content.Context;

import app.api.Session;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import task.TaskBase;

/**
 * Pairs the session given to TaskBase with a LocalBroadcastManager obtained from the context.
 */
public class ContextualManager extends TaskBase {

    private final LocalBroadcastManager settings;

    public ContextualManager(Context context, Session session) {
        super(session);
        settings = LocalBroadcastManager.getInstance(context);
    }
}
