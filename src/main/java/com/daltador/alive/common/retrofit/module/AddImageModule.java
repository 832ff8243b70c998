/*
 * Carries a return code and message, which getRet and getMsg override from the supertype, together
 * with one InfoBean describing a single stored image: its id, owner uid, image string, time string
 * and avatar flag. Every value is stored and returned unchanged.
 */
package com.daltador.alive.common.retrofit.module;

public class AddImageModule extends ErrorModule {
    private int ret;
    private String msg;
    /**
     * Null until setInfo is called, so a reader of getInfo must handle a missing record.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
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

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /* 设置错误信息 */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /* 设置返回码 */
    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class InfoBean {

        private String image;
        private int id;
        /**
         * Kept as a String and never parsed, so whatever format is set comes back unchanged from
         * getDateline.
         */
        private String dateline;
        /**
         * Read through isIs_avatar; it is false unless setIs_avatar(true) is called.
         */
        private boolean is_avatar;
        private int uid;

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public boolean isIs_avatar() {
            return is_avatar;
        }

        public void setIs_avatar(boolean is_avatar) {
            this.is_avatar = is_avatar;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
