package com.daltador.alive.common.retrofit.module;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class OssTokenModule extends ErrorModule {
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

    private ConfBean conf;

    public ConfBean getConf() {
        return conf;
    }

    public static class ConfBean {
        private int statusCode;
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String expiration;

        public int getStatusCode() {
            return statusCode;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getExpiration() {
            return expiration;
        }
    }
}
