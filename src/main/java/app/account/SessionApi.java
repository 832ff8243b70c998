package app.account;

/**
 * Told when the chat server refuses the session: a login error ends the session, a connection
 * error comes from a poll.
 */
public interface SessionApi {

    void onSessionError(int errorCode);

    void onConnectionError(int errorCode);
}
