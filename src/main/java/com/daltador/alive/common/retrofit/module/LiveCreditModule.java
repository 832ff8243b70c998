/*
 * Holds a status code, a message and a list of LiveModule.SelfBean entries behind plain accessors,
 * with getMsg and getRet overriding the ErrorModule versions.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class LiveCreditModule extends ErrorModule {

    /**
     * Null until setList is called; the list reference is stored and returned without copying.
     */
    private List<LiveModule.SelfBean> list;
    private String msg;
    private int ret;

    public List<LiveModule.SelfBean> getList() {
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

    public void setList(List<LiveModule.SelfBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Takes a boxed Integer and unboxes it into the int field, so setRet(null) throws
     * NullPointerException.
     */
    public void setRet(Integer ret) {
        this.ret = ret;
    }
}
