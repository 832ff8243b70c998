/*
 * Models a response with a message and a return code, both returned through overrides of the
 * ErrorModule accessors, plus a nested InfoData holding two int counters. Every member is a plain
 * getter or setter with no checks, so unset fields read as null or 0.
 */
package com.daltador.alive.common.retrofit.module;

/**
 * 类描述：获取登录信息module<br>
 */

public class UserLoginInfoModule extends ErrorModule {

    private String msg;
    private int ret;
    /**
     * Only a getter is declared for this field, so nothing in this class ever assigns it.
     */
    private InfoData data;

    public InfoData getData() {
        return data;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class InfoData {

        private int intoLive;
        private int loginCount;

        public int getIntoLive() {
            return intoLive;
        }

        public int getLoginCount() {
            return loginCount;
        }

        public void setIntoLive(int intoLive) {
            this.intoLive = intoLive;
        }

        public void setLoginCount(int loginCount) {
            this.loginCount = loginCount;
        }
    }
}
