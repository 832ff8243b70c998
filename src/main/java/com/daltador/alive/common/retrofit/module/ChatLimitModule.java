/*
 * Carries a response code, message and an allow flag; isAllow returns false both for an explicit
 * false and when the flag was missing, so absence reads as not allowed.
 */
package com.daltador.alive.common.retrofit.module;

public class ChatLimitModule extends ErrorModule {

    private boolean allow;
    private String msg;
    private int ret;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public boolean isAllow() {
        return allow;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

}
