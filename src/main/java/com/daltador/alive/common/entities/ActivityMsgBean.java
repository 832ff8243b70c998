/*
 * Data holder for an activity message, with sender and recipient ids, a type code, a timestamp
 * string and a nested message carrying a body, title, image and link. It has no logic: the
 * accessors read and write the fields directly. Every field is a reference type, so any value may
 * be null, including the nested message.
 */
package com.daltador.alive.common.entities;

public class ActivityMsgBean {

    /**
     * Kept as the raw string and never parsed into a date.
     */
    private String dateline;
    private Integer from;
    /**
     * A String id, separate from the Integer id inside the nested MsgDTO.
     */
    private String id;
    private MsgDTO msg;
    private Integer to;
    private Integer type;

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public Integer getFrom() {
        return from;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MsgDTO getMsg() {
        return msg;
    }

    public void setMsg(MsgDTO msg) {
        this.msg = msg;
    }

    public Integer getTo() {
        return to;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * The message content; its own id is an Integer, while the enclosing bean's id is a String.
     */
    public static class MsgDTO {

        private String body;
        private Integer id;
        private String imgUrl;
        private String linkUrl;
        private String title;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
