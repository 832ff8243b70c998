/*
 * Holds a list of LiveMission.Mission items, the nested type of the entity that MissionInfoModule
 * returns whole, with msg and ret read through the ErrorModule overrides. getList returns the
 * stored list itself.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.LiveMission;

import java.util.List;

public class MissionListModule extends ErrorModule {

    private String msg;
    private int ret;
    private List<LiveMission.Mission> list;

    public List<LiveMission.Mission> getList() {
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

    public void setList(List<LiveMission.Mission> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

}
