/*
 * Holds ret and msg alongside a display flag and one InfoBean with a uid and a countdown. getRet
 * and getMsg override the ErrorModule versions with this class's fields.
 */
package com.daltador.alive.common.retrofit.module;

public class TeenModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Primitive boolean, so an unset value reads as false rather than null.
     */
    private boolean display;
    /**
     * Null until setInfo runs, so callers must check it before reading uid or countdown.
     */
    private InfoBean info;

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public boolean isDisplay() {
        return display;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private int uid;
        /**
         * Plain int stored as given; nothing here decrements it or checks that it is non-negative.
         */
        private int countdown;

        public int getUid() {
            return uid;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }
    }
}
