package com.daltador.alive.common.retrofit;

/**
 * Event posted on the EventBus.
 */
public class UpdateAccountEvent {
    private LoginModule module;

    public LoginModule getModule() {
        return module;
    }

    public static class LoginModule {
    }
}
