/*
 * Holds a response listing users as ListBean entries, each with profile text, counters, icon lists
 * and a nested grade record. There is no logic: every getter returns its field as stored and every
 * setter overwrites it, so values are exactly what the parser or caller put in, and unset fields
 * stay at Java defaults (0, false or null). ret and msg are exposed by overriding ErrorModule's
 * getters. The grade is kept as the concrete GradeBean, which can also be handed to any code that
 * accepts IUserGrade.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

import java.util.List;

public class LiveAdminListModule extends ErrorModule{
    private int ret;
    private String msg;
    /**
     * Null until set; getList returns this same reference, so changes a caller makes to the
     * returned list are seen here too.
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

    /**
     * One user entry. Ids, counters and codes are plain ints with no range checks, so zero or
     * negative values pass through unchanged.
     */
    public static class ListBean {
        /**
         * Three separate int ids are kept side by side; none is derived from another, and each
         * reads 0 when never set.
         */
        private int parent_uid;
        private int uidx;
        private int uid;
        private String nickname;
        private String avatar;
        private int age;
        private int region;
        private String city;
        private String province;
        private int gender;
        /**
         * Kept as raw text; nothing here parses it into a time value.
         */
        private String lastvisit;
        private String flag;
        private String flag_circle;
        /**
         * Booleans default to false, so an entry that never had them set reads as false rather
         * than unknown.
         */
        private boolean is_follow;
        /**
         * Counters are independent ints; none is recalculated from the others or from any other
         * field of the entry.
         */
        private int sum_follow;
        private int sum_fans;
        private int sum_gold;
        private int sum_credits;
        private int sum_commend;
        private int sum_friend;
        private int sum_moment;
        /**
         * Held as the concrete GradeBean; getGrade returns it with that type, and callers can
         * still pass it wherever an IUserGrade is expected.
         */
        private GradeBean grade;
        /**
         * Icon lists are stored by reference as given; a null list stays null, and the getters
         * return the same object that was set.
         */
        private List<String> ico_list;
        private List<String> ico_outside_list;
        private boolean is_authenticate;
        private int role_id;
        private boolean excellent;
        private boolean beautiful;
        /**
         * Stored as an int with no comparison or check anywhere in this class.
         */
        private int lastver;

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

        public GradeBean getGrade() {
            return grade;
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

        public String getNickname() {
            return nickname;
        }

        public int getParent_uid() {
            return parent_uid;
        }

        public String getProvince() {
            return province;
        }

        public int getRegion() {
            return region;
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

        public boolean isBeautiful() {
            return beautiful;
        }

        public boolean isExcellent() {
            return excellent;
        }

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

        public void setGrade(GradeBean grade) {
            this.grade = grade;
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

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setParent_uid(int parent_uid) {
            this.parent_uid = parent_uid;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegion(int region) {
            this.region = region;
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

        /**
         * Grade record behind IUserGrade. Of its setters only setLv is marked as an override, so
         * among the setters shown here only lv can be changed through an IUserGrade reference; the
         * rest need the concrete type.
         */
        public static class GradeBean implements IUserGrade {
            private int id;
            private String name;
            private String image;
            /**
             * Colour and ranking fields are plain strings, returned exactly as set with no parsing
             * or validation.
             */
            private String border_color;
            private String bg_color_from;
            private String bg_color_to;
            private String color;
            private String ranking_bg;
            private String ranking_ico;

            /**
             * lv and ranking are ints, while exp, next and upgrade are longs and so can hold
             * values beyond the int range.
             */
            private int lv;
            private long exp;
            private long next;
            private long upgrade;
            /**
             * progress is stored as given, not computed from exp, next or upgrade, so updating
             * those fields leaves it unchanged.
             */
            private float progress;
            private int ranking;

            @Override
            public String getBg_color_from() {
                return bg_color_from;
            }

            @Override
            public String getBg_color_to() {
                return bg_color_to;
            }

            @Override
            public String getBorder_color() {
                return border_color;
            }

            @Override
            public String getColor() {
                return color;
            }

            @Override
            public long getExp() {
                return exp;
            }

            @Override
            public int getId() {
                return id;
            }

            @Override
            public String getImage() {
                return image;
            }

            @Override
            public int getLv() {
                return lv;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public long getNext() {
                return next;
            }

            @Override
            public float getProgress() {
                return progress;
            }

            @Override
            public int getRanking() {
                return ranking;
            }

            @Override
            public String getRanking_bg() {
                return ranking_bg;
            }

            @Override
            public String getRanking_ico() {
                return ranking_ico;
            }

            @Override
            public long getUpgrade() {
                return upgrade;
            }

            public void setBg_color_from(String bg_color_from) {
                this.bg_color_from = bg_color_from;
            }

            public void setBg_color_to(String bg_color_to) {
                this.bg_color_to = bg_color_to;
            }

            public void setBorder_color(String border_color) {
                this.border_color = border_color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setExp(long exp) {
                this.exp = exp;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * The only setter here declared by IUserGrade, which lets code holding the interface
             * type change the level.
             */
            @Override
            public void setLv(int lv) {
                this.lv = lv;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNext(long next) {
                this.next = next;
            }

            /**
             * Writes progress directly; nothing clamps it to a range or checks it against exp and
             * next.
             */
            public void setProgress(float progress) {
                this.progress = progress;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public void setRanking_bg(String ranking_bg) {
                this.ranking_bg = ranking_bg;
            }

            public void setRanking_ico(String ranking_ico) {
                this.ranking_ico = ranking_ico;
            }

            public void setUpgrade(long upgrade) {
                this.upgrade = upgrade;
            }
        }
    }
}
