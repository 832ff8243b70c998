/*
 * Holds a club streamer listing: a status code and message, whose getters override those inherited
 * from ErrorModule, plus a list of ListBean entries. Each ListBean carries one streamer's room and
 * playback fields and may hold a nested UserBean. That UserBean in turn nests a FamilyBean and a
 * GradeBean. ListBean is the only class here that implements IClubUser. Its getAvatar is the only
 * method with logic: it prefers the nested user's avatar and falls back to the room cover. All
 * other members are plain getters and setters with no validation, copying or shared state.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.module_interface.IClubUser;

import java.util.List;

/**
 * getMsg and getRet override methods declared on ErrorModule or above it, so callers holding an
 * ErrorModule reference read the msg and ret values stored here. Before setMsg or setRet runs,
 * they return null and 0.
 */
public class ClubStreamersModule extends ErrorModule {

    private String msg;
    private int ret;
    /**
     * Null until setList is called, so check for null before iterating the result of getList.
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

    /**
     * Plain assignment with no copy: the caller's list object itself is kept, so later changes to
     * that list show through getList.
     */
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
     * One streamer entry. As an IClubUser it answers age, gender, nickname, uid, flag_circle and
     * family_dateline from its own top-level fields, not from the nested user, even though
     * UserBean declares fields with the same names. Only the avatar consults the nested user.
     */
    public static class ListBean implements IClubUser{

        /**
         * Numeric fields left unset stay at Java defaults (0 for int and long, false for boolean),
         * so a zero here cannot be told apart from a value that was never set.
         */
        private int age;
        private String begin_dateline;
        private int clubId;
        private String cover;
        private int distance;
        private String family_dateline;
        private String flag_circle;
        private int gender;
        private int heats;
        private int home_displayorder;
        /**
         * is_open and is_rank_all default to false when no setter has run.
         */
        private boolean is_open;
        private boolean is_rank_all;
        private String nickname;
        private int online;
        /**
         * online__str keeps a double underscore, so any name-based mapping depends on that exact
         * spelling. Nothing here converts between it and the int online field.
         */
        private String online__str;
        /**
         * The four stream address strings are independent fields; nothing here checks that any of
         * them is set or that they agree with one another.
         */
        private String play_flv;
        private String play_hls;
        private String play_rtmp;
        private String push_rtmp;
        private int rating;
        /**
         * roomid and sum_minute are long, unlike the int ids around them. Narrowing either to int
         * would wrap any value above 2147483647 to a negative number.
         */
        private long roomid;
        private long sum_minute;
        private String title;
        private int uid;
        /**
         * Nested profile; null when never set, in which case getAvatar falls back to cover.
         */
        private UserBean user;
        private String welcome;

        @Override
        public int getAge() {
            return age;
        }

        /**
         * Worked cases: with user null and cover "a.png" the result is "a.png". With a user whose
         * avatar is null the result is null, because the test looks only at whether user is null,
         * not at the avatar itself, so cover is not consulted.
         */
        @Override
        public String getAvatar() {
            return user!=null?user.getAvatar():cover;
        }

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public int getClubId() {
            return clubId;
        }

        public String getCover() {
            return cover;
        }

        public int getDistance() {
            return distance;
        }

        /**
         * Returns this entry's own family_dateline rather than user.getFamily_dateline(), so the
         * two values can differ when the nested user carries another one.
         */
        @Override
        public String getFamily_dateline() {
            return family_dateline;
        }

        @Override
        public String getFlag_circle() {
            return flag_circle;
        }

        @Override
        public int getGender() {
            return gender;
        }

        public int getHeats() {
            return heats;
        }

        public int getHome_displayorder() {
            return home_displayorder;
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        public int getOnline() {
            return online;
        }

        public String getOnline__str() {
            return online__str;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public String getPlay_hls() {
            return play_hls;
        }

        public String getPlay_rtmp() {
            return play_rtmp;
        }

        public String getPush_rtmp() {
            return push_rtmp;
        }

        public int getRating() {
            return rating;
        }

        public long getRoomid() {
            return roomid;
        }

        public long getSum_minute() {
            return sum_minute;
        }

        public String getTitle() {
            return title;
        }

        /**
         * uid here is the entry's own field. UserBean also has uid and uidx, and nothing in this
         * class checks that they agree.
         */
        @Override
        public int getUid() {
            return uid;
        }

        public UserBean getUser() {
            return user;
        }

        public String getWelcome() {
            return welcome;
        }

        /**
         * Boolean getters follow the field name literally, giving isIs_open and isIs_rank_all. Any
         * code or mapper that looks these up by bean-property name needs this exact spelling.
         */
        public boolean isIs_open() {
            return is_open;
        }

        public boolean isIs_rank_all() {
            return is_rank_all;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBegin_dateline(String begin_dateline) {
            this.begin_dateline = begin_dateline;
        }

        public void setClubId(int clubId) {
            this.clubId = clubId;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setFamily_dateline(String family_dateline) {
            this.family_dateline = family_dateline;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHeats(int heats) {
            this.heats = heats;
        }

        public void setHome_displayorder(int home_displayorder) {
            this.home_displayorder = home_displayorder;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }

        public void setIs_rank_all(boolean is_rank_all) {
            this.is_rank_all = is_rank_all;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setOnline__str(String online__str) {
            this.online__str = online__str;
        }

        public void setPlay_flv(String play_flv) {
            this.play_flv = play_flv;
        }

        public void setPlay_hls(String play_hls) {
            this.play_hls = play_hls;
        }

        public void setPlay_rtmp(String play_rtmp) {
            this.play_rtmp = play_rtmp;
        }

        public void setPush_rtmp(String push_rtmp) {
            this.push_rtmp = push_rtmp;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        public void setSum_minute(long sum_minute) {
            this.sum_minute = sum_minute;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * Setting user to null makes getAvatar switch to cover on its next call, since the avatar
         * is worked out on every call and not cached.
         */
        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setWelcome(String welcome) {
            this.welcome = welcome;
        }

        /**
         * Profile nested inside a streamer entry, with its own nested FamilyBean and GradeBean.
         * Its getters are not part of IClubUser; only its avatar is reached through
         * ListBean.getAvatar.
         */
        public static class UserBean {

            private int age;
            private String avatar;
            private boolean beautiful;
            private String city;
            private String country;
            private String culture;
            private boolean excellent;
            /**
             * family and grade stay null unless set, so a chain such as getFamily().getLevel()
             * needs a null check first.
             */
            private FamilyBean family;
            /**
             * family_credits and sum_credits are long, while the other counters in this class are
             * int.
             */
            private long family_credits;
            private String family_dateline;
            private int family_gender;
            private int family_time;
            private String family_truename;
            private String flag;
            private String flag_circle;
            private int gender;
            private GradeBean grade;
            private int lastver;
            private String nickname;
            private int parent_uid;
            private String province;
            private String sign;
            private long sum_credits;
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

            public String getCountry() {
                return country;
            }

            public String getCulture() {
                return culture;
            }

            public FamilyBean getFamily() {
                return family;
            }

            public long getFamily_credits() {
                return family_credits;
            }

            public String getFamily_dateline() {
                return family_dateline;
            }

            public int getFamily_gender() {
                return family_gender;
            }

            public int getFamily_time() {
                return family_time;
            }

            public String getFamily_truename() {
                return family_truename;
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

            public void setAge(int age) {
                this.age = age;
            }

            /**
             * Whatever is stored here, null included, is what ListBean.getAvatar returns whenever
             * this UserBean is attached.
             */
            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBeautiful(boolean beautiful) {
                this.beautiful = beautiful;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setCulture(String culture) {
                this.culture = culture;
            }

            public void setExcellent(boolean excellent) {
                this.excellent = excellent;
            }

            public void setFamily(FamilyBean family) {
                this.family = family;
            }

            public void setFamily_credits(long family_credits) {
                this.family_credits = family_credits;
            }

            public void setFamily_dateline(String family_dateline) {
                this.family_dateline = family_dateline;
            }

            public void setFamily_gender(int family_gender) {
                this.family_gender = family_gender;
            }

            public void setFamily_time(int family_time) {
                this.family_time = family_time;
            }

            public void setFamily_truename(String family_truename) {
                this.family_truename = family_truename;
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

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUidx(int uidx) {
                this.uidx = uidx;
            }

            /**
             * Four int fields, each reading 0 until set.
             */
            public static class FamilyBean {

                private int id;
                private int idx;
                private int level;
                private int uid;

                public int getId() {
                    return id;
                }

                public int getIdx() {
                    return idx;
                }

                public int getLevel() {
                    return level;
                }

                public int getUid() {
                    return uid;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIdx(int idx) {
                    this.idx = idx;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }
            }

            /**
             * Grade details: exp, next and upgrade are long, progress is a double, and lv and id
             * are int. No method here relates these numbers to one another, so any derived value
             * must be computed by the caller.
             */
            public static class GradeBean {

                private String color;
                private long exp;
                private int id;
                private String image;
                private int lv;
                private String name;
                private long next;
                private double progress;
                private long upgrade;

                public String getColor() {
                    return color;
                }

                public long getExp() {
                    return exp;
                }

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public int getLv() {
                    return lv;
                }

                public String getName() {
                    return name;
                }

                public long getNext() {
                    return next;
                }

                public double getProgress() {
                    return progress;
                }

                public long getUpgrade() {
                    return upgrade;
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
                 * Stored as given with no range check, so values below 0 or above any expected
                 * bound pass through unchanged.
                 */
                public void setProgress(double progress) {
                    this.progress = progress;
                }

                public void setUpgrade(long upgrade) {
                    this.upgrade = upgrade;
                }
            }
        }
    }
}
