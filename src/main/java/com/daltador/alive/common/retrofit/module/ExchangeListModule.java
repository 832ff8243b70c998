package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class ExchangeListModule extends ErrorModule {
    private int ret;
    private String msg;

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int type;
        private long credits;
        private long gold;
        private int to_uid;
        private String usd;
        private String rmb;
        private int status;
        private String dateline;

        public int getType() {
            return type;
        }

        public long getCredits() {
            return credits;
        }

        public long getGold() {
            return gold;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public String getUsd() {
            return usd;
        }

        public String getRmb() {
            return rmb;
        }

        public int getStatus() {
            return status;
        }

        public String getDateline() {
            return dateline;
        }
    }
}
