/*
 * Holds a status code, a message and one InfoBean with three ints: uid, countdown and invite_uid.
 */
package com.daltador.alive.common.retrofit.module;

public class RoomMicInviteInfoModule extends ErrorModule {

    private int ret;
    private String msg;
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class InfoBean {

        private int uid;
        private int countdown;
        private int invite_uid;

        /**
         * The accessor is spelled Count_down while the field is countdown. The two must be kept in
         * step by hand if either is renamed, and tools that go by field name see countdown.
         */
        public int getCount_down() {
            return countdown;
        }

        public int getInvite_uid() {
            return invite_uid;
        }

        public int getUid() {
            return uid;
        }

        /**
         * Writes the countdown field despite the count_down spelling.
         */
        public void setCount_down(int count_down) {
            this.countdown = count_down;
        }

        public void setInvite_uid(int invite_uid) {
            this.invite_uid = invite_uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
