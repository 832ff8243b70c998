/*
 * Routes each call to the GiftRequestHandler that INSTANCE.getOrCreate returns for the user.
 * create overrides the base class hook by constructing a new handler for that user. send uses the
 * user's uid as the account id, while sendWithEntry forwards a JSON entry to fetch.
 */
package app.gifts;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.UserSessionContext;

import app.core.MemoCache;

import results.ResultBase;
import results.SuccessResult;

/**
 * Runs requests through one GiftRequestHandler per profile.
 */
public class MessageSender extends MemoCache {
    private static final MessageSender INSTANCE = new MessageSender();

    private MessageSender() {
    }

    public static void send(UserSessionContext user, ResultListener listener) {
        getHandler(user).send(user.getUid(), listener);
    }

    private static GiftRequestHandler getHandler(UserSessionContext user) {
        return (GiftRequestHandler) INSTANCE.getOrCreate(user);
    }

    public static void sendWithEntry(UserSessionContext user, JsonEntry jsonEntry, ResultListener listener) {
        getHandler(user).fetch(jsonEntry, listener);
    }

    @Override
    protected GiftRequestHandler create(UserSessionContext user) {
        return new GiftRequestHandler(user);
    }

    /**
     * Callbacks run on the user's handler when a worker posts them, or directly on the caller's
     * thread when the token check fails.
     */
    public interface ResultListener {
        void onSuccess(SendResult response, SuccessResult result);

        void onError(SendResult response, ResultBase result);
    }
}
