/*
 * Holds a response of status code, message and a list of ListBean records, each a flat profile
 * snapshot with counters, flags, location strings and two icon lists. Every accessor reads or
 * writes one field directly with no validation. Until set, int counters read 0, strings and lists
 * read null, and booleans read false. getRet and getMsg override ErrorModule, so callers holding
 * the ErrorModule type read this class's own code and message. Lists are returned by reference,
 * not copied.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserVisitorModule extends ErrorModule {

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

    /**
     * A single record. Field order in the class has no effect on behaviour, and each getter
     * returns exactly what the matching setter last stored.
     */
    public static class ListBean {

        private int uid;
        private String avatar;
        private String nickname;
        /**
         * age, gender and role_id are plain ints with no range check, so a negative or
         * out-of-range value passes through unchanged.
         */
        private int age;
        private int lastver;
        /**
         * lastvisit and visit_dateline are separate strings; nothing here keeps them consistent or
         * parses either one.
         */
        private String lastvisit;
        private int gender;
        private int role_id;
        private int parent_uid;
        private String nationality;
        /**
         * The sum_ counters are int, so any value above 2,147,483,647 cannot be held. A caller
         * that adds to one, for example 2,147,483,647 + 1, wraps to -2,147,483,648.
         */
        private int sum_follow;
        private int sum_fans;
        private int sum_friend;
        private int sum_moment;
        /**
         * Primitive booleans cannot represent a missing value: an unset flag reads as false, the
         * same as an explicit false.
         */
        private boolean is_authenticate;
        private boolean is_follow;
        private String visit_dateline;
        private boolean beautiful;
        private boolean excellent;
        private String flag;
        private String flag_circle;
        /**
         * uidx is held independently of uid; no code here derives one from the other.
         */
        private int uidx;
        /**
         * sum_credits and sum_gold are int, while UserWealthModule.DataBean holds gold and credits
         * as long. Moving a long value into these fields needs a narrowing cast, which drops the
         * high bits.
         */
        private int sum_credits;
        private int sum_gold;
        private String city;
        private int sum_commend;
        /**
         * ico_list and ico_outside_list are separate lists of strings, and either may be null. The
         * getters hand back the stored list, so edits by a caller change this record.
         */
        private List<String> ico_list;
        private List<String> ico_outside_list;
        private String province;

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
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

        public List<String> getIco_list() {
            return ico_list;
        }

        public List<String> getIco_outside_list() {
            return ico_outside_list;
        }

        public int getLastver() {
            return lastver;
        }

        public String getLastvisit() {
            return lastvisit;
        }

        public String getNationality() {
            return nationality;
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

        public int getRole_id() {
            return role_id;
        }

        public int getSum_commend() {
            return sum_commend;
        }

        public int getSum_credits() {
            return sum_credits;
        }

        public int getSum_fans() {
            return sum_fans;
        }

        public int getSum_follow() {
            return sum_follow;
        }

        public int getSum_friend() {
            return sum_friend;
        }

        public int getSum_gold() {
            return sum_gold;
        }

        public int getSum_moment() {
            return sum_moment;
        }

        public int getUid() {
            return uid;
        }

        public int getUidx() {
            return uidx;
        }

        public String getVisit_dateline() {
            return visit_dateline;
        }

        public boolean isBeautiful() {
            return beautiful;
        }

        public boolean isExcellent() {
            return excellent;
        }

        /**
         * Boolean getters add an is prefix to fields whose names already start with is_, giving
         * isIs_authenticate and isIs_follow. Renaming them changes the property names that
         * accessor-based tools derive.
         */
        public boolean isIs_authenticate() {
            return is_authenticate;
        }

        public boolean isIs_follow() {
            return is_follow;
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

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setIco_list(List<String> ico_list) {
            this.ico_list = ico_list;
        }

        public void setIco_outside_list(List<String> ico_outside_list) {
            this.ico_outside_list = ico_outside_list;
        }

        public void setIs_authenticate(boolean is_authenticate) {
            this.is_authenticate = is_authenticate;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public void setLastver(int lastver) {
            this.lastver = lastver;
        }

        public void setLastvisit(String lastvisit) {
            this.lastvisit = lastvisit;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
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

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public void setSum_commend(int sum_commend) {
            this.sum_commend = sum_commend;
        }

        public void setSum_credits(int sum_credits) {
            this.sum_credits = sum_credits;
        }

        public void setSum_fans(int sum_fans) {
            this.sum_fans = sum_fans;
        }

        public void setSum_follow(int sum_follow) {
            this.sum_follow = sum_follow;
        }

        public void setSum_friend(int sum_friend) {
            this.sum_friend = sum_friend;
        }

        public void setSum_gold(int sum_gold) {
            this.sum_gold = sum_gold;
        }

        public void setSum_moment(int sum_moment) {
            this.sum_moment = sum_moment;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public void setVisit_dateline(String visit_dateline) {
            this.visit_dateline = visit_dateline;
        }
    }
}
