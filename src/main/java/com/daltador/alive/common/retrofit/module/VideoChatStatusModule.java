/*
 * Holds a response of status code, message and three independent lists of Integer values, each
 * returned by reference and null until set.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class VideoChatStatusModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Elements are boxed Integer, so an element can be null. Calling remove(int) on these lists
     * removes by position, not by value.
     */
    private List<Integer> apply_list;
    private List<Integer> invite_list;
    private List<Integer> online_list;

    public List<Integer> getApply_list() {
        return apply_list;
    }

    public List<Integer> getInvite_list() {
        return invite_list;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public List<Integer> getOnline_list() {
        return online_list;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setApply_list(List<Integer> apply_list) {
        this.apply_list = apply_list;
    }

    public void setInvite_list(List<Integer> invite_list) {
        this.invite_list = invite_list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOnline_list(List<Integer> online_list) {
        this.online_list = online_list;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
