/*
 * Holds one response for a list of applications: a status code and message that override the
 * accessors inherited from ErrorModule, plus a list of ListBean entries. Each entry carries an
 * applicant's details and a nested UserBean profile. Every member is a plain field with a getter
 * and setter, and no method here computes, checks or copies anything, so each value is exactly
 * what was last assigned.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * @Describe：查看申请列表 实体
 */
public class ClubApplysModule extends ErrorModule {

    /**
     * Kept in this class and read by the overriding getMsg, so a caller holding this object
     * through an ErrorModule reference gets this value; null until setMsg runs.
     */
    private String msg;
    /**
     * Read by the overriding getRet, so ErrorModule-typed callers see this field; 0 until setRet
     * runs.
     */
    private int ret;

    /**
     * Null until setList runs, so a caller must not assume an empty list when nothing was
     * assigned.
     */
    private List<ListBean> list;

    /**
     * Returns the stored reference itself, not a copy; adding or removing through it changes this
     * module's list.
     */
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
     * One application entry. Its gender and uid sit beside a nested user whose gender and uid are
     * separate fields, and nothing here keeps the two pairs equal.
     */
    public static class ListBean {

        /**
         * Kept as text exactly as assigned; no parsing into a date happens in this class.
         */
        private String dateline;
        private int gender;
        /**
         * id and uid are separate ints with no link enforced between them; both are 0 when never
         * set.
         */
        private int id;
        private String truename;
        private int uid;

        /**
         * Null until setUser is called, so reading the applicant's profile needs a null check
         * first.
         */
        private UserBean user;

        public String getDateline() {
            return dateline;
        }

        public int getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public String getTruename() {
            return truename;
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

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Profile snapshot of the applicant. Numeric fields start at 0 and strings at null, so an
         * unset value cannot be told apart from a real zero or a missing string by this class
         * alone.
         */
        public static class UserBean {

            private int age;
            private String avatar;
            private boolean beautiful;
            private String city;
            private boolean excellent;
            private String flag_circle;
            private int gender;
            private int lastver;
            private String nickname;
            private int parent_uid;
            private String province;
            private String sign;
            /**
             * Declared long, so a credit total above 2,147,483,647 still fits, unlike the int
             * counters that follow.
             */
            private long sum_credits;
            private int sum_fans;
            private int sum_follow;
            /**
             * Held as int, so a value beyond 2,147,483,647 cannot be stored here; ClubFansModule
             * keeps a field of the same name as long.
             */
            private int sum_gold;
            private int uid;
            /**
             * uid and uidx are two independent ints; nothing here derives one from the other.
             */
            private int uidx;

            public int getAge() {
                return age;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCity() {
                return city;
            }

            public String getFlag_circle() {
                return flag_circle;
            }

            public int getGender() {
                return gender;
            }

            public int getLastver() {
                return lastver;
            }

            public String getNickname() {
                return nickname;
            }

            public int getParent_uid() {
                return parent_uid;
            }

            public String getProvince() {
                return province;
            }

            public String getSign() {
                return sign;
            }

            public long getSum_credits() {
                return sum_credits;
            }

            public int getSum_fans() {
                return sum_fans;
            }

            public int getSum_follow() {
                return sum_follow;
            }

            public int getSum_gold() {
                return sum_gold;
            }

            public int getUid() {
                return uid;
            }

            public int getUidx() {
                return uidx;
            }

            /**
             * Returns false when never set, since boolean fields default to false; isExcellent
             * behaves the same way.
             */
            public boolean isBeautiful() {
                return beautiful;
            }

            public boolean isExcellent() {
                return excellent;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBeautiful(boolean beautiful) {
                this.beautiful = beautiful;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setExcellent(boolean excellent) {
                this.excellent = excellent;
            }

            public void setFlag_circle(String flag_circle) {
                this.flag_circle = flag_circle;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setLastver(int lastver) {
                this.lastver = lastver;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setParent_uid(int parent_uid) {
                this.parent_uid = parent_uid;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setSum_credits(long sum_credits) {
                this.sum_credits = sum_credits;
            }

            public void setSum_fans(int sum_fans) {
                this.sum_fans = sum_fans;
            }

            public void setSum_follow(int sum_follow) {
                this.sum_follow = sum_follow;
            }

            public void setSum_gold(int sum_gold) {
                this.sum_gold = sum_gold;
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
