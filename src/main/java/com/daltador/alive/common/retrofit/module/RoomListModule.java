/*
 * Holds a status code, a message and a list of RoomListInfo entries. getList returns the stored
 * list itself, so it is null until setList is called or the field is otherwise filled.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.RoomListInfo;

import java.util.List;

public class RoomListModule extends ErrorModule {

    private int ret;
    private String msg;
    private List<RoomListInfo> list;

    public List<RoomListInfo> getList() {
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

    public void setList(List<RoomListInfo> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

}
