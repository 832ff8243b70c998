package com.daltador.alive.common.retrofit.module;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class VideoChatEditModule extends ErrorModule {
    private String live_multi;

    public String getLive_multi() {
        return live_multi;
    }
}
