/*
 * Holds a response with a message, a return code, a SelfBean and a list of
 * LiveModule.GiftPackListBean entries, exposing them only through getters and setters. getMsg and
 * getRet override ErrorModule so shared error handling reads these fields, and self and
 * gift_pack_list stay null until set.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.SelfBean;

import java.util.List;

public class TaskAddModule extends ErrorModule{

    private String msg;
    private int ret;
    private SelfBean self;
    private List<LiveModule.GiftPackListBean> gift_pack_list;

    public List<LiveModule.GiftPackListBean> getGift_pack_list() {
        return gift_pack_list;
    }

    @Override
    public String getMsg() {
        return this.msg;
    }

    @Override
    public int getRet() {
        return this.ret;
    }

    public SelfBean getSelf() {
        return self;
    }

    public void setGift_pack_list(List<LiveModule.GiftPackListBean> gift_pack_list) {
        this.gift_pack_list = gift_pack_list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

}
