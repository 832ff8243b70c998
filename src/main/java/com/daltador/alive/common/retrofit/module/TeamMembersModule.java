/*
 * Holds ret, msg and a list of TeamInfoModule.InfoBean.TeamUserListBean entries, reusing the
 * member type nested in TeamInfoModule. The list is returned as stored and is null until setList
 * runs.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class TeamMembersModule extends ErrorModule {

    private List<TeamInfoModule.InfoBean.TeamUserListBean> list;

    private String msg;
    private int ret;

    public List<TeamInfoModule.InfoBean.TeamUserListBean> getList() {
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

    public void setList(List<TeamInfoModule.InfoBean.TeamUserListBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
