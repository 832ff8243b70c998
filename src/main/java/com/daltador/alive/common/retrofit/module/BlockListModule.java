/*
 * Extends EmptyModule with a list of user profile records; each record carries identity numbers,
 * profile text, boolean badges, running totals, a UserSetting object and a nested grade. The
 * nested GradeBean implements IUserGrade, so a record's grade can be passed to any code written
 * against that interface while the rest of the record is reached through its own getters. Every
 * accessor only reads or writes its field, with no validation, copying or derived values, so a
 * missing list, grade or setting stays null and missing numbers stay 0 or false.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

import java.util.List;

public class BlockListModule extends EmptyModule {


    /**
     * The list reference is stored and returned as given, so changes made through the list from
     * getList are seen by every holder of this object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int age;
        private String avatar;
        private boolean beautiful;
        private String city;
        private boolean excellent;
        private String flag;
        private int gender;
        /**
         * Typed as GradeBean rather than IUserGrade so all its setters stay reachable; getGrade
         * can still be used wherever an IUserGrade is expected.
         */
        private GradeBean grade;
        private boolean is_authenticate;
        /**
         * lastver is a long unlike the other counters, so values beyond the int range fit here;
         * callers copying it into an int would truncate it.
         */
        private long lastver;
        private String nickname;
        private int parent_uid;
        private String province;
        /**
         * Holds a reference to a UserSetting object from the entities package; setSetting stores
         * the given object itself, so later changes to it show through getSetting.
         */
        private UserSetting setting;
        /**
         * The sum_ totals are stored as delivered and never recomputed here, so they are only as
         * current as the data that filled them.
         */
        private int sum_credits;
        private int sum_fans;
        private int sum_follow;
        private int sum_gold;
        private int sum_moment;
        /**
         * uid and uidx are independent ints; neither setter updates the other.
         */
        private int uid;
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

        public String getFlag() {
            return flag;
        }

        public int getGender() {
            return gender;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public long getLastver() {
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

        public UserSetting getSetting() {
            return setting;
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

        /**
         * Boolean getters use the is-prefix, so the field is_authenticate becomes
         * isIs_authenticate; all three boolean getters return false when unset.
         */
        public boolean isBeautiful() {
            return beautiful;
        }

        public boolean isExcellent() {
            return excellent;
        }

        public boolean isIs_authenticate() {
            return is_authenticate;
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

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        public void setIs_authenticate(boolean is_authenticate) {
            this.is_authenticate = is_authenticate;
        }

        public void setLastver(long lastver) {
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

        public void setSetting(UserSetting setting) {
            this.setting = setting;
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

        public static class GradeBean implements IUserGrade {
            /**
             * The color fields are plain strings with no format check here, so whatever text the
             * response holds is passed on to callers unchanged.
             */
            private String bg_color_from;
            private String bg_color_to;
            private String border_color;
            private String color;
            /**
             * exp, next and upgrade are longs while lv and ranking are ints; nothing here relates
             * exp to next or upgrade or computes progress from them.
             */
            private long exp;
            private int id;
            private String image;
            private int lv;
            private String name;
            private long next;
            /**
             * progress is stored as a float exactly as delivered rather than derived from exp and
             * next, so it can disagree with them if one is set without the other.
             */
            private float progress;
            private int ranking;
            private String ranking_bg;
            private String ranking_ico;
            private long upgrade;

            /**
             * Each overriding getter returns its field directly, so interface users see null
             * strings and zero numbers when the response left them out.
             */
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
             * setLv is reachable through an IUserGrade reference; changing lv does not touch exp,
             * next, progress or any other field.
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
