package com.daltador.alive.common.retrofit.module;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class VerModule extends ErrorModule {
    private int ret;
    private String msg;

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }


}
