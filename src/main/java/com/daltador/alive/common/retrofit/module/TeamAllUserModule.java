/*
 * Holds a result made of ret, msg and a flat list of Integer values. getRet and getMsg override
 * the ErrorModule versions to return these fields.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class TeamAllUserModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Boxed elements: a null entry throws NullPointerException if read into an int.
     */
    private List<Integer> list;

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public List<Integer> getList() {
        return list;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }
}
