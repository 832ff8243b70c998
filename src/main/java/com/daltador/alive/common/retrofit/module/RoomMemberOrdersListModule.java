/*
 * Holds a status code, a message and a list of ListBean rows. Each row gives uid, gold, party_id,
 * dateline and id, plus a nested UserBean with its own uid and nickname. The classes only store
 * values; nothing here checks that a row's uid and its user's uid agree.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class RoomMemberOrdersListModule extends ErrorModule{

    private int ret;
    private String msg;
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

    public static class ListBean {

        private int uid;
        /**
         * gold is a long, unlike the int ids, so values past the int range stay intact.
         */
        private long gold;
        private int party_id;
        /**
         * dateline is kept as a String, with no parsing into a time type.
         */
        private String dateline;
        private UserBean user;
        private int id;

        public String getDateline() {
            return dateline;
        }

        public long getGold() {
            return gold;
        }

        public int getId() {
            return id;
        }

        public int getParty_id() {
            return party_id;
        }

        public int getUid() {
            return uid;
        }

        public UserBean getUser() {
            return user;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParty_id(int party_id) {
            this.party_id = party_id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Nested user record; getUser returns null for a row until setUser is called or the field
         * is filled.
         */
        public static class UserBean {

            private int uid;
            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public int getUid() {
                return uid;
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
