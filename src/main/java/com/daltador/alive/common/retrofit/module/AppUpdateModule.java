/*
 * Carries a return code and message, which getRet and getMsg override from ErrorModule, along with
 * a DataBean describing an available update: a download address, a store address, a version, a
 * title, content text and a status int. All values are plain Strings or ints that are stored and
 * returned unchanged, with no parsing or comparison here.
 */
package com.daltador.alive.common.retrofit.module;

public class AppUpdateModule extends ErrorModule
{

    /**
     * Null until setData is called, so callers must check it before reading any update detail.
     */
    private DataBean data;

    private String msg;

    private int ret;

    public DataBean getData() {
        return data;
    }

    /* 获取错误信息 */
    @Override
    public String getMsg() {
        return this.msg;
    }

    /* 获取返回码值 */
    @Override
    public int getRet() {
        return this.ret;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /* 设置错误信息 */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /* 设置返回码 */
    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class DataBean {
        /*apk地址*/
        private String apkUrl;

        /*升级内容*/
        private String updateContent;

        /**
         * An int with no constants or checks in this class. Any value set is returned by getStatus
         * unchanged.
         */
        private int status;

        /*android市场地址*/
        private String storeUrl;

        /*版本号*/
        private String version;

        /*标题*/
        private String title;

        public String getApkUrl() {
            return apkUrl;
        }

        public int getStatus() {
            return status;
        }

        public String getStoreUrl() {
            return storeUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        /**
         * The version is a String, so this class does no numeric version comparison. Comparing
         * versions with String ordering would put "10" before "9".
         */
        public String getVersion() {
            return version;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStoreUrl(String storeUrl) {
            this.storeUrl = storeUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
