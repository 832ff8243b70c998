/*
 * Carries a list of user records, each ListBean holding profile text, counts and flags read and
 * written through plain accessors. getMsg and getRet override ErrorModule's so the status comes
 * through that shared type. Each record keeps two separate follow flags. isFollow starts true and
 * is changed only by setFollow, while is_follow starts false and is changed only by setIs_follow,
 * so nothing keeps them in step.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserFollowingModule extends ErrorModule {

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

        private int uid;
        private String nickname;
        private String avatar;
        private String sign;
        private int age;
        private String city;
        /**
         * flag and flag_circle are stored as separate strings with no link between them.
         */
        private String flag;
        private String flag_circle;
        private int gender;
        /**
         * lastver and uidx are plain ints stored as given; nothing here derives them.
         */
        private int lastver;
        private int parent_uid;
        private String province;
        /**
         * sum_credits and sum_gold are long while sum_fans and sum_follow are int, so only the
         * first two can exceed 2147483647.
         */
        private long sum_credits;
        private int sum_fans;
        private int sum_follow;
        private long sum_gold;
        private int uidx;

        /**
         * Unlike isFollow, these flags default to false when never set.
         */
        private boolean beautiful;
        private boolean excellent;
        /**
         * Starts true for every new record, so a record whose flag was never set still reports
         * isFollow() as true. This field is independent of is_follow.
         */
        private boolean isFollow = true;
        private boolean is_follow; //获取列表接口返回值


        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSign() {
            return sign;
        }

        public int getAge() {
            return age;
        }

        public String getCity() {
            return city;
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

        public int getLastver() {
            return lastver;
        }

        public int getParent_uid() {
            return parent_uid;
        }

        public String getProvince() {
            return province;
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

        public long getSum_gold() {
            return sum_gold;
        }

        public int getUidx() {
            return uidx;
        }

        public boolean isBeautiful() {
            return beautiful;
        }

        public boolean isExcellent() {
            return excellent;
        }

        /**
         * Returns isFollow, not is_follow; code that needs the other flag calls isIs_follow.
         */
        public boolean isFollow() {
            return isFollow;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setCity(String city) {
            this.city = city;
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

        public void setLastver(int lastver) {
            this.lastver = lastver;
        }

        public void setParent_uid(int parent_uid) {
            this.parent_uid = parent_uid;
        }

        public void setProvince(String province) {
            this.province = province;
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

        public void setSum_gold(long sum_gold) {
            this.sum_gold = sum_gold;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
        }

        public void setExcellent(boolean excellent) {
            this.excellent = excellent;
        }

        /**
         * This is the only way to change isFollow. It leaves is_follow untouched, so changing the
         * follow state here does not update the other flag.
         */
        public void setFollow(boolean follow) {
            isFollow = follow;
        }

        /**
         * Sets is_follow alone, and isFollow keeps its value; for example, it is still true after
         * setIs_follow(false) on a new record.
         */
        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }
    }
}
