package com.daltador.alive.entities.profile;

/**
 * A session opened by a login, with the time it was opened.
 */
public class LoginSession {

    private final LoginResult result;
    private final long openedAt;

    public LoginSession(LoginResult result) {
        this.result = result;
        this.openedAt = System.currentTimeMillis();
    }

    public LoginResult getResult() {
        return result;
    }

    public String getUserId() {
        return result.getUserId();
    }

    public long getOpenedAt() {
        return openedAt;
    }
}
