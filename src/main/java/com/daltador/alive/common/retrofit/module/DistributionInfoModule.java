/*
 * Holds one response made of a summary record, a `ShareSettingHelper.ShareSetting` value and the
 * `msg` and `ret` values, which it exposes through overrides of `ErrorModule`'s getters. The
 * summary type has its own nested user type. Every member is a private field with a plain getter
 * and setter, with no checks or copying. Fields left unset keep Java defaults: null for
 * references, 0 or false for primitives.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.ShareSettingHelper;

/**
 * Since `getMsg` and `getRet` are overridden, code that holds this object as an `ErrorModule` sees
 * the `msg` and `ret` stored in this class.
 */
public class DistributionInfoModule extends ErrorModule {

    private InfoBean info;
    private String msg;
    private int ret;
    /**
     * Typed with `ShareSettingHelper`'s nested `ShareSetting`. It stays null until `setSetting`
     * runs, and the getter returns that same instance.
     */
    private ShareSettingHelper.ShareSetting setting;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Returns this class's field, so callers using the `ErrorModule` type get what `setMsg` stored
     * here. It is null when never set.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * It is 0 when `setRet` was never called, so that case cannot be told apart from an explicit
     * 0.
     */
    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public ShareSettingHelper.ShareSetting getSetting() {
        return setting;
    }

    public void setSetting(ShareSettingHelper.ShareSetting setting) {
        this.setting = setting;
    }

    /**
     * The same fields as `DistributionChildInfoModule.InfoBean`, but a separate class, so objects
     * of one cannot be passed where the other is expected.
     */
    public static class InfoBean {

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
         * `float` keeps about 7 significant digits. For example, 123456.78 is stored as
         * 123456.78125.
         */
        private float sum_fee;
        /**
         * Null until `setUser` is called. The getter returns the stored instance, not a copy.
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
         * Differs from the user types in `DistributionChildInfoModule` in one field, `lastver`,
         * which is `int` here rather than `long`.
         */
        public static class UserBean {

            private int age;
            private String city;
            private int uid;
            private String avatar;
            private int uidx;
            /**
             * As an `int`, `lastver` holds at most 2,147,483,647. A value one higher cannot be
             * stored here, although the `long` field of the same name in
             * `DistributionChildInfoModule` can hold it.
             */
            private int lastver;
            private String province;
            private String sign;
            private int parent_uid;
            /**
             * Primitive booleans default to false, so a value that was never set reads as false.
             */
            private boolean beautiful;
            private boolean excellent;
            private long sum_gold;
            private int sum_fans;
            private String nickname;
            private int sum_follow;
            private int gender;
            /**
             * `long`, so the total does not wrap past the `int` limit, unlike `lastver` above.
             */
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
