/*
 * Holds a list of ListBean user records, each with counters, flags, location text and an optional
 * nested GradeBean. Unlike the other result classes, it extends EmptyModule and declares no ret or
 * msg fields of its own. All members are plain stored values with getters and setters, and nothing
 * is computed or validated.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Any status fields come from EmptyModule, since this class adds only the list.
 */
public class UserBlockListModule extends EmptyModule {
    /**
     * Returned as stored by getList, and null until setList runs.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Primitive fields default to 0 or false when unset, so a uid or counter of 0 looks the same
     * as one never supplied.
     */
    public static class ListBean {

        private int uid;
        /**
         * Field names use underscores, and their accessors keep them, as in getParent_uid and
         * isIs_authenticate. Renaming a field means renaming its accessors to keep the pair
         * consistent.
         */
        private int parent_uid;
        private String nickname;
        private String avatar;
        private int gender;
        private boolean is_authenticate;
        /**
         * The sum_ counters are ints stored as given, with no range or sign checks.
         */
        private int sum_follow;
        private int sum_gold;
        private int sum_fans;
        private int sum_credits;
        private int sum_moment;
        private boolean excellent;
        private boolean beautiful;
        private String province;
        /**
         * Stored as an int separate from uid, and nothing ties the two together.
         */
        private int uidx;
        private String city;
        private int age;
        private String flag;
        /**
         * Null until setGrade runs, so callers must check it before reading level data.
         */
        private GradeBean grade;
        /**
         * A long, unlike the int counters, and only stored and returned.
         */
        private long lastver;

        public int getUid() {
            return uid;
        }

        public int getSum_follow() {
            return sum_follow;
        }

        public void setSum_follow(int sum_follow) {
            this.sum_follow = sum_follow;
        }

        public int getSum_gold() {
            return sum_gold;
        }

        public void setSum_gold(int sum_gold) {
            this.sum_gold = sum_gold;
        }

        public int getSum_fans() {
            return sum_fans;
        }

        public void setSum_fans(int sum_fans) {
            this.sum_fans = sum_fans;
        }

        public int getSum_credits() {
            return sum_credits;
        }

        public void setSum_credits(int sum_credits) {
            this.sum_credits = sum_credits;
        }

        public int getSum_moment() {
            return sum_moment;
        }

        public void setSum_moment(int sum_moment) {
            this.sum_moment = sum_moment;
        }

        public boolean isExcellent() {
            return excellent;
        }

        public void setExcellent(boolean excellent) {
            this.excellent = excellent;
        }

        public boolean isBeautiful() {
            return beautiful;
        }

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getUidx() {
            return uidx;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        public long getLastver() {
            return lastver;
        }

        public void setLastver(long lastver) {
            this.lastver = lastver;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public boolean isIs_authenticate() {
            return is_authenticate;
        }

        public void setIs_authenticate(boolean is_authenticate) {
            this.is_authenticate = is_authenticate;
        }

        /**
         * Nested as static, so instances can be created without an enclosing ListBean.
         */
        public static class GradeBean {

            private int id;
            private String name;
            private int lv;
            private String color;
            /**
             * exp, upgrade and next are longs held independently. No relation between them is
             * enforced or computed here.
             */
            private long exp;
            private long upgrade;
            private long next;
            private String image;
            /**
             * Stored as a double and not derived from exp, upgrade or next, so it can disagree
             * with them if the setters are given inconsistent values.
             */
            private double progress;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getLv() {
                return lv;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public long getExp() {
                return exp;
            }

            public void setExp(long exp) {
                this.exp = exp;
            }

            public long getUpgrade() {
                return upgrade;
            }

            public void setUpgrade(long upgrade) {
                this.upgrade = upgrade;
            }

            public long getNext() {
                return next;
            }

            public void setNext(long next) {
                this.next = next;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public double getProgress() {
                return progress;
            }

            public void setProgress(double progress) {
                this.progress = progress;
            }
        }
    }
}
