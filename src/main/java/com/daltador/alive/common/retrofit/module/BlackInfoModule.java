/*
 * Extends EmptyModule with one nested info record holding two ids, uid and black_uid; both are
 * plain ints that read 0 when unset, and info itself stays null until set.
 */
package com.daltador.alive.common.retrofit.module;

public class BlackInfoModule extends EmptyModule {

    private BlackInfoBean info;

    public BlackInfoBean getInfo() {
        return info;
    }

    public void setInfo(BlackInfoBean info) {
        this.info = info;
    }

    public static class BlackInfoBean {
        private int black_uid;
        private int uid;

        public int getBlack_uid() {
            return black_uid;
        }

        public int getUid() {
            return uid;
        }

        public void setBlack_uid(int black_uid) {
            this.black_uid = black_uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
