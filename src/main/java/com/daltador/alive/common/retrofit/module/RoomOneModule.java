/*
 * Holds a status code, a message and one InfoBean describing a room. InfoBean stores an int id and
 * a long roomid, an int online beside a String online__str, and strings for cover, flag_circle,
 * bulletin and title. The class does no conversion between the numeric and string forms. All
 * values move only through plain getters and setters.
 */
package com.daltador.alive.common.retrofit.module;

public class RoomOneModule extends ErrorModule {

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
        private String cover;
        private String flag_circle;
        private int id;
        /**
         * tag_id is a plain int; this class maps it to nothing.
         */
        private int tag_id;
        private String bulletin;
        private String title;
        /**
         * roomid is a long while id is an int, so the two hold different ranges and neither is
         * derived from the other here.
         */
        private long roomid;
        private int online;
        /**
         * The double underscore in online__str is part of the name, repeated in its getter and
         * setter. online__str is not computed from online.
         */
        private String online__str;

        public String getBulletin() {
            return bulletin;
        }

        public String getCover() {
            return cover;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public int getId() {
            return id;
        }

        public int getOnline() {
            return online;
        }

        public String getOnline__str() {
            return online__str;
        }

        public long getRoomid() {
            return roomid;
        }

        public int getTag_id() {
            return tag_id;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }

        public void setBulletin(String bulletin) {
            this.bulletin = bulletin;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setOnline__str(String online__str) {
            this.online__str = online__str;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
