/*
 * Models a response with a message and a return code that override the ErrorModule accessors, plus
 * a list of ListBean rows. Each row holds an id, a uid, a type code, a gold amount, a describe
 * text and a dateline. All members are plain getters and setters, so values come back exactly as
 * stored.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * 类描述：其他消费记录<br>
 */
public class UserOrdersOtherListModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Null until set, so check it before iterating.
     */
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
        /**
         * A raw int code; this class gives it no meaning and checks no range.
         */
        private int type;
        /**
         * A long, so amounts beyond the int range fit.
         */
        private long gold;
        private String describe;
        private String dateline;

        public String getDateline() {
            return dateline;
        }

        public String getDescribe() {
            return describe;
        }

        public long getGold() {
            return gold;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
