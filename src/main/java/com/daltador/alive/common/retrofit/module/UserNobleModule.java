/*
 * Models a response with a message and a return code that override the ErrorModule accessors, a
 * self field of type UserSelfModule.SelfBean, and an info field that reuses
 * UserNobleListModule.ListBean. Because of that reuse, info can be parceled the way that class
 * allows. Unset references stay null.
 */
package com.daltador.alive.common.retrofit.module;

/**
 * 类描述：用户贵族信息<br>
 */

public class UserNobleModule extends ErrorModule {

    private String msg;
    private int ret;
    private UserSelfModule.SelfBean self;
    private UserNobleListModule.ListBean info;

    public UserNobleListModule.ListBean getInfo() {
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

    public UserSelfModule.SelfBean getSelf() {
        return self;
    }

    public void setInfo(UserNobleListModule.ListBean info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setSelf(UserSelfModule.SelfBean self) {
        this.self = self;
    }


}
