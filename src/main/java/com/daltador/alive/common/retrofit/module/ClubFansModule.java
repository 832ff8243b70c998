/*
 * Holds a response for a club's fan list: a status code and message that override ErrorModule's
 * accessors, and a list of ListBean fans. Each ListBean also implements IClubUser, so code written
 * against that interface can read age, avatar, nickname, gender, flag_circle, uid and a family
 * join date from a fan entry. The other fields are reachable only through the concrete ListBean
 * type.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.entities.UserGradeInfo;
import com.daltador.alive.common.retrofit.module_interface.IClubUser;

import java.util.List;

/**
 * @Describe：搜索家族的粉丝列表 实体
 */
public class ClubFansModule extends ErrorModule {

    private String msg;
    private int ret;
    /**
     * Null until setList runs; getList hands back this same reference, so edits through it change
     * this module's list.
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


    public static class ListBean implements IClubUser{

        private int age;
        private String avatar;
        private boolean beautiful;
        private String city;
        private boolean excellent;
        private String flag_circle;
        private int gender;
        /**
         * Grade details as a UserGradeInfo; null unless setGrade is called, and not reachable
         * through IClubUser.
         */
        private UserGradeInfo grade;
        private int lastver;
        private String nickname;
        private int parent_uid;
        private String province;
        private String sign;
        private long sum_credits;
        private int sum_fans;
        private int sum_follow;
        /**
         * Declared long, so gold totals above the int limit fit; the applicant UserBean in
         * ClubApplysModule stores a field of the same name as int.
         */
        private long sum_gold;
        private int uid;
        private int uidx;

        @Override
        public int getAge() {
            return age;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        /**
         * No field backs this value and no setter exists for it: it returns null for every fan, so
         * IClubUser callers must handle a null join date.
         */
        @Override
        public String getFamily_dateline() {
            return null;
        }

        public String getCity() {
            return city;
        }

        @Override
        public String getFlag_circle() {
            return flag_circle;
        }

        /**
         * Returns the stored int unchanged; the class defines no meaning for its values and does
         * no range check.
         */
        @Override
        public int getGender() {
            return gender;
        }

        public UserGradeInfo getGrade() {
            return grade;
        }

        public int getLastver() {
            return lastver;
        }

        @Override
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

        public long getSum_gold() {
            return sum_gold;
        }

        /**
         * The uid exposed through IClubUser; uidx is a separate field and is not part of the
         * interface.
         */
        @Override
        public int getUid() {
            return uid;
        }

        public int getUidx() {
            return uidx;
        }

        /**
         * Both flags default to false and are not reachable through IClubUser.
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

        public void setGrade(UserGradeInfo grade) {
            this.grade = grade;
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

        public void setSum_gold(long sum_gold) {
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
