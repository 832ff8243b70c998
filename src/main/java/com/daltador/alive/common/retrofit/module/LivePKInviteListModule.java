/*
 * Holds a response with a result code, a message and a list of ListBean entries. Each entry is
 * also a MultiItemEntity from the com.chad.library adapter package, so it can report a row type to
 * a multi-type list adapter. Each ListBean carries a LivePKGradeBean, exposed through IUserDan
 * with a nested PKGradeBean exposed through IDan, and a UserBean that nests a ParentFamilyBean and
 * a GradeBean. The only logic is getItemType, which maps the entry's id to a type number. Every
 * other member stores and returns values unchanged, with Java defaults (0, false, null) for
 * anything never set.
 */
package com.daltador.alive.common.retrofit.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.retrofit.module_interface.IDan;
import com.daltador.alive.common.retrofit.module_interface.IUserDan;

import java.util.List;

public class LivePKInviteListModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Null until setList is called; getList and setList pass the same List reference through, so
     * changes a caller makes to that list after setList show up in later getList calls.
     */
    private List<ListBean> list;

    /**
     * Overrides the ErrorModule accessor, so code holding the supertype reads this response's own
     * ret field.
     */
    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Setters store values as given with no range check; a negative ret or an empty msg is kept
     * unchanged.
     */
    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the invite list. Its id both identifies the entry and decides the row type in
     * getItemType, so an entry whose id is -2 or -1 gets a different view type from every other
     * entry.
     */
    public static class ListBean implements MultiItemEntity {

        private int anchorLevel;
        /**
         * A long, so values above 2,147,483,647 fit here, whereas int fields such as heats and
         * online cannot hold them.
         */
        private long coinWater;
        private int heats;
        private int online;
        private String cover;
        /**
         * Null until set. The grade object carries its own uid, which is stored separately from
         * this entry's uid and from user.uid.
         */
        private LivePKGradeBean live_pk_grade;
        /**
         * is_mike_invite and is_mike_begin are separate flags; setting one leaves the other as it
         * was, so any state that combines them must be kept by the caller.
         */
        private boolean is_mike_invite;
        /**
         * play_flv and play_hls are independent strings; neither is derived from the other, so a
         * row may hold one, both or neither.
         */
        private String play_flv;
        private String lang;
        private String play_hls;
        /**
         * A float, so large values lose precision after about seven significant digits; it is not
         * computed from rating or any other field.
         */
        private float creditsFloat;
        private int rating;
        private int robot_count;
        private long roomid;
        private UserBean user;
        /**
         * Reads 0 when never set, which getItemType maps to type 3 like any other ordinary id.
         */
        private int id;
        /**
         * Returned as stored; getItemType ignores it, so types 1 and 2 are chosen by id alone.
         */
        private String text;
        /**
         * Kept apart from user.uid and live_pk_grade.uid; no setter copies one into the others.
         */
        private int uid;
        private boolean is_mike_begin;
        /**
         * Only stored: setting it triggers nothing in this class and is just returned by
         * isNeed_refresh.
         */
        private boolean need_refresh;

        public int getAnchorLevel() {
            return anchorLevel;
        }

        public void setAnchorLevel(int anchorLevel) {
            this.anchorLevel = anchorLevel;
        }

        public long getCoinWater() {
            return coinWater;
        }

        public void setCoinWater(long coinWater) {
            this.coinWater = coinWater;
        }

        public int getHeats() {
            return heats;
        }

        public void setHeats(int heats) {
            this.heats = heats;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public LivePKGradeBean getLive_pk_grade() {
            return live_pk_grade;
        }

        /**
         * Stores the reference as passed, so later changes made to that object show through
         * getLive_pk_grade.
         */
        public void setLive_pk_grade(LivePKGradeBean live_pk_grade) {
            this.live_pk_grade = live_pk_grade;
        }

        /**
         * Boolean fields with an is_ prefix read through isIs_... accessors that follow the field
         * names as they stand; renaming a field means keeping these accessor names in step with
         * the code that calls them.
         */
        public boolean isIs_mike_invite() {
            return is_mike_invite;
        }

        public void setIs_mike_invite(boolean is_mike_invite) {
            this.is_mike_invite = is_mike_invite;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public void setPlay_flv(String play_flv) {
            this.play_flv = play_flv;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getPlay_hls() {
            return play_hls;
        }

        public void setPlay_hls(String play_hls) {
            this.play_hls = play_hls;
        }

        public float getCreditsFloat() {
            return creditsFloat;
        }

        public void setCreditsFloat(float creditsFloat) {
            this.creditsFloat = creditsFloat;
        }

        public int getRating() {
            return rating;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public int getRobot_count() {
            return robot_count;
        }

        public void setRobot_count(int robot_count) {
            this.robot_count = robot_count;
        }

        public long getRoomid() {
            return roomid;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public boolean isIs_mike_begin() {
            return is_mike_begin;
        }

        public void setIs_mike_begin(boolean is_mike_begin) {
            this.is_mike_begin = is_mike_begin;
        }

        public boolean isNeed_refresh() {
            return need_refresh;
        }

        public void setNeed_refresh(boolean need_refresh) {
            this.need_refresh = need_refresh;
        }

        // The special ids -2 and -1 get their own item types; every other entry is type 3
        @Override
        public int getItemType() {
            // Checks run in order: id -2 gives 1, id -1 gives 2, and any other value, such as 0, 5
            // or -3, falls through to 3. The returned number is what MultiItemEntity reports to
            // the adapter when it picks a layout for the row.
            if (id == -2)
                return 1;
            if (id == -1)
                return 2;

            return 3;
        }

        /**
         * Per-entry PK record exposed through IUserDan; the getters for score, uid, victory and
         * pk_grade override that interface, while the setters are not overrides.
         */
        public static class LivePKGradeBean implements IUserDan {

            /**
             * score is a long and victory an int; neither is derived from pk_grade, so the three
             * can be set in any order.
             */
            private long score;
            private int uid;
            private int victory;
            private PKGradeBean pk_grade;

            @Override
            public long getScore() {
                return score;
            }

            @Override
            public int getUid() {
                return uid;
            }

            @Override
            public int getVictory() {
                return victory;
            }

            public void setScore(long score) {
                this.score = score;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setVictory(int victory) {
                this.victory = victory;
            }

            /**
             * Returns the nested grade as its concrete PKGradeBean type; null until setPk_grade is
             * called.
             */
            @Override
            public PKGradeBean getPk_grade() {
                return pk_grade;
            }

            public void setPk_grade(PKGradeBean pk_grade) {
                this.pk_grade = pk_grade;
            }

            /**
             * Grade detail exposed through IDan: each of its ten getters is an interface override,
             * and none of the setters is. The fields are independent; for example, color is not
             * built from color_from and color_to.
             */
            public static class PKGradeBean implements IDan {

                private int lv;
                private int sub_lv;
                /**
                 * Stored next to star without changing it; star keeps whatever value was set,
                 * whatever this flag holds.
                 */
                private boolean is_star_digital;
                private int star;
                /**
                 * This id belongs to the grade and is separate from ListBean.id, so it plays no
                 * part in getItemType.
                 */
                private int id;
                private String image;
                private String name;
                private String color;
                private String color_from;
                private String color_to;

                @Override
                public int getLv() {
                    return lv;
                }

                /**
                 * sub_lv sits beside lv and is never combined with it; code that wants a combined
                 * level must read both.
                 */
                @Override
                public int getSub_lv() {
                    return sub_lv;
                }

                @Override
                public boolean isIs_star_digital() {
                    return is_star_digital;
                }

                @Override
                public int getStar() {
                    return star;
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
                public String getName() {
                    return name;
                }

                @Override
                public String getColor() {
                    return color;
                }

                @Override
                public String getColor_from() {
                    return color_from;
                }

                @Override
                public String getColor_to() {
                    return color_to;
                }

                public void setLv(int lv) {
                    this.lv = lv;
                }

                public void setSub_lv(int sub_lv) {
                    this.sub_lv = sub_lv;
                }

                public void setIs_star_digital(boolean is_star_digital) {
                    this.is_star_digital = is_star_digital;
                }

                public void setStar(int star) {
                    this.star = star;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setColor_from(String color_from) {
                    this.color_from = color_from;
                }

                public void setColor_to(String color_to) {
                    this.color_to = color_to;
                }
            }
        }

        /**
         * Profile of the entry's owner, nesting a GradeBean and a ParentFamilyBean. Both stay null
         * until set, so readers must check them before dereferencing.
         */
        public static class UserBean {

            private GradeBean grade;
            private String sign;
            /**
             * parent_uid is a separate int from parent_family.uid; setting one never updates the
             * other.
             */
            private int parent_uid;
            private int age;
            private String country;
            private String city;
            private String province;
            /**
             * flag and flag_circle are two separate strings; neither is built from the other or
             * from country.
             */
            private String flag_circle;
            private String flag;
            private int uid;
            private String family_truename;
            private int family_time;
            /**
             * uid and uidx are two separate ints; neither is computed from the other.
             */
            private int uidx;
            /**
             * family_time is an int and family_dateline a String; they are held side by side with
             * no conversion between them.
             */
            private String family_dateline;
            private int gender;
            private int family_gender;
            private String nickname;
            private String avatar;
            /**
             * beautiful and excellent are independent booleans that read false when never set.
             */
            private boolean beautiful;
            private String culture;
            private boolean excellent;
            private int family_credits;
            /**
             * A long field with no logic attached; nothing here compares or updates it.
             */
            private long lastver;
            /**
             * nationality, country and culture are separate strings, and no link between them is
             * enforced.
             */
            private String nationality;
            private ParentFamilyBean parent_family;
            /**
             * A stored total, not summed from family_credits or any other field here.
             */
            private int sum_credits;

            public GradeBean getGrade() {
                return grade;
            }

            public void setGrade(GradeBean grade) {
                this.grade = grade;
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

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getFlag_circle() {
                return flag_circle;
            }

            public void setFlag_circle(String flag_circle) {
                this.flag_circle = flag_circle;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getFamily_truename() {
                return family_truename;
            }

            public void setFamily_truename(String family_truename) {
                this.family_truename = family_truename;
            }

            public int getFamily_time() {
                return family_time;
            }

            public void setFamily_time(int family_time) {
                this.family_time = family_time;
            }

            public int getUidx() {
                return uidx;
            }

            public void setUidx(int uidx) {
                this.uidx = uidx;
            }

            public String getFamily_dateline() {
                return family_dateline;
            }

            public void setFamily_dateline(String family_dateline) {
                this.family_dateline = family_dateline;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getFamily_gender() {
                return family_gender;
            }

            public void setFamily_gender(int family_gender) {
                this.family_gender = family_gender;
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

            public boolean isBeautiful() {
                return beautiful;
            }

            public void setBeautiful(boolean beautiful) {
                this.beautiful = beautiful;
            }

            public String getCulture() {
                return culture;
            }

            public void setCulture(String culture) {
                this.culture = culture;
            }

            public boolean isExcellent() {
                return excellent;
            }

            public void setExcellent(boolean excellent) {
                this.excellent = excellent;
            }

            public int getFamily_credits() {
                return family_credits;
            }

            public void setFamily_credits(int family_credits) {
                this.family_credits = family_credits;
            }

            public long getLastver() {
                return lastver;
            }

            public void setLastver(long lastver) {
                this.lastver = lastver;
            }

            public String getNationality() {
                return nationality;
            }

            public void setNationality(String nationality) {
                this.nationality = nationality;
            }

            public ParentFamilyBean getParent_family() {
                return parent_family;
            }

            public void setParent_family(ParentFamilyBean parent_family) {
                this.parent_family = parent_family;
            }

            public int getSum_credits() {
                return sum_credits;
            }

            public void setSum_credits(int sum_credits) {
                this.sum_credits = sum_credits;
            }

            /**
             * Holder for the owner's parent family. Its id, idx and uid are three separate ints,
             * none derived from another, and is_follow reads through isIs_follow.
             */
            public static class ParentFamilyBean {

                private String avatar;
                private int id;
                private int idx;
                private boolean is_follow;
                private int level;
                private String name;
                private String notice;
                /**
                 * Stored as a raw int; no constant or check here restricts which values it may
                 * take.
                 */
                private int status;
                private int sum_fans;
                private int sum_live;
                private int uid;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getIdx() {
                    return idx;
                }

                public void setIdx(int idx) {
                    this.idx = idx;
                }

                public boolean isIs_follow() {
                    return is_follow;
                }

                public void setIs_follow(boolean is_follow) {
                    this.is_follow = is_follow;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNotice() {
                    return notice;
                }

                public void setNotice(String notice) {
                    this.notice = notice;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getSum_fans() {
                    return sum_fans;
                }

                public void setSum_fans(int sum_fans) {
                    this.sum_fans = sum_fans;
                }

                public int getSum_live() {
                    return sum_live;
                }

                public void setSum_live(int sum_live) {
                    this.sum_live = sum_live;
                }

                public int getUid() {
                    return uid;
                }

                /**
                 * Stored as given; this uid is independent of UserBean.uid and parent_uid.
                 */
                public void setUid(int uid) {
                    this.uid = uid;
                }
            }

            /**
             * Level record for the owner. It shares most field names with LiveRankListModule's
             * GradeBean but is a separate class that implements no interface and stores progress
             * as a double, so the two types cannot be used in place of each other.
             */
            public static class GradeBean {

                private int lv;
                /**
                 * exp, next and upgrade are longs, so values above 2,147,483,647 fit here, unlike
                 * lv and id.
                 */
                private long exp;
                private long next;
                private String image;
                private String name;
                private String color;
                private int id;
                /**
                 * Stored as given, not computed from exp, next or upgrade; exp 40 with next 100
                 * does not set it to 0.4 unless the caller does so.
                 */
                private double progress;
                private long upgrade;

                public int getLv() {
                    return lv;
                }

                public void setLv(int lv) {
                    this.lv = lv;
                }

                public long getExp() {
                    return exp;
                }

                public void setExp(long exp) {
                    this.exp = exp;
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

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public double getProgress() {
                    return progress;
                }

                public void setProgress(double progress) {
                    this.progress = progress;
                }

                public long getUpgrade() {
                    return upgrade;
                }

                public void setUpgrade(long upgrade) {
                    this.upgrade = upgrade;
                }
            }
        }
    }
}
