/*
 * Implements BaseModule directly instead of extending ErrorModule, and holds a status code, a
 * message and one ShareConfigData. ShareConfigData has no setters, and its getters use other names
 * than its fields: getShareContent returns slogan and getShareUrl returns url.
 */
package com.daltador.alive.common.retrofit.module;

public class ShareConfigModule implements BaseModule {

    private int ret;
    private String msg;
    private ShareConfigData data;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public ShareConfigData getShareConfigData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setShareConfigData(ShareConfigData data) {
        this.data = data;
    }

    public static class ShareConfigData {

        private String url;
        private String slogan;

        public String getShareContent() {
            return slogan;
        }

        public String getShareUrl() {
            return url;
        }
    }
}
