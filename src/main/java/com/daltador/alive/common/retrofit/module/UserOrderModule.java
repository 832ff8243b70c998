/*
 * Models a response with a message and a return code that override the ErrorModule accessors, plus
 * a list of ListBean rows. Each row is a flat set of getters and setters with no checks or
 * conversions, so values read back exactly as they were set, and unset fields keep Java defaults.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * 类描述：获取个人充值记录module<br>
 */

public class UserOrderModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Null until set, which is a different case from an empty list; callers must handle both.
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
        private int status;
        /**
         * Held as a double, so decimal amounts such as 0.1 are stored only approximately; round
         * the value before display or before an equality comparison.
         */
        private double fee;
        /**
         * A long here, unlike the int gold in UserOrdersNobleListModule, so a value above the int
         * range does not overflow.
         */
        private long gold;
        private String dateline;
        private int sale;
        private int currency_type;

        public int getCurrency_type() {
            return currency_type;
        }

        public String getDateline() {
            return dateline;
        }

        public double getFee() {
            return fee;
        }

        public long getGold() {
            return gold;
        }

        public String getNumber() {
            return number;
        }

        public int getSale() {
            return sale;
        }

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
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

        public void setGold(long gold) {
            this.gold = gold;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setSale(int sale) {
            this.sale = sale;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
