/*
 * Holds a response with a result code, a message and one InfoBean, which nests a UserBean. The
 * three types form a plain tree of getters and setters with no logic, checks or shared state.
 * getRet and getMsg override the supertype ErrorModule's accessors, so code typed against
 * ErrorModule reads the code and message stored here. Nothing is derived: each getter returns what
 * its setter last stored, or the Java default (0, false, null) if that setter was never called.
 */
package com.daltador.alive.common.retrofit.module;

public class LiveOneModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Stays null until setInfo is called, so a caller reading getInfo().getUser() must check both
     * levels for null.
     */
    private InfoBean info;

    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String cover;
        private boolean is_play;
        private String play_flv;
        private String lang;
        /**
         * Kept as text only; no number field here feeds it or is fed from it, so it is returned
         * exactly as stored.
         */
        private String online__str;
        private UserBean user;
        /**
         * A long, unlike the int uid fields, so room ids above 2,147,483,647 fit here but would
         * not fit in uid.
         */
        private long roomid;
        private String title;
        private boolean is_talent;
        /**
         * Independent of user.uid: setting one never changes the other, so the two can disagree if
         * they are filled separately.
         */
        private int uid;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        /**
         * Accessor names follow the field names as they stand, so this boolean reads through
         * isIs_play rather than isPlay.
         */
        public boolean isIs_play() {
            return is_play;
        }

        public void setIs_play(boolean is_play) {
            this.is_play = is_play;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public void setPlay_flv(String play_flv) {
            this.play_flv = play_flv;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getOnline__str() {
            return online__str;
        }

        public void setOnline__str(String online__str) {
            this.online__str = online__str;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public long getRoomid() {
            return roomid;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isIs_talent() {
            return is_talent;
        }

        public void setIs_talent(boolean is_talent) {
            this.is_talent = is_talent;
        }

        /**
         * Profile owned by one InfoBean through its user field; it only stores values, and its int
         * fields read 0 when never set.
         */
        public static class UserBean {
            private int uid;
            private String nickname;
            private int gender;
            private int age;
            private String avatar;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
