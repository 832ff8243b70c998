/*
 * Holds one response made of a summary record and a list of entry records, each of which carries a
 * nested user record. The outer class adds `info` and `list` next to its own `msg` and `ret`, and
 * it exposes `msg` and `ret` through overrides of `ErrorModule`'s getters. Every nested type is a
 * plain static class with one private field per value and a public getter and setter for each. No
 * method validates, copies or derives anything. A field keeps the Java default (0, false or null)
 * until its setter is called.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Because `getMsg` and `getRet` are overridden, code that holds this object as an `ErrorModule`
 * reads the `msg` and `ret` stored in this class, not any state kept by the superclass.
 */
public class DistributionChildInfoModule extends ErrorModule {

    /**
     * Stays null until `setInfo` is called, so callers must check it before reading nested values.
     */
    private InfoBean info;
    private String msg;
    private int ret;
    /**
     * A null list (never set) and an empty list are two separate states, and no method here turns
     * one into the other.
     */
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Returns this class's own `msg` field, so a caller typed as `ErrorModule` still gets the
     * value set through `setMsg` here.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns this class's `ret`, which is 0 when `setRet` was never called, so a missing value
     * and an explicit 0 look the same.
     */
    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Returns the stored reference itself, not a copy, so adding to or removing from the returned
     * list changes this module's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so it can be created without an enclosing module. It has the same
     * fields as the summary types in `DistributionInfoModule` and `DistributionListModule`, but it
     * is a separate type, and values move between them only field by field.
     */
    public static class InfoBean {

        private int sum_invite;
        private int child_sum_invite;
        private String dateline;
        /**
         * The credit totals are `long`, so they hold values past the `int` limit of 2,147,483,647
         * without wrapping.
         */
        private long parent_child_sum_credits;
        private long child_sum_credits;
        private int uid;
        private long sum_credits;
        private long parent_sum_credits;
        /**
         * A reference field with no default, so `getCode` returns null until a code is set.
         */
        private String code;
        /**
         * `float` keeps about 7 significant digits. For example, 123456.78 is stored as
         * 123456.78125, so exact decimal amounts are not kept.
         */
        private float sum_fee;
        /**
         * Null unless `setUser` is called. The getter hands back the same instance, so edits
         * through it change this record.
         */
        private UserBean user;

        public int getSum_invite() {
            return sum_invite;
        }

        public void setSum_invite(int sum_invite) {
            this.sum_invite = sum_invite;
        }

        public int getChild_sum_invite() {
            return child_sum_invite;
        }

        public void setChild_sum_invite(int child_sum_invite) {
            this.child_sum_invite = child_sum_invite;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public long getParent_child_sum_credits() {
            return parent_child_sum_credits;
        }

        public void setParent_child_sum_credits(long parent_child_sum_credits) {
            this.parent_child_sum_credits = parent_child_sum_credits;
        }

        public long getChild_sum_credits() {
            return child_sum_credits;
        }

        public void setChild_sum_credits(long child_sum_credits) {
            this.child_sum_credits = child_sum_credits;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public long getSum_credits() {
            return sum_credits;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }

        public long getParent_sum_credits() {
            return parent_sum_credits;
        }

        public void setParent_sum_credits(long parent_sum_credits) {
            this.parent_sum_credits = parent_sum_credits;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public float getSum_fee() {
            return sum_fee;
        }

        public void setSum_fee(float sum_fee) {
            this.sum_fee = sum_fee;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * The same field set as `UserBeanX` below, but a distinct class, so one cannot be assigned
         * to the other.
         */
        public static class UserBean {

            private int age;
            private String city;
            private int uid;
            private String avatar;
            private int uidx;
            /**
             * `lastver` is `long` in both nested user types of this file, while the user types in
             * the other two modules declare it `int`.
             */
            private long lastver;
            private String province;
            private String sign;
            private int parent_uid;
            /**
             * Primitive booleans default to false and use `is`-prefixed getters, so an absent
             * value reads as false rather than unknown.
             */
            private boolean beautiful;
            private boolean excellent;
            private long sum_gold;
            private int sum_fans;
            private String nickname;
            private int sum_follow;
            /**
             * Kept as a raw `int` with no range check, so any integer passes through `setGender`
             * unchanged.
             */
            private int gender;
            private long sum_credits;

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getUidx() {
                return uidx;
            }

            public void setUidx(int uidx) {
                this.uidx = uidx;
            }

            public long getLastver() {
                return lastver;
            }

            public void setLastver(long lastver) {
                this.lastver = lastver;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public int getParent_uid() {
                return parent_uid;
            }

            public void setParent_uid(int parent_uid) {
                this.parent_uid = parent_uid;
            }

            public boolean isBeautiful() {
                return beautiful;
            }

            public void setBeautiful(boolean beautiful) {
                this.beautiful = beautiful;
            }

            public boolean isExcellent() {
                return excellent;
            }

            public void setExcellent(boolean excellent) {
                this.excellent = excellent;
            }

            public long getSum_gold() {
                return sum_gold;
            }

            public void setSum_gold(long sum_gold) {
                this.sum_gold = sum_gold;
            }

            public int getSum_fans() {
                return sum_fans;
            }

            public void setSum_fans(int sum_fans) {
                this.sum_fans = sum_fans;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getSum_follow() {
                return sum_follow;
            }

            public void setSum_follow(int sum_follow) {
                this.sum_follow = sum_follow;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public long getSum_credits() {
                return sum_credits;
            }

            public void setSum_credits(long sum_credits) {
                this.sum_credits = sum_credits;
            }
        }
    }

    /**
     * One entry of `list`. It carries its own `id`, `uid` and `parent_uid` next to a nested user
     * record, and nothing here checks that `uid` agrees with `user.uid`.
     */
    public static class ListBean {

        /**
         * `credits` is `long` like the summary totals, so large per-entry values do not overflow.
         */
        private long credits;
        private String dateline;
        /**
         * `fee` has the same `float` precision limit as `InfoBean.sum_fee`.
         */
        private float fee;
        private int uid;
        private int parent_uid;
        private int id;
        /**
         * Typed as `UserBeanX`, not `InfoBean.UserBean`, so entry users and the summary user are
         * different classes even though their fields match.
         */
        private UserBeanX user;

        public long getCredits() {
            return credits;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public float getFee() {
            return fee;
        }

        public void setFee(float fee) {
            this.fee = fee;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getParent_uid() {
            return parent_uid;
        }

        public void setParent_uid(int parent_uid) {
            this.parent_uid = parent_uid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public UserBeanX getUser() {
            return user;
        }

        public void setUser(UserBeanX user) {
            this.user = user;
        }

        /**
         * Its fields and accessors match `InfoBean.UserBean` name for name and type for type. Code
         * that handles both must be written once per type or copy the values across.
         */
        public static class UserBeanX {

            private int age;
            private String city;
            private int uid;
            private String avatar;
            private int uidx;
            /**
             * `long`, matching `InfoBean.UserBean.lastver` in this file.
             */
            private long lastver;
            private String province;
            private String sign;
            private int parent_uid;
            private boolean beautiful;
            private boolean excellent;
            private long sum_gold;
            private int sum_fans;
            private String nickname;
            private int sum_follow;
            private int gender;
            private long sum_credits;

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getUidx() {
                return uidx;
            }

            public void setUidx(int uidx) {
                this.uidx = uidx;
            }

            public long getLastver() {
                return lastver;
            }

            public void setLastver(long lastver) {
                this.lastver = lastver;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public int getParent_uid() {
                return parent_uid;
            }

            public void setParent_uid(int parent_uid) {
                this.parent_uid = parent_uid;
            }

            public boolean isBeautiful() {
                return beautiful;
            }

            public void setBeautiful(boolean beautiful) {
                this.beautiful = beautiful;
            }

            public boolean isExcellent() {
                return excellent;
            }

            public void setExcellent(boolean excellent) {
                this.excellent = excellent;
            }

            public long getSum_gold() {
                return sum_gold;
            }

            public void setSum_gold(long sum_gold) {
                this.sum_gold = sum_gold;
            }

            public int getSum_fans() {
                return sum_fans;
            }

            public void setSum_fans(int sum_fans) {
                this.sum_fans = sum_fans;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getSum_follow() {
                return sum_follow;
            }

            public void setSum_follow(int sum_follow) {
                this.sum_follow = sum_follow;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public long getSum_credits() {
                return sum_credits;
            }

            public void setSum_credits(long sum_credits) {
                this.sum_credits = sum_credits;
            }
        }
    }
}
