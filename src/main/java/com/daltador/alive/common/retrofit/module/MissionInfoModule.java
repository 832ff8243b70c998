/*
 * Wraps one LiveMission under info, with msg and ret read through the ErrorModule overrides;
 * getInfo hands back the stored object, not a copy.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.LiveMission;

public class MissionInfoModule extends ErrorModule {

    private LiveMission info;
    private String msg;
    private int ret;

    public LiveMission getInfo() {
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

    public void setInfo(LiveMission info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

}
