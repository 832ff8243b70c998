package com.daltador.alive.common.retrofit.module;

/**
 * A response with its code, its message and, for some error codes, the extra data in "other"
 * (say, the page the user must open).
 */
public class ErrorModule implements BaseModule {
    private String msg;
    private int ret;
    private OtherBean other;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public OtherBean getOther() {
        return other;
    }

    public static class OtherBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
