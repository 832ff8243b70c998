/*
 * Holds a coin-record response: a status code and message overriding ErrorModule's accessors, a
 * TotalBean summary with a count and a sum, and a list of ListBean records. Each record holds
 * amounts in several units and a nested UserBean; the response also carries a loadType number.
 * Each member is a plain field with a getter and setter. The summary is stored apart from the
 * list, so nothing here keeps count equal to the list's size or sum equal to any total of its
 * entries.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class ClubGetCoinListModule extends ErrorModule {

    private String msg;
    private int ret;

    /**
     * Null until setTotal runs; read it only after a null check.
     */
    private TotalBean total;
    private List<ListBean> list;
    /**
     * Sits beside the response fields rather than in a nested bean; it stays 0 until setLoadType
     * runs, and no code in this class reads it.
     */
    private int loadType;

    public List<ListBean> getList() {
        return list;
    }

    public int getLoadType() {
        return loadType;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public TotalBean getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    /**
     * Both values are ints defaulting to 0, so sum can hold at most 2,147,483,647.
     */
    public static class TotalBean {

        private int count;
        private int sum;

        public int getCount() {
            return count;
        }

        public int getSum() {
            return sum;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }
    }

    public static class ListBean {

        /**
         * credits and gold are long while rmb and usd are double, so the money values carry binary
         * rounding; for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private long credits;
        private String dateline;
        private long gold;
        /**
         * Held as a String, so no numeric parsing or format check is applied here.
         */
        private String number;
        private double rmb;
        private int status;
        /**
         * A second user id stored apart from user.uid; nothing here ties the two together.
         */
        private int to_uid;
        private int type;
        private double usd;

        /**
         * Null until setUser runs, so read its fields only after a null check.
         */
        private UserBean user;

        public long getCredits() {
            return credits;
        }

        public String getDateline() {
            return dateline;
        }

        public long getGold() {
            return gold;
        }

        public String getNumber() {
            return number;
        }

        public double getRmb() {
            return rmb;
        }

        public int getStatus() {
            return status;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public int getType() {
            return type;
        }

        public double getUsd() {
            return usd;
        }

        public UserBean getUser() {
            return user;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setRmb(double rmb) {
            this.rmb = rmb;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTo_uid(int to_uid) {
            this.to_uid = to_uid;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUsd(double usd) {
            this.usd = usd;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * A separate nested class from the UserBean types in the other modules, with role_id, flag
         * and is_authenticate and without their counter fields. An instance cannot be passed where
         * another module's UserBean is expected.
         */
        public static class UserBean {

            private int age;
            private String avatar;
            private String family_dateline;
            private String flag;
            private String flag_circle;
            private int gender;
            private boolean is_authenticate;
            private String nickname;
            private int role_id;
            private int uid;
            private int uidx;

            public int getAge() {
                return age;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getFamily_dateline() {
                return family_dateline;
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

            public int getRole_id() {
                return role_id;
            }

            public int getUid() {
                return uid;
            }

            public int getUidx() {
                return uidx;
            }

            /**
             * Returns false when never set, since boolean fields default to false.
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

            public void setFamily_dateline(String family_dateline) {
                this.family_dateline = family_dateline;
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

            public void setRole_id(int role_id) {
                this.role_id = role_id;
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
