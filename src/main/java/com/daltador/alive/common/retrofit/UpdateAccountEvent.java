package com.daltador.alive.common.retrofit;

import com.daltador.alive.common.retrofit.module.LoginModule;

/**
 * Event posted on the EventBus.
 */
public class UpdateAccountEvent {
    private LoginModule module;

    public LoginModule getModule() {
        return module;
    }
}
