/*
 * Holds one response made of a return code, a message and a list of entries. Each entry carries
 * room and stream fields plus a nested user record. Values go in only through the setters and come
 * back unchanged through the getters, with no checks or conversions. getMsg and getRet override
 * the supertype's methods and answer from the msg and ret fields declared in this class.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class ActiveValueModule extends ErrorModule
{
    // 错误信息
    private String msg;

    /**
     * Return code handed back by getRet; it stays 0 until setRet is called, so a 0 can mean either
     * a real code of 0 or that nothing was set.
     */
    private int ret;

    /**
     * Stays null, not an empty list, until setList runs, so callers must check for null before
     * iterating. setList stores the reference it is given, so later changes to that list show
     * through getList.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /* 设置错误信息 */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /* 设置返回码 */
    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * One entry of the list. Every field starts at Java's default (null, 0 or false) and changes
     * only through its own setter; no field is computed from another.
     */
    public static class ListBean {
        private UserBean user;

        private boolean is_follow;

        private boolean is_talent;

        /**
         * roomid is a long while uid and heats are ints, so a room id above Integer.MAX_VALUE fits
         * here but a user id of that size would not.
         */
        private long roomid;

        private String title;

        private int uid;

        private int heats;

        private String online__str;

        private String cover;

        private String play_flv;

        private String lang;

        public String getCover() {
            return cover;
        }

        public int getHeats() {
            return heats;
        }

        public String getLang() {
            return lang;
        }

        public String getOnline__str() {
            return online__str;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public long getRoomid() {
            return roomid;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The boolean getters put the is prefix in front of the field name, so the field is_follow
         * is read through isIs_follow and is_talent through isIs_talent.
         */
        public boolean isIs_follow() {
            return is_follow;
        }

        public boolean isIs_talent() {
            return is_talent;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setHeats(int heats) {
            this.heats = heats;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public void setIs_talent(boolean is_talent) {
            this.is_talent = is_talent;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setOnline__str(String online__str) {
            this.online__str = online__str;
        }

        public void setPlay_flv(String play_flv) {
            this.play_flv = play_flv;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Nested user record reached through getUser. It is null for any entry whose setUser was
         * never called.
         */
        public static class UserBean {
            private int uid;

            private String nickname;

            private String avatar;

            /**
             * Plain int with no range check; whatever value is set is returned as is.
             */
            private int gender;

            private int age;

            private String flag;

            private String flag_circle;

            public int getAge() {
                return age;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getFlag() {
                return flag;
            }

            public String getFlag_circle() {
                return flag_circle;
            }

            public int getGender() {
                return gender;
            }

            public String getNickname() {
                return nickname;
            }

            public int getUid() {
                return uid;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setFlag_circle(String flag_circle) {
                this.flag_circle = flag_circle;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }
    }
}
