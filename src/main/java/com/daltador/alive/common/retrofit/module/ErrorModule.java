package com.daltador.alive.common.retrofit.module;

/**
 * A response with its code, its message and, for some error codes, the extra data in "other"
 * (say, the page the user must open).
 */
public class ErrorModule implements BaseModule {
    // Transient: the response modules declare their own ret and msg, and Gson refuses a class
    // whose superclass holds fields of the same JSON name.
    private transient String msg;
    private transient int ret;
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
