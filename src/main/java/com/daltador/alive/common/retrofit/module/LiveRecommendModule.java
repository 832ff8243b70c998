/*
 * Carries a live-list response: return code, message and a list of LiveListData entries, set and
 * read through plain accessors.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import java.util.List;

public class LiveRecommendModule extends ErrorModule{

    private int ret;
    private String msg;
    private List<LiveListData> list;

    public List<LiveListData> getList() {
        return list;
    }

    /**
     * Overrides the ErrorModule accessor, as getRet below does, so callers typed as ErrorModule
     * read these fields.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setList(List<LiveListData> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
