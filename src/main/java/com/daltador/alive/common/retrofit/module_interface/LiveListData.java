/*
 * Holds one record as a mutable bean with a private field, a getter and a setter per property,
 * plus nested static bean types for a user (which itself nests certification and family types) and
 * for the elements of a list. Nothing here computes or validates anything: each setter stores its
 * argument as given and each getter returns the stored value or reference. A caller that mutates a
 * returned list or nested object therefore changes this instance too. Only the implicit no-arg
 * constructor exists, so a new instance has every int and long at 0, every boolean false and every
 * String, list and nested object null until its setter runs. No call order is required.
 */
package com.daltador.alive.common.retrofit.module_interface;

import java.util.List;

public class LiveListData {

    /**
     * No field is final or initialised, so each keeps its Java default until its setter is called,
     * and a getter on an unset field returns that default.
     */
    private String title;
    private String redpacket_image;
    /**
     * Stored as a plain int with no range check; any value, negative included, is kept and
     * returned unchanged.
     */
    private int type;

    private String cover;
    private int anchorLevel;
    private String live_title;
    private int distance;
    /**
     * Flags default to false, so an unset flag cannot be told apart from one explicitly set to
     * false.
     */
    private boolean is_open;
    private boolean is_talent;
    private String begin_dateline;
    private String notice;
    private String welcome;
    private String party_url;
    private String party_name;
    private int rating;
    /**
     * roomid is a long while uid below is an int, so a value above 2147483647 fits here but could
     * not be held in uid.
     */
    private long roomid;
    private int uid;
    private int cycleType;
    /**
     * online and online__str are independent fields; setting one never updates the other, and
     * nothing in this class keeps them in step.
     */
    private int online;
    private int person;
    private String online__str;
    private int home_displayorder;
    private boolean is_follow;
    private boolean is_play;
    private String play_hls;
    private String play_rtmp;
    private String play_flv;
    private String push_rtmp;
    private boolean responsibility;
    /**
     * Stays null until setUser_lucky_bag_list is called, so callers check for null before
     * iterating; an empty list and an unset list are different states.
     */
    private List<LuckyBagSampleInfo> user_lucky_bag_list;
    private String lang;
    private String lt_ico;
    private String lb_ico;

    /**
     * Null until setUser runs, so a chained call such as getUser().getNickname() on an unset
     * instance throws NullPointerException.
     */
    private UserBean user;

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public String getBegin_dateline() {
        return begin_dateline;
    }

    public String getCover() {
        return cover;
    }

    public int getCycleType() {
        return cycleType;
    }

    public int getDistance() {
        return distance;
    }

    public int getHome_displayorder() {
        return home_displayorder;
    }

    public String getLang() {
        return lang;
    }

    public String getLb_ico() {
        return lb_ico;
    }

    public String getLive_title() {
        return live_title;
    }

    public String getLt_ico() {
        return lt_ico;
    }

    public String getNotice() {
        return notice;
    }

    public int getOnline() {
        return online;
    }

    public String getOnline__str() {
        return online__str;
    }

    public String getParty_name() {
        return party_name;
    }

    public String getParty_url() {
        return party_url;
    }

    public int getPerson() {
        return person;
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

    public String getRedpacket_image() {
        return redpacket_image;
    }

    public long getRoomid() {
        return roomid;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object.
     */
    public List<LuckyBagSampleInfo> getUser_lucky_bag_list() {
        return user_lucky_bag_list;
    }

    public String getWelcome() {
        return welcome;
    }

    /**
     * Boolean getters put the is prefix before the full field name, which gives isIs_follow for
     * the field is_follow.
     */
    public boolean isIs_follow() {
        return is_follow;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public boolean isIs_play() {
        return is_play;
    }

    public boolean isIs_talent() {
        return is_talent;
    }

    public boolean isResponsibility() {
        return responsibility;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setBegin_dateline(String begin_dateline) {
        this.begin_dateline = begin_dateline;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCycleType(int cycleType) {
        this.cycleType = cycleType;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setHome_displayorder(int home_displayorder) {
        this.home_displayorder = home_displayorder;
    }

    /**
     * Each boolean setter simply overwrites the flag; there is no toggle, so flipping a flag means
     * reading it first and passing the negation.
     */
    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    public void setIs_play(boolean is_play) {
        this.is_play = is_play;
    }

    public void setIs_talent(boolean is_talent) {
        this.is_talent = is_talent;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLb_ico(String lb_ico) {
        this.lb_ico = lb_ico;
    }

    public void setLive_title(String live_title) {
        this.live_title = live_title;
    }

    public void setLt_ico(String lt_ico) {
        this.lt_ico = lt_ico;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setOnline__str(String online__str) {
        this.online__str = online__str;
    }

    public void setParty_name(String party_name) {
        this.party_name = party_name;
    }

    public void setParty_url(String party_url) {
        this.party_url = party_url;
    }

    public void setPerson(int person) {
        this.person = person;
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

    public void setRedpacket_image(String redpacket_image) {
        this.redpacket_image = redpacket_image;
    }

    public void setResponsibility(boolean responsibility) {
        this.responsibility = responsibility;
    }

    /**
     * Takes a long to match the field; passing an int widens without loss.
     */
    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Replaces the nested user as a whole and accepts null, after which getUser returns null
     * again.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * through getUser_lucky_bag_list.
     */
    public void setUser_lucky_bag_list(List<LuckyBagSampleInfo> user_lucky_bag_list) {
        this.user_lucky_bag_list = user_lucky_bag_list;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    /**
     * Static nested class, so it is built without a LiveListData instance and holds no reference
     * to one; its uid is a separate field from the outer uid and the two are never synchronised
     * here.
     */
    public static class UserBean {
        private int uid;
        private String nickname;
        private String avatar;
        private int age;
        private String sign;
        private int gender;
        /**
         * lastver and sum_credits are longs while the other numbers here are ints, so only these
         * two hold values past the int range.
         */
        private long lastver;
        private String province;
        private String city;
        private String culture;
        private String flag;
        private String flag_circle;
        private long sum_credits;
        private int uidx;
        /**
         * Both nested objects stay null until set, so reading getCertification().getStatus() on an
         * unset user throws NullPointerException.
         */
        private CertificationBean certification;
        private FamilyBean parent_family;
        /**
         * parent_uid is an independent int; nothing ties it to the uid inside parent_family.
         */
        private int parent_uid;
        /**
         * Defaults to false like every boolean field, and the getter returns the field directly.
         */
        private boolean beautiful;
        private boolean excellent;

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public CertificationBean getCertification() {
            return certification;
        }

        public String getCity() {
            return city;
        }

        public String getCulture() {
            return culture;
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

        public long getLastver() {
            return lastver;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * Returns the stored family object itself, so calling its setters changes the data seen
         * through this user.
         */
        public FamilyBean getParent_family() {
            return parent_family;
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

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
        }

        public void setCertification(CertificationBean certification) {
            this.certification = certification;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCulture(String culture) {
            this.culture = culture;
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

        public void setLastver(long lastver) {
            this.lastver = lastver;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setParent_family(FamilyBean parent_family) {
            this.parent_family = parent_family;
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
         * Holds two ints with no checks; setStatus accepts any int, so a caller that treats status
         * as a code checks the range itself.
         */
        public static class CertificationBean {
            private int uid;
            private int status;

            public int getStatus() {
                return status;
            }

            public int getUid() {
                return uid;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }

        /**
         * Nested inside UserBean, so outside code names it LiveListData.UserBean.FamilyBean; it is
         * static and carries no reference to a user.
         */
        public static class FamilyBean {
            private int uid;
            private int id;
            private String name;
            private int level;
            private String avatar;
            private String notice;
            private int status;
            private int sum_fans;
            private int sum_live;
            /**
             * idx and id are separate int fields with separate accessors; setting one leaves the
             * other unchanged.
             */
            private int idx;

            public String getAvatar() {
                return avatar;
            }

            public int getId() {
                return id;
            }

            public int getIdx() {
                return idx;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public String getNotice() {
                return notice;
            }

            public int getStatus() {
                return status;
            }

            public int getSum_fans() {
                return sum_fans;
            }

            public int getSum_live() {
                return sum_live;
            }

            public int getUid() {
                return uid;
            }


            /**
             * Stores the String as given, including null or an empty string, with no trimming.
             */
            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public void setName(String name) {
                this.name = name;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSum_fans(int sum_fans) {
                this.sum_fans = sum_fans;
            }

            public void setSum_live(int sum_live) {
                this.sum_live = sum_live;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }
    }

    /**
     * Element type of user_lucky_bag_list, nested directly in LiveListData and reached as
     * LiveListData.LuckyBagSampleInfo; it is static, so items can be created on their own.
     */
    public static class LuckyBagSampleInfo {

        /**
         * id is a long while live_uid and type are ints, so id alone holds values past 2147483647.
         */
        private long id;
        private int live_uid;
        private int type;

        public long getId() {
            return id;
        }

        public int getLive_uid() {
            return live_uid;
        }

        public int getType() {
            return type;
        }

        /**
         * Overwrites the id with no uniqueness check, so two items in the same list may end up
         * with equal ids.
         */
        public void setId(long id) {
            this.id = id;
        }

        public void setLive_uid(int live_uid) {
            this.live_uid = live_uid;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
