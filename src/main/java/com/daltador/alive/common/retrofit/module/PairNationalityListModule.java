/*
 * Carries a list of nationality strings and a self object reused from UserSelfModule.SelfBean,
 * together with msg and ret for ErrorModule. list and self are null when unset. getList returns
 * the stored list reference itself.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class PairNationalityListModule extends ErrorModule {


    private String msg;

    private int ret;

    private List<String> list;

    private UserSelfModule.SelfBean self;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public List<String> getList() {
        return list;
    }

    public UserSelfModule.SelfBean getSelf() {
        return self;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setSelf(UserSelfModule.SelfBean self) {
        this.self = self;
    }

}
