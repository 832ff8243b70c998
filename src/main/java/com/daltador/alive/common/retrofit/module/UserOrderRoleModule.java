/*
 * Models a response with a message and a return code that override the ErrorModule accessors, plus
 * a list of ListBean rows. Each row carries both uid and pay_uid, along with to_nickname and
 * further order fields. All of these are plain values set and read through matching getters and
 * setters, with no validation.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * 类描述：获取个人角色订单记录module<br>
 */

public class UserOrderRoleModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Null until set. The list is not copied on get or set, so callers share the same instance.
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

        private int uid;
        private String number;
        private String to_nickname;
        private int status;
        /**
         * A double, so amounts are approximate in binary; round before display or before comparing
         * two fees for equality.
         */
        private double fee;
        private String dateline;
        /**
         * An int, while dateline and complete are strings; this class applies no unit or
         * conversion to it.
         */
        private int indate;
        /**
         * Kept as the string given; nothing here parses it.
         */
        private String complete;
        private String platform;
        /**
         * Stored independently of uid; nothing in this class compares the two.
         */
        private int pay_uid;
        /**
         * A plain int code; this class maps it to no named currency.
         */
        private int currency_type;

        public String getComplete() {
            return complete;
        }

        public int getCurrency_type() {
            return currency_type;
        }

        public String getDateline() {
            return dateline;
        }

        public double getFee() {
            return fee;
        }

        public int getIndate() {
            return indate;
        }

        public String getNumber() {
            return number;
        }

        public int getPay_uid() {
            return pay_uid;
        }

        public String getPlatform() {
            return platform;
        }

        public int getStatus() {
            return status;
        }

        public String getTo_nickname() {
            return to_nickname;
        }

        public int getUid() {
            return uid;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public void setCurrency_type(int currency_type) {
            this.currency_type = currency_type;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public void setIndate(int indate) {
            this.indate = indate;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPay_uid(int pay_uid) {
            this.pay_uid = pay_uid;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTo_nickname(String to_nickname) {
            this.to_nickname = to_nickname;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
