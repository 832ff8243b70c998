/*
 * Models a response with a message and a return code that override the ErrorModule accessors, plus
 * a list of ListBean rows. Each row carries both credits and gold as longs, a from_uid and
 * from_nickname pair, a role_id, and an int indate alongside a string dateline. Everything is
 * plain getters and setters with no checks, so unset fields read as null or 0.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * 类描述：其他记录<br>
 */
public class UserOtherRecordsModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Null until set. The setter and getter share the same instance, with no copy.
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
         * A raw int code with no mapping or range check here.
         */
        private int type;
        private int from_uid;
        private String from_nickname;
        /**
         * Kept apart from gold; both are long, so neither is limited to the int range.
         */
        private long credits;
        private long gold;
        /**
         * A plain int with no lookup in this class; 0 when unset.
         */
        private int role_id;
        private String dateline;
        /**
         * An int, while dateline is a string; no conversion between the two happens here.
         */
        private int indate;

        public long getCredits() {
            return credits;
        }

        public String getDateline() {
            return dateline;
        }

        public String getFrom_nickname() {
            return from_nickname;
        }

        public int getFrom_uid() {
            return from_uid;
        }

        public long getGold() {
            return gold;
        }

        public int getId() {
            return id;
        }

        public int getIndate() {
            return indate;
        }

        public int getRole_id() {
            return role_id;
        }

        public int getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setFrom_nickname(String from_nickname) {
            this.from_nickname = from_nickname;
        }

        public void setFrom_uid(int from_uid) {
            this.from_uid = from_uid;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIndate(int indate) {
            this.indate = indate;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
