/*
 * Holds ret, msg and a single int payload in info, with getRet and getMsg overriding the
 * ErrorModule versions.
 */
package com.daltador.alive.common.retrofit.module;

public class UidxInfoModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Primitive int, so an unset value reads as 0.
     */
    private int info;

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public int getInfo() {
        return info;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setInfo(int info) {
        this.info = info;
    }

}
