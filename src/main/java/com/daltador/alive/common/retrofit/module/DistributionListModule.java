/*
 * Holds one response made of a list of summary-style records and the `msg` and `ret` values, which
 * it exposes through overrides of `ErrorModule`'s getters. Each list element carries one nested
 * user record. All members are plain private fields with matching getters and setters. Nothing is
 * validated or copied, and unset fields keep Java defaults.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Overriding `getMsg` and `getRet` makes code that holds this object as an `ErrorModule` read the
 * values stored here.
 */
public class DistributionListModule extends ErrorModule {

    private String msg;
    private int ret;
    /**
     * Null until `setList` is called, which is a different state from an empty list. Callers must
     * handle both.
     */
    private List<ListBean> list;

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * It is 0 when `setRet` was never called.
     */
    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this module.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Its fields match the `InfoBean` types of the other two modules, but it is a distinct class,
     * so values move between them only field by field.
     */
    public static class ListBean {

        private int sum_invite;
        private int child_sum_invite;
        private String dateline;
        private long parent_child_sum_credits;
        private long child_sum_credits;
        private int uid;
        private long sum_credits;
        private long parent_sum_credits;
        private String code;
        /**
         * `float` keeps about 7 significant digits, so for example 123456.78 becomes 123456.78125.
         */
        private float sum_fee;
        /**
         * Null unless `setUser` is called. The getter returns the stored instance, not a copy.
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
         * Differs from the other user types in its field types: `lastver` is `int`, while
         * `sum_fans` and `sum_follow` are `long`.
         */
        public static class UserBean {

            private int age;
            private String city;
            private int uid;
            private String avatar;
            private int uidx;
            /**
             * As an `int`, `lastver` holds at most 2,147,483,647, while the `long` field of the
             * same name in `DistributionChildInfoModule` holds more.
             */
            private int lastver;
            private String province;
            private String sign;
            private int parent_uid;
            private boolean beautiful;
            private boolean excellent;
            private long sum_gold;
            /**
             * `long` here but `int` in the other modules' user types, so copying this value there
             * needs an explicit cast, and values above 2,147,483,647 would wrap.
             */
            private long sum_fans;
            private String nickname;
            /**
             * Also `long`, with the same cast needed when copied into the `int` fields of the
             * other user types.
             */
            private long sum_follow;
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

            public int getLastver() {
                return lastver;
            }

            public void setLastver(int lastver) {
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

            /**
             * Returns `long`, so a caller that assigns it to an `int` must cast, and a value such
             * as 3,000,000,000 would become negative.
             */
            public long getSum_fans() {
                return sum_fans;
            }

            public void setSum_fans(long sum_fans) {
                this.sum_fans = sum_fans;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            /**
             * Returns `long` for the same reason as `getSum_fans`, and the same cast rule applies.
             */
            public long getSum_follow() {
                return sum_follow;
            }

            public void setSum_follow(long sum_follow) {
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
