package com.daltador.alive.common.entities;

/**
 * Data the server sends (Gson fills the fields by their names).
 */
public class ClubMsgBean {
    private MsgBean msg;
    private String dateline;

    public MsgBean getMsg() {
        return msg;
    }

    public String getDateline() {
        return dateline;
    }

    public static class MsgBean {
        private String title;
        private String body;

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
