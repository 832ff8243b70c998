package app.feed;

import android.content.Context;

import app.api.Session;

import broadcast.BroadcastHelper;

import task.TaskBase;

/**
 * Pairs the session given to TaskBase with a BroadcastHelper obtained from the context.
 */
public class ContextualManager extends TaskBase {

    private final BroadcastHelper settings;

    public ContextualManager(Context context, Session session) {
        super(session);
        settings = BroadcastHelper.getInstance(context);
    }
}
