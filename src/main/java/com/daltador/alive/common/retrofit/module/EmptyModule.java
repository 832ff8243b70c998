package com.daltador.alive.common.retrofit.module;

/**
 * A response that carries nothing beyond its code and message.
 */
public class EmptyModule extends ErrorModule {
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
