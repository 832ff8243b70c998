/*
 * Holds a status code and message, whose getters override the ErrorModule accessors, and a list of
 * ListBean records. Each ListBean pairs an id and a dateline string with a nested CommendBean (id,
 * image, name) and a nested UserBean profile. Every member is a plain getter or setter. Nothing
 * validates, copies or derives values, so null lists or beans pass straight through to callers.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class CommendToListModule extends ErrorModule {

    private String msg;
    private int ret;
    /**
     * Null until setList is called. setList stores the caller's list object itself, so later edits
     * to that list are visible here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Both nested beans are null if never set, so check getCommend() and getUser() for null before
     * reaching their fields.
     */
    public static class ListBean {

        private CommendBean commend;
        /**
         * Kept as a raw string with no parsing here, so its format is whatever the setter
         * received.
         */
        private String dateline;
        private int id;
        private UserBean user;

        public CommendBean getCommend() {
            return commend;
        }

        public String getDateline() {
            return dateline;
        }

        public int getId() {
            return id;
        }

        public UserBean getUser() {
            return user;
        }

        public void setCommend(CommendBean commend) {
            this.commend = commend;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class CommendBean {

            private int id;
            private String image;
            private String name;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * A separate, smaller class than the UserBean nested in ClubStreamersModule. The two are
         * not interchangeable even though several field names match, and only this one has
         * is_authenticate.
         */
        public static class UserBean {

            private int age;
            private String avatar;
            private String flag;
            private String flag_circle;
            private int gender;
            private boolean is_authenticate;
            private String nickname;
            private int uid;
            private int uidx;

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

            public int getUidx() {
                return uidx;
            }

            /**
             * The boolean getter prefix is added to the field's own is_ prefix, giving this exact
             * name. The value defaults to false when unset.
             */
            public boolean isIs_authenticate() {
                return is_authenticate;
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

            public void setIs_authenticate(boolean is_authenticate) {
                this.is_authenticate = is_authenticate;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUidx(int uidx) {
                this.uidx = uidx;
            }
        }
    }
}
