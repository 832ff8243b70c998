/*
 * Carries a list of envelope grab records. Each ListBean holds the record's id, uid, time,
 * nickname and avatar, plus a nested UserRedpacketRobbedBean with its own gold, uid, avatar and
 * nickname. Every member is a plain accessor, and getMsg and getRet override ErrorModule's so the
 * status is read through that shared type.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserEnvelopesGrabListModule extends ErrorModule {

    private String msg;
    private int ret;
    /**
     * The list is null until set, so callers check it before iterating.
     */
    private List<ListBean> list;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int id;
        private int uid;
        private String dateline;
        private String nickname;
        private String avatar;
        /**
         * The nested record is a separate object that may be null. Its uid, avatar and nickname
         * are fields apart from the ListBean's own, so the two can hold different users.
         */
        private UserRedpacketRobbedBean user_redpacket_robbed;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getDateline() {
            return dateline;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public UserRedpacketRobbedBean getUser_redpacket_robbed() {
            return user_redpacket_robbed;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUser_redpacket_robbed(UserRedpacketRobbedBean user_redpacket_robbed) {
            this.user_redpacket_robbed = user_redpacket_robbed;
        }

        public static class UserRedpacketRobbedBean {

            /**
             * gold is an int, and the outer record has no amount of its own, so any sum across
             * records must be done by the caller.
             */
            private int gold;
            private int uid;
            private String avatar;
            private String nickname;

            public int getGold() {
                return gold;
            }

            public int getUid() {
                return uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
