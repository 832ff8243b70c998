/*
 * Carries a status code, a message and one CertifyBean holding a url and a certify_id, all through
 * plain accessors.
 */
package com.daltador.alive.common.retrofit.module;

public class UserFaceAddModule extends ErrorModule {

    /**
     * certify is null until set, so callers check it before reading url or certify_id.
     */
    private CertifyBean certify;
    private int ret;
    private String msg;

    public CertifyBean getCertify() {
        return certify;
    }

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setCertify(CertifyBean certify) {
        this.certify = certify;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class CertifyBean {

        /**
         * Both values are strings stored as given; nothing here checks the url's form.
         */
        private String url;
        private String certify_id;

        public String getUrl() {
            return url;
        }

        public String getCertify_id() {
            return certify_id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setCertify_id(String certify_id) {
            this.certify_id = certify_id;
        }
    }
}
