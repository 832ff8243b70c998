/*
 * Carries the result of a pairing check: msg and ret for the ErrorModule base, plus four
 * independent boolean flags. Nothing combines the flags; each getter returns its own field. A flag
 * that was never set reads false, which cannot be told apart from an explicit false.
 */
package com.daltador.alive.common.retrofit.module;

public class PairCheckModule extends ErrorModule {

    private String msg;

    private int ret;

    private boolean is_allow;


    private boolean is_tips;


    private boolean is_setting;

    private boolean is_face;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public boolean isIs_allow() {
        return is_allow;
    }

    public boolean isIs_tips() {
        return is_tips;
    }

    public boolean isIs_setting() {
        return is_setting;
    }

    public boolean isIs_face() {
        return is_face;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setIs_allow(boolean is_allow) {
        this.is_allow = is_allow;
    }

    public void setIs_tips(boolean is_tips) {
        this.is_tips = is_tips;
    }

    public void setIs_setting(boolean is_setting) {
        this.is_setting = is_setting;
    }

    public void setIs_face(boolean is_face) {
        this.is_face = is_face;
    }
}
