/*
 * Holds a status code, a message and a list of RoomFamilyInfo entries. The list is returned and
 * stored as given, with no copying or wrapping, so changes a caller makes to it show up here.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.RoomFamilyInfo;

import java.util.List;

public class RoomFamilyModule extends ErrorModule {
    private List<RoomFamilyInfo> list;

    private int ret;
    private String msg;


    public List<RoomFamilyInfo> getList() {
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

    public void setList(List<RoomFamilyInfo> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
