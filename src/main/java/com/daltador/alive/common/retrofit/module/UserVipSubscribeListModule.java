/*
 * Holds a response of status code, message and a list of ListBean records, each a plain set of
 * ids, amounts, periods and text timestamps with getters and setters. getRet and getMsg override
 * ErrorModule, so ErrorModule-typed callers see the stored values. Unlike UserVipListModule,
 * neither this class nor its ListBean implements Serializable.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserVipSubscribeListModule  extends ErrorModule {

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
        private int role_id;
        /**
         * fee and real_fee are float, so decimal amounts are held approximately: 9.99f is stored
         * as about 9.9899998, and sums or equality tests on them can be off in the last digits.
         */
        private float fee;
        private float real_fee;
        private int indate;
        private int currency_type;
        private int channel;
        private String platform;
        /**
         * Timestamps are kept as unparsed strings; no code here converts or orders them.
         */
        private String subscribe_dateline;
        private String dateline;
        private String original_platform;
        /**
         * The only camelCase field, written only through setExpand. It defaults to false and is
         * unrelated to the other fields, so it can change without touching the record data.
         */
        private boolean isExpand;

        public int getChannel() {
            return channel;
        }

        public int getCurrency_type() {
            return currency_type;
        }

        public String getDateline() {
            return dateline;
        }

        public float getFee() {
            return fee;
        }

        public int getId() {
            return id;
        }

        public int getIndate() {
            return indate;
        }

        public String getOriginal_platform() {
            return original_platform;
        }

        public String getPlatform() {
            return platform;
        }

        public float getReal_fee() {
            return real_fee;
        }

        public int getRole_id() {
            return role_id;
        }

        public String getSubscribe_dateline() {
            return subscribe_dateline;
        }

        public int getUid() {
            return uid;
        }

        /**
         * Named isExpand rather than isIsExpand, so bean tools that derive property names from
         * accessors see a property called expand, matching setExpand.
         */
        public boolean isExpand() {
            return isExpand;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setCurrency_type(int currency_type) {
            this.currency_type = currency_type;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setFee(float fee) {
            this.fee = fee;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIndate(int indate) {
            this.indate = indate;
        }

        public void setOriginal_platform(String original_platform) {
            this.original_platform = original_platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setReal_fee(float real_fee) {
            this.real_fee = real_fee;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public void setSubscribe_dateline(String subscribe_dateline) {
            this.subscribe_dateline = subscribe_dateline;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
