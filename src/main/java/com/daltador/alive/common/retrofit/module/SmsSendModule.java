package com.daltador.alive.common.retrofit.module;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class SmsSendModule extends ErrorModule {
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

    private String code;

    public String getCode() {
        return code;
    }

    public static class OtherBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
