package com.daltador.chat.entities;

/**
 * A moment notice (5 like, 6 comment, 7 reply, 8 follow), parsed from JSON with Gson: who sent it
 * and when.
 */
public class MomentNoticeInfo {

    private int type;
    private String dateline;
    private SendBean send;

    public int getType() {
        return type;
    }

    public String getDateline() {
        return dateline;
    }

    public SendBean getSend() {
        return send;
    }

    public static class SendBean {
        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
