package com.daltador.alive.common.retrofit.module;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class FansClubExitInfoModule extends ErrorModule {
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

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String flowDays;
        private String intimacyNum;
        private String level;

        public String getFlowDays() {
            return flowDays;
        }

        public String getIntimacyNum() {
            return intimacyNum;
        }

        public String getLevel() {
            return level;
        }
    }
}
