/*
 * Holds a status code, a message and three nested parts. A CheckBean carries flags plus title and
 * cover values. A SelfBean describes a user and has its own nested config, grade, certification
 * and setting objects. The last part is a share setting typed by ShareSettingHelper. Every field
 * is private behind a plain getter and setter with no checks, so a value read back is exactly the
 * one last set, or the language default (0, false or null) if none was. getMsg and getRet override
 * the ErrorModule versions. No state is shared between instances and no call order is required.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.ShareSettingHelper;

/**
 * The overridden getMsg and getRet read only this class's own msg and ret fields, so setting them
 * here is what any code holding an ErrorModule reference will see.
 */
public class LiveCheckModule extends ErrorModule {

    /**
     * Null until setCheck is called, so a chained read such as getCheck().isIs_face() throws
     * NullPointerException on an instance that was never filled.
     */
    private CheckBean check;
    private String msg;
    private int ret;
    /**
     * Typed as the nested LiveCheckModule.SelfBean, which is a different class from
     * LiveEndModule.SelfBean; the two share a name but have different fields and cannot be
     * assigned to each other.
     */
    private SelfBean self;
    /**
     * Plain int with no range check: any value given to setUser_role is kept as is, and 0 is
     * returned when it was never set.
     */
    private int user_role;
    /**
     * Typed by the nested ShareSetting class of ShareSettingHelper; this class only stores and
     * returns the reference and never reads into it.
     */
    private ShareSettingHelper.ShareSetting setting;

    public CheckBean getCheck() {
        return check;
    }

    /**
     * Returns null if setMsg was never called, since the field has no initial value.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    /**
     * Returns 0 until setRet stores another value, so an unset code and a code of 0 look the same.
     */
    @Override
    public int getRet() {
        return ret;
    }

    public SelfBean getSelf() {
        return self;
    }

    public int getUser_role() {
        return user_role;
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public ShareSettingHelper.ShareSetting getSetting() {
        return setting;
    }

    /**
     * Replaces the whole CheckBean reference; fields of the previous one are not merged into the
     * new one.
     */
    public void setCheck(CheckBean check) {
        this.check = check;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Replaces the SelfBean reference; the nested config, grade, certification and setting objects
     * of the old one are no longer reachable through this instance.
     */
    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public void setUser_role(int user_role) {
        this.user_role = user_role;
    }

    public void setSetting(ShareSettingHelper.ShareSetting setting) {
        this.setting = setting;
    }

    /**
     * Groups five boolean flags, the liveTitle and liveCover strings and three int values; boolean
     * getters use the is-prefix form, so the field is_first is read through isIs_first.
     */
    public static class CheckBean {

        /**
         * All five booleans default to false, so an unset flag cannot be told apart from one
         * explicitly set to false.
         */
        private boolean is_first;
        private boolean is_face;
        private boolean coverTag;
        private String liveTitle;
        private String liveCover;
        /**
         * Plain int with no allowed set of values enforced here; whatever number setCoverState
         * receives is returned unchanged.
         */
        private int coverState;
        /**
         * No lower bound is checked, so a negative value passed to setLang_count is stored and
         * returned as given.
         */
        private int lang_count;
        private boolean is_certification;
        private boolean is_china;
        /**
         * Int with no validation that reads as 0 when never set.
         */
        private int anchorVerifyFlag;

        public boolean isIs_first() {
            return is_first;
        }

        public boolean isIs_face() {
            return is_face;
        }

        public boolean isCoverTag() {
            return coverTag;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public String getLiveCover() {
            return liveCover;
        }

        public int getCoverState() {
            return coverState;
        }

        public int getLang_count() {
            return lang_count;
        }

        public boolean isIs_certification() {
            return is_certification;
        }

        public boolean isIs_china() {
            return is_china;
        }

        public int getAnchorVerifyFlag() {
            return anchorVerifyFlag;
        }

        public void setAnchorVerifyFlag(int anchorVerifyFlag) {
            this.anchorVerifyFlag = anchorVerifyFlag;
        }

        public void setIs_certification(boolean is_certification) {
            this.is_certification = is_certification;
        }

        public void setIs_china(boolean is_china) {
            this.is_china = is_china;
        }

        public void setIs_first(boolean is_first) {
            this.is_first = is_first;
        }

        public void setIs_face(boolean is_face) {
            this.is_face = is_face;
        }

        public void setCoverTag(boolean coverTag) {
            this.coverTag = coverTag;
        }

        public void setCoverState(int coverState) {
            this.coverState = coverState;
        }

        public void setLiveCover(String liveCover) {
            this.liveCover = liveCover;
        }

        public void setLang_count(int lang_count) {
            this.lang_count = lang_count;
        }

        public void setLiveTitle(String liveTitle) {
            this.liveTitle = liveTitle;
        }
    }

    /**
     * Counters and ids are int, balances and totals are long, one amount is double, and four
     * nested beans hold config, grade, certification and setting data.
     */
    public static class SelfBean {

        private int sum_follow;
        private int sum_fans;
        /**
         * uid and uidx are separate int fields; nothing here links or checks one against the
         * other.
         */
        private int uid;
        private int uidx;
        private int gender;
        private String nickname;
        private String avatar;
        private String sign;
        private String province;
        private String city;
        private String country;
        private String culture;
        /**
         * credits, gold, sum_gold and sum_credits are long, so they can hold values past the int
         * limit of 2,147,483,647, for example 3,000,000,000.
         */
        private long credits;
        private long gold;
        /**
         * Stored as double, so a fractional amount such as 12.5 is kept exactly, while a value
         * like 0.1 carries the usual binary rounding of double.
         */
        private double rmb_credits;
        private int age;
        private boolean beautiful;
        /**
         * The four nested beans are null until their setters run, so a read like
         * getGrade().getLv() throws NullPointerException when no grade was set.
         */
        private ConfigBean config;
        private GradeBean grade;
        private int family_id;
        private CertificationBean certification;
        private boolean excellent;
        private int parent_uid;
        private String netease_token;
        private long lastver;
        private long sum_gold;
        private long sum_credits;
        /**
         * Typed as SelfBean.SettingBean, which is unrelated to the ShareSettingHelper.ShareSetting
         * held in the outer class's own setting field, though both fields share the name.
         */
        private SettingBean setting;

        public int getSum_follow() {
            return sum_follow;
        }

        public int getSum_fans() {
            return sum_fans;
        }

        public int getUid() {
            return uid;
        }

        public int getUidx() {
            return uidx;
        }

        public int getGender() {
            return gender;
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

        public String getProvince() {
            return province;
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

        public long getCredits() {
            return credits;
        }

        public long getGold() {
            return gold;
        }

        public double getRmb_credits() {
            return rmb_credits;
        }

        public int getAge() {
            return age;
        }

        public boolean isBeautiful() {
            return beautiful;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public int getFamily_id() {
            return family_id;
        }

        public CertificationBean getCertification() {
            return certification;
        }

        public boolean isExcellent() {
            return excellent;
        }

        public int getParent_uid() {
            return parent_uid;
        }

        public String getNetease_token() {
            return netease_token;
        }

        public long getLastver() {
            return lastver;
        }

        public long getSum_gold() {
            return sum_gold;
        }

        public long getSum_credits() {
            return sum_credits;
        }

        public SettingBean getSetting() {
            return setting;
        }

        public void setSum_follow(int sum_follow) {
            this.sum_follow = sum_follow;
        }

        public void setSum_fans(int sum_fans) {
            this.sum_fans = sum_fans;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public void setGender(int gender) {
            this.gender = gender;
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

        public void setProvince(String province) {
            this.province = province;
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

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public void setRmb_credits(double rmb_credits) {
            this.rmb_credits = rmb_credits;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        public void setFamily_id(int family_id) {
            this.family_id = family_id;
        }

        public void setCertification(CertificationBean certification) {
            this.certification = certification;
        }

        public void setExcellent(boolean excellent) {
            this.excellent = excellent;
        }

        public void setParent_uid(int parent_uid) {
            this.parent_uid = parent_uid;
        }

        public void setNetease_token(String netease_token) {
            this.netease_token = netease_token;
        }

        public void setLastver(long lastver) {
            this.lastver = lastver;
        }

        public void setSum_gold(long sum_gold) {
            this.sum_gold = sum_gold;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }

        public void setSetting(SettingBean setting) {
            this.setting = setting;
        }

        /**
         * Holds one int and one boolean, both reached only through the accessors below.
         */
        public static class ConfigBean {

            private int live_danmu_gold;
            private boolean is_exchange_1_certification;

            public int getLive_danmu_gold() {
                return live_danmu_gold;
            }

            /**
             * The is-prefix convention applied to a field that already starts with is_ gives the
             * getter name isIs_exchange_1_certification.
             */
            public boolean isIs_exchange_1_certification() {
                return is_exchange_1_certification;
            }

            public void setLive_danmu_gold(int live_danmu_gold) {
                this.live_danmu_gold = live_danmu_gold;
            }

            public void setIs_exchange_1_certification(boolean is_exchange_1_certification) {
                this.is_exchange_1_certification = is_exchange_1_certification;
            }
        }

        /**
         * Carries progress as a double, which LiveEndModule's GradeBean lacks, so copying between
         * the two must drop or fill that value.
         */
        public static class GradeBean {

            private int lv;
            private long exp;
            private long next;
            private long upgrade;
            /**
             * No bounds are enforced: setProgress(1.5) or setProgress(-1) is stored and returned
             * as given.
             */
            private double progress;
            private int id;
            private String name;
            private String image;
            private String color;

            public int getLv() {
                return lv;
            }

            public long getExp() {
                return exp;
            }

            public long getNext() {
                return next;
            }

            public long getUpgrade() {
                return upgrade;
            }

            public double getProgress() {
                return progress;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getColor() {
                return color;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

            public void setExp(long exp) {
                this.exp = exp;
            }

            public void setNext(long next) {
                this.next = next;
            }

            public void setUpgrade(long upgrade) {
                this.upgrade = upgrade;
            }

            public void setProgress(double progress) {
                this.progress = progress;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }

        /**
         * Its own uid is stored apart from SelfBean.uid and is not checked against it.
         */
        public static class CertificationBean {

            private int uid;
            private int status;
            private String describe;
            private String name;

            public int getUid() {
                return uid;
            }

            public int getStatus() {
                return status;
            }

            public String getDescribe() {
                return describe;
            }

            public String getName() {
                return name;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Wraps the single int live_quality, which reads as 0 until set.
         */
        public static class SettingBean {

            private int live_quality;

            public int getLive_quality() {
                return live_quality;
            }

            public void setLive_quality(int live_quality) {
                this.live_quality = live_quality;
            }
        }
    }

}
