package com.daltador.alive.common.retrofit.module;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class CheckTextNewModule extends ErrorModule {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
