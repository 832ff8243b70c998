package session;

import app.chat5.ChatMessageContainer;
import chat.state.ChatLastSeenReporter;

/**
 * The session side of a chat host: message requests, restriction and offline checks, the
 * last-seen filter and per-user content flags.
 */
public interface SessionClient {
    void requestMessages();

    boolean checkPhotoRestriction();

    ChatLastSeenReporter getFilter();

    void setUserContentFlags(String userId, int flags);

    void onMessageShown(ChatMessageContainer message);

    ChatMessageContainer getTopMessage();

    boolean isOffline();

    boolean checkOfflineMode();
}
