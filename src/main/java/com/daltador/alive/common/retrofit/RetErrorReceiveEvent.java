/*
 * Event value holding a ret code and the optional other payload of an ErrorModule, as posted by
 * HttpStatusHelp for code 3.
 */
package com.daltador.alive.common.retrofit;

import com.daltador.alive.common.retrofit.module.ErrorModule;

public class RetErrorReceiveEvent {
    private int ret;
    private ErrorModule.OtherBean other;

    /**
     * Leaves other null, so subscribers must check getOther.
     */
    public RetErrorReceiveEvent(int ret) {
        this.ret = ret;
    }

    public ErrorModule.OtherBean getOther() {
        return other;
    }

    public int getRet() {
        return ret;
    }

    public void setOther(ErrorModule.OtherBean other) {
        this.other = other;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public RetErrorReceiveEvent(int ret, ErrorModule.OtherBean other) {
        this.ret = ret;
        this.other = other;
    }
}
