package com.daltador.alive.entities.profile;

/**
 * The outcome of a login: the id of the user that logged in.
 */
public class LoginResult {

    private final String userId;

    public LoginResult(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
