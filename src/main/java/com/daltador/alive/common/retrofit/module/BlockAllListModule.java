package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class BlockAllListModule extends ErrorModule {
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

    private List<Integer> list;

    public List<Integer> getList() {
        return list;
    }
}
