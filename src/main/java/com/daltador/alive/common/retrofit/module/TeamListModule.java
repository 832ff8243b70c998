/*
 * Holds ret, msg and a list of TeamInfoModule.InfoBean entries, reusing that nested type instead
 * of declaring its own. Any change to InfoBean therefore changes what this list carries.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class TeamListModule extends ErrorModule {
    /**
     * Returned as stored, and null until setList runs.
     */
    private List<TeamInfoModule.InfoBean> list;

    private String msg;
    private int ret;

    public List<TeamInfoModule.InfoBean> getList() {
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

    public void setList(List<TeamInfoModule.InfoBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
