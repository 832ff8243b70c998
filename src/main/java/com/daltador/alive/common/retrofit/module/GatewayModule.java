package com.daltador.alive.common.retrofit.module;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class GatewayModule extends ErrorModule {
    private String data;

    public String getData() {
        return data;
    }
}
