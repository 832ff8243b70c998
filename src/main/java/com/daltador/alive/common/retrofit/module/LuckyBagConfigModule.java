package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.LuckyBagConfigInfo;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class LuckyBagConfigModule extends ErrorModule {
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

    private LuckyBagConfigInfo data;

    public LuckyBagConfigInfo getData() {
        return data;
    }
}
