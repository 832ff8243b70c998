/*
 * Holds a response of status code, message and a list of ListBean records, each with ids, the int
 * fields indate and dou, a text dateline and a flag, all stored as set. getRet and getMsg override
 * ErrorModule, so ErrorModule-typed callers read these values.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class VipBeanListModule extends ErrorModule {

    private int ret;
    private String msg;
    private List<ListBean> list;

    public List<ListBean> getList() {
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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class ListBean {

        private int id;
        private int uid;
        private int indate;
        private int dou;
        private String dateline;
        /**
         * A primitive boolean, so an unset record reads as false, the same as an explicit false.
         * Its getter is named isIs_receive, so accessor-based tools see the property as
         * is_receive.
         */
        private boolean is_receive;

        public String getDateline() {
            return dateline;
        }

        public int getDou() {
            return dou;
        }

        public int getId() {
            return id;
        }

        public int getIndate() {
            return indate;
        }

        public int getUid() {
            return uid;
        }

        public boolean isIs_receive() {
            return is_receive;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setDou(int dou) {
            this.dou = dou;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIndate(int indate) {
            this.indate = indate;
        }

        public void setIs_receive(boolean is_receive) {
            this.is_receive = is_receive;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
