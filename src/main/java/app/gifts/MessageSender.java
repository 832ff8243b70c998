package app.gifts;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.ProfileSession2;

import app.core.MemoCache;

import results.ResultBase;
import results.SuccessResult;

/**
 * Runs requests through one GiftRequestHandler per profile.
 */
public class MessageSender extends MemoCache {
    /**
     * All calls go through this instance's getOrCreate, whose create builds the GiftRequestHandler
     * that is returned.
     */
    private static final MessageSender INSTANCE = new MessageSender();

    private MessageSender() {
    }

    public static void send(ProfileSession2 user, ResultListener listener) {
        // The session's own uid is passed as the account id.
        getHandler(user).send(user.getUid(), listener);
    }

    private static GiftRequestHandler getHandler(ProfileSession2 user) {
        return (GiftRequestHandler) INSTANCE.getOrCreate(user);
    }

    public static void sendWithEntry(ProfileSession2 user, JsonEntry jsonEntry, ResultListener listener) {
        getHandler(user).fetch(jsonEntry, listener);
    }

    @Override
    protected GiftRequestHandler create(ProfileSession2 user) {
        return new GiftRequestHandler(user);
    }

    public interface ResultListener {
        void onSuccess(SendResult response, SuccessResult result);

        void onError(SendResult response, ResultBase result);
    }
}
