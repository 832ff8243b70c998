package com.daltador.alive.common.retrofit.module;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class BsGameCodeModule extends ErrorModule {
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
        private String appChannel;
        private long appId;
        private String code;
        private String coinUrl;

        public String getAppChannel() {
            return appChannel;
        }

        public long getAppId() {
            return appId;
        }

        public String getCode() {
            return code;
        }

        public String getCoinUrl() {
            return coinUrl;
        }
    }
}
