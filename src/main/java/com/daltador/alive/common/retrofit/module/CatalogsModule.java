/*
 * Carries a response code, message and the list as a raw Gson JsonArray, so callers must read each
 * element's type and fields themselves; the list is null when absent.
 */
package com.daltador.alive.common.retrofit.module;

import com.google.gson.JsonArray;

public class CatalogsModule extends ErrorModule {

    private JsonArray list;
    private String msg;
    private int ret;

    public JsonArray getList() {
        return list;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setList(JsonArray list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
