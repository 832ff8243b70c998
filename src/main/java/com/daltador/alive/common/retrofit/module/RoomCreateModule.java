/*
 * Holds a status code, a message and one RoomInfo. getRet and getMsg override ErrorModule's
 * accessors, so error handling written against ErrorModule reads them.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.RoomInfo;

public class RoomCreateModule extends ErrorModule {

    private int ret;
    private String msg;
    private RoomInfo info;

    public RoomInfo getInfo() {
        return info;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setInfo(RoomInfo info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
