/*
 * Holds one response as plain data: the result code and message, two top-level flags, a user
 * record implementing IChatRoomUser (SelfBean), a fuller profile record (InfoBean), a gift list
 * and a list of emoticon groups. Values arrive through the setters or through code that writes
 * fields directly, and leave through getters. The one conversion is in getGift_list, which hands
 * the stored gifts to IListCreateUtils so they come back typed as ILiveGift. SelfBean answers part
 * of IChatRoomUser from its own fields and the rest with fixed null, zero or empty values. Several
 * nested classes share a simple name (GradeBean, BindingBean, UserRoleBean, RoleBean), so the
 * class a field uses depends on the scope where that field is declared.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;

import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserBind;
import com.daltador.alive.common.retrofit.module_interface.IUserChatBg;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.common.retrofit.module_interface.IUserRole;
import com.daltador.alive.common.retrofit.module_interface.IUserSetting;

import java.util.Collections;
import java.util.List;

/**
 * Apart from getGift_list, each method of this outer class reads or writes exactly one field. No
 * call order is required, and nothing is checked on the way in. A fresh instance holds Java's
 * defaults (null, 0, false) until a setter or a direct field write fills it.
 */
public class UserChatModule extends ErrorModule {

    /**
     * msg and ret belong to this class, and getMsg and getRet override ErrorModule's methods to
     * return them. Code that holds this object only as an ErrorModule therefore still reads these
     * values, including null and 0 when nothing has been set.
     */
    private String msg;
    private int ret;

    private SelfBean self;
    /**
     * This flag is a separate field from SettingsBean.is_disturb and from the is_disturb in both
     * RoleBean classes. No code in this file copies one into another, so setting one leaves the
     * others unchanged.
     */
    private boolean is_disturb;
    private boolean is_black;
    private InfoBean info;
    /**
     * The list is stored with the concrete GiftListBean element type. It leaves the object only
     * through getGift_list, which hands it out as a list of ILiveGift.
     */
    private List<GiftListBean> gift_list;
    private List<EmoticonTagListBean> emoticon_tag_list;

    /**
     * Returns the stored reference itself, not a converted list as getGift_list does. A caller
     * that edits the returned list edits this object's list, and an unset field comes back as
     * null.
     */
    public List<EmoticonTagListBean> getEmoticon_tag_list() {
        return emoticon_tag_list;
    }

    public void setEmoticon_tag_list(List<EmoticonTagListBean> emoticon_tag_list) {
        this.emoticon_tag_list = emoticon_tag_list;
    }

    /**
     * The stored list goes through IListCreateUtils.createList, which yields a List<ILiveGift>
     * from the GiftListBean list. Whether the result is a copy, and what comes back for a null or
     * empty list, is decided by that helper and not here.
     */
    public List<ILiveGift> getGift_list() {
        return IListCreateUtils.createList(gift_list);
    }

    /**
     * Setter and getter are asymmetric: this takes List<GiftListBean>, but getGift_list returns
     * List<ILiveGift>. A set followed by a get gives the helper's result, not necessarily the same
     * list object.
     */
    public void setGift_list(List<GiftListBean> gift_list) {
        this.gift_list = gift_list;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public SelfBean getSelf() {
        return self;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public boolean isIs_disturb() {
        return is_disturb;
    }

    public void setIs_disturb(boolean is_disturb) {
        this.is_disturb = is_disturb;
    }

    public boolean isIs_black() {
        return is_black;
    }

    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Implements no interface, so an InfoBean cannot stand in where IChatRoomUser is expected,
     * unlike SelfBean. Inside this class, the simple names GradeBean and SettingsBean resolve to
     * the classes nested here. UserRoleBean resolves to the outer UserChatModule.UserRoleBean, not
     * to SelfBean's class of the same name.
     */
    public static class InfoBean {
        private int uid;
        private String nickname;
        private String avatar;
        private int gender;
        private String lang_learning;
        private String job;
        private String culture;
        private String hobby;
        private String sign;
        private String nationality;
        private String flag;
        private String flag_circle;
        private String city;
        private String province;
        private String country;
        private boolean beautiful;
        private boolean excellent;
        private int uidx;
        private String local_time;
        private String bday;
        private int age;
        private String lang_native;
        /**
         * This is InfoBean.GradeBean, with a double progress and no IUserGrade. It cannot be
         * passed where SelfBean.GradeBean or IUserGrade is needed without copying its fields
         * across.
         */
        private GradeBean grade;
        private int lastver;
        /**
         * Returned by reference and may be null when unset. No code here limits how many entries
         * have is_avatar set.
         */
        private List<UserImageListBean> user_image_list;
        private int timezone;
        private int sum_commend;
        private int sum_follow;
        private int sum_fans;
        private int sum_friend;
        private int sum_moment;
        /**
         * sum_credits and sum_gold are long, while the other sum_ counts are int. Storing one in
         * an int needs an explicit cast, which wraps above 2147483647: for example, (int)
         * 3000000000L gives -1294967296.
         */
        private long sum_credits;
        private long sum_gold;
        private boolean is_authenticate;
        private int parent_uid;
        private String regdate;
        /**
         * Holds an InfoBean.SettingsBean. Two of its fields, uid and is_city, have no setter, so
         * building one in Java code leaves them at 0 and false.
         */
        private SettingsBean setting;
        /**
         * The declared type is UserChatModule.UserRoleBean, defined near the end of this class.
         * Its role field in turn uses the RoleBean type from UserSelfModule, so the chain
         * InfoBean, user_role, role ends in a class outside this file.
         */
        private UserRoleBean user_role;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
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

        public String getLang_learning() {
            return lang_learning;
        }

        public void setLang_learning(String lang_learning) {
            this.lang_learning = lang_learning;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getCulture() {
            return culture;
        }

        public void setCulture(String culture) {
            this.culture = culture;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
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

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public boolean isBeautiful() {
            return beautiful;
        }

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
        }

        public boolean isExcellent() {
            return excellent;
        }

        public void setExcellent(boolean excellent) {
            this.excellent = excellent;
        }

        public int getUidx() {
            return uidx;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public String getLocal_time() {
            return local_time;
        }

        public void setLocal_time(String local_time) {
            this.local_time = local_time;
        }

        public String getBday() {
            return bday;
        }

        public void setBday(String bday) {
            this.bday = bday;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getLang_native() {
            return lang_native;
        }

        public void setLang_native(String lang_native) {
            this.lang_native = lang_native;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        public int getLastver() {
            return lastver;
        }

        public void setLastver(int lastver) {
            this.lastver = lastver;
        }

        public List<UserImageListBean> getUser_image_list() {
            return user_image_list;
        }

        public void setUser_image_list(List<UserImageListBean> user_image_list) {
            this.user_image_list = user_image_list;
        }

        public int getTimezone() {
            return timezone;
        }

        public void setTimezone(int timezone) {
            this.timezone = timezone;
        }

        public int getSum_commend() {
            return sum_commend;
        }

        public void setSum_commend(int sum_commend) {
            this.sum_commend = sum_commend;
        }

        public int getSum_follow() {
            return sum_follow;
        }

        public void setSum_follow(int sum_follow) {
            this.sum_follow = sum_follow;
        }

        public int getSum_fans() {
            return sum_fans;
        }

        public void setSum_fans(int sum_fans) {
            this.sum_fans = sum_fans;
        }

        public int getSum_friend() {
            return sum_friend;
        }

        public void setSum_friend(int sum_friend) {
            this.sum_friend = sum_friend;
        }

        public int getSum_moment() {
            return sum_moment;
        }

        public void setSum_moment(int sum_moment) {
            this.sum_moment = sum_moment;
        }

        public long getSum_credits() {
            return sum_credits;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }

        public long getSum_gold() {
            return sum_gold;
        }

        public void setSum_gold(long sum_gold) {
            this.sum_gold = sum_gold;
        }

        public boolean isIs_authenticate() {
            return is_authenticate;
        }

        public void setIs_authenticate(boolean is_authenticate) {
            this.is_authenticate = is_authenticate;
        }

        public int getParent_uid() {
            return parent_uid;
        }

        public void setParent_uid(int parent_uid) {
            this.parent_uid = parent_uid;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public SettingsBean getSetting() {
            return setting;
        }

        public void setSetting(SettingsBean setting) {
            this.setting = setting;
        }

        public UserRoleBean getUser_role() {
            return user_role;
        }

        public void setUser_role(UserRoleBean user_role) {
            this.user_role = user_role;
        }

        /**
         * Has seven fields. Five of them have getter and setter pairs; uid and is_city have
         * getters only. Those two change only through code that writes the fields directly, and
         * otherwise read as 0 and false.
         */
        public static class SettingsBean {
            private int uid;
            private boolean is_city;
            private boolean is_gift_sound;
            private boolean is_live_mike_invite_auto;
            private boolean is_stealthy;
            private boolean is_gift_shock;
            /**
             * Independent of UserChatModule.is_disturb and of the RoleBean flags with the same
             * name. No code here keeps them equal.
             */
            private boolean is_disturb;

            public int getUid() {
                return uid;
            }

            public boolean isIs_city() {
                return is_city;
            }

            public boolean isIs_gift_sound() {
                return is_gift_sound;
            }

            public void setIs_gift_sound(boolean is_gift_sound) {
                this.is_gift_sound = is_gift_sound;
            }

            public boolean isIs_live_mike_invite_auto() {
                return is_live_mike_invite_auto;
            }

            public void setIs_live_mike_invite_auto(boolean is_live_mike_invite_auto) {
                this.is_live_mike_invite_auto = is_live_mike_invite_auto;
            }

            public boolean isIs_stealthy() {
                return is_stealthy;
            }

            public void setIs_stealthy(boolean is_stealthy) {
                this.is_stealthy = is_stealthy;
            }

            public boolean isIs_gift_shock() {
                return is_gift_shock;
            }

            public void setIs_gift_shock(boolean is_gift_shock) {
                this.is_gift_shock = is_gift_shock;
            }

            public boolean isIs_disturb() {
                return is_disturb;
            }

            public void setIs_disturb(boolean is_disturb) {
                this.is_disturb = is_disturb;
            }
        }

        /**
         * Carries the same first nine field names as SelfBean.GradeBean, but progress here is a
         * double and there are no border, background-colour or ranking fields. Copying progress
         * into SelfBean.GradeBean.setProgress needs a (float) cast, which narrows: 0.1 becomes
         * 0.1f, whose exact value read back as a double is 0.10000000149011612.
         */
        public static class GradeBean {
            private int id;
            private int lv;
            /**
             * exp, upgrade and next are long values stored as given. No method here relates them
             * to one another or to progress.
             */
            private long exp;
            private long upgrade;
            private long next;
            /**
             * progress is set directly and is not computed from exp, upgrade or next. A stored
             * value can disagree with those three, and nothing here detects that.
             */
            private double progress;
            private String name;
            private String image;
            private String color;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public double getProgress() {
                return progress;
            }

            public void setProgress(double progress) {
                this.progress = progress;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }

        /**
         * One entry of the image list. The is_avatar flag is held per entry, and nothing here
         * stops zero or several entries from carrying it.
         */
        public static class UserImageListBean {
            private int id;
            private String image;
            private boolean is_avatar;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public boolean isIs_avatar() {
                return is_avatar;
            }

            public void setIs_avatar(boolean is_avatar) {
                this.is_avatar = is_avatar;
            }
        }

        public static class UserStateBean {
            private int uid;
            private boolean is_netease;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public boolean isIs_netease() {
                return is_netease;
            }

            public void setIs_netease(boolean is_netease) {
                this.is_netease = is_netease;
            }
        }

        /**
         * Differs from SelfBean.BindingBean: it has a setter for every field, has no
         * is_certification_video, and implements no interface. It therefore cannot be used where
         * IUserBind is required.
         */
        public static class BindingBean {
            private String zone;
            private String mobile;
            /**
             * score and the per-item scores (score_mobile, score_tip, score_email, score_idcard)
             * are independent ints. Nothing here sums the parts into score or checks that they
             * agree.
             */
            private int score;
            private int score_mobile;
            private int score_tip;
            private int score_email;
            private int score_idcard;
            private boolean is_mobile;
            private boolean is_email;
            private boolean is_idcard;
            private String email;

            public String getZone() {
                return zone;
            }

            public void setZone(String zone) {
                this.zone = zone;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getScore_mobile() {
                return score_mobile;
            }

            public void setScore_mobile(int score_mobile) {
                this.score_mobile = score_mobile;
            }

            public int getScore_tip() {
                return score_tip;
            }

            public void setScore_tip(int score_tip) {
                this.score_tip = score_tip;
            }

            public int getScore_email() {
                return score_email;
            }

            public void setScore_email(int score_email) {
                this.score_email = score_email;
            }

            public int getScore_idcard() {
                return score_idcard;
            }

            public void setScore_idcard(int score_idcard) {
                this.score_idcard = score_idcard;
            }

            public boolean isIs_mobile() {
                return is_mobile;
            }

            public void setIs_mobile(boolean is_mobile) {
                this.is_mobile = is_mobile;
            }

            public boolean isIs_email() {
                return is_email;
            }

            public void setIs_email(boolean is_email) {
                this.is_email = is_email;
            }

            public boolean isIs_idcard() {
                return is_idcard;
            }

            public void setIs_idcard(boolean is_idcard) {
                this.is_idcard = is_idcard;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }
        }

        /**
         * type and status are plain ints with no constants or range checks here, so any int,
         * negative ones included, is stored and returned unchanged.
         */
        public static class CertificationBean {
            private int uid;
            private int type;
            private int status;
            private String name;
            private String idcard;
            private String citizenship;
            private String image_1;
            private String image_2;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIdcard() {
                return idcard;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }

            public String getCitizenship() {
                return citizenship;
            }

            public void setCitizenship(String citizenship) {
                this.citizenship = citizenship;
            }

            public String getImage_1() {
                return image_1;
            }

            public void setImage_1(String image_1) {
                this.image_1 = image_1;
            }

            public String getImage_2() {
                return image_2;
            }

            public void setImage_2(String image_2) {
                this.image_2 = image_2;
            }
        }
    }

    /**
     * Answers IChatRoomUser partly from its own fields: uid, nickname, avatar, ico, ico_list,
     * score, gold, grade, uidx, beautiful and is_exclusive_nickname. The other interface methods
     * give fixed answers. Seven return null (chat background, guard, outside icon list, role,
     * setting, user frame, noble), both fan-level methods and compareTo return 0, the medal list
     * is empty, and the lamp name is an empty string. Callers going through the interface must
     * handle those nulls.
     */
    public static class SelfBean implements IChatRoomUser {
        private int uid;
        private String nickname;
        private String avatar;
        private int status;
        private int gender;
        private String lang_learning;
        private String job;
        private String culture;
        private String hobby;
        private String sign;
        private String nationality;
        private String flag;
        private String city;
        private String province;
        private boolean beautiful;
        private boolean excellent;
        private int uidx;
        private String bday;
        private int age;
        private String zone;
        private String mobile;
        private String lang_native;
        /**
         * Resolves to SelfBean.GradeBean, which implements IUserGrade. That lets getGrade satisfy
         * the interface while still returning the concrete class to callers that hold a SelfBean.
         */
        private GradeBean grade;
        /**
         * credits, gold and score are long, as are sum_gold and sum_credits, which are declared
         * further down. The follow, fan and commend counts are int, and casting a long into one of
         * them wraps above 2147483647.
         */
        private long credits;
        private int lastver;
        private int sum_commend;
        private int sum_follow;
        private int sum_fans;
        private boolean is_authenticate;
        private long gold;
        private String ico;
        private long score;
        /**
         * Resolves to the UserRoleBean nested in SelfBean, not the outer
         * UserChatModule.UserRoleBean that InfoBean uses. The two are distinct types and cannot be
         * assigned to each other.
         */
        private UserRoleBean user_role;
        private boolean is_new_user;
        private boolean is_password;
        private boolean is_service;
        private int family_id;

        /**
         * Holds SelfBean.BindingBean, which implements IUserBind. Most of its fields have no
         * setter, so code building one in Java can only set is_certification_video.
         */
        private BindingBean binding;

        /**
         * The only backing store for both getIco_list overloads. The list is handed out by
         * reference, so a caller's edits change what later calls return.
         */
        private List<String> ico_list;
        private long sum_gold;

        public BindingBean getBinding() {
            return binding;
        }

        public void setBinding(BindingBean binding) {
            this.binding = binding;
        }

        @Override
        public List<String> getIco_list() {
            return ico_list;
        }

        public void setIco_list(List<String> ico_list) {
            this.ico_list = ico_list;
        }

        /**
         * Collections.emptyList returns an immutable, non-null list. Reading size or iterating is
         * fine, but add or remove on the result throws UnsupportedOperationException, and nothing
         * set on this object changes what it returns.
         */
        @Override
        public List<String> getUser_Medal_list() {
            return Collections.emptyList();
        }

        /**
         * getScore overrides the interface with a long, so interface callers read the full value
         * without narrowing.
         */
        @Override
        public long getScore() {
            return score;
        }

        public void setScore(long score) {
            this.score = score;
        }

        public boolean isIs_password() {
            return is_password;
        }

        public void setIs_password(boolean is_password) {
            this.is_password = is_password;
        }

        @Override
        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        @Override
        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getLang_learning() {
            return lang_learning;
        }

        public void setLang_learning(String lang_learning) {
            this.lang_learning = lang_learning;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getCulture() {
            return culture;
        }

        public void setCulture(String culture) {
            this.culture = culture;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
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

        @Override
        public boolean isBeautiful() {
            return beautiful;
        }

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
        }

        public boolean isExcellent() {
            return excellent;
        }

        public void setExcellent(boolean excellent) {
            this.excellent = excellent;
        }

        @Override
        public int getUidx() {
            return uidx;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public String getBday() {
            return bday;
        }

        public void setBday(String bday) {
            this.bday = bday;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getFamily_id() {
            return family_id;
        }

        public void setFamily_id(int family_id) {
            this.family_id = family_id;
        }

        public String getLang_native() {
            return lang_native;
        }

        public void setLang_native(String lang_native) {
            this.lang_native = lang_native;
        }

        @Override
        public GradeBean getGrade() {
            return grade;
        }

        // Edition 1 reads the field directly; any other edition goes through getIco_list().
        @Override
        public List<String> getIco_list(int edition) {
            // In this class both branches yield ico_list. For example, edition 2 calls
            // getIco_list(), which returns the same field that edition 1 reads. The two can only
            // differ if a subclass overrides getIco_list(), which edition 1 bypasses.
            if (edition == 1) {
                return ico_list;
            }
            return getIco_list();
        }

        /**
         * No field backs this method, so it returns null on every instance and no setter can
         * change that.
         */
        @Override
        public IUserChatBg getChat_bg() {
            return null;
        }

        /**
         * Returns 0 on every instance, as does getFan_level_type below. No field or setter stands
         * behind either method.
         */
        @Override
        public int getFan_level() {
            return 0;
        }

        @Override
        public int getFan_level_type() {
            return 0;
        }

        @Override
        public IUserGuardian getGuard() {
            return null;
        }

        /**
         * Returns null, while getUser_Medal_list returns an empty list. A caller that iterates
         * both results without a null check works for medals but gets a NullPointerException here.
         */
        @Override
        public List<String> getIco_outside_list() {
            return null;
        }

        /**
         * Never reads o, so it returns 0 for any argument, null included. Sorting a list that
         * holds only SelfBean instances by natural order keeps their input order, because
         * List.sort is stable.
         */
        @Override
        public int compareTo(IChatRoomUser o) {
            return 0;
        }

        /**
         * Returns null even when user_role is set, because SelfBean.UserRoleBean does not
         * implement IUserRole. The role record is reachable only through getUser_role. getSetting
         * below likewise returns null.
         */
        @Override
        public IUserRole getRole() {
            return null;
        }

        @Override
        public IUserSetting getSetting() {
            return null;
        }

        @Override
        public IUserAvatarFrame getUser_frame() {
            return null;
        }

        @Override
        public IUserNoble getUser_noble() {
            return null;
        }

        /**
         * Source order has no effect here: setGrade may sit after the interface methods, and the
         * fields declared further down are fully usable in methods above them.
         */
        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }


        public long getCredits() {
            return credits;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }


        public int getLastver() {
            return lastver;
        }

        public void setLastver(int lastver) {
            this.lastver = lastver;
        }


        public int getSum_commend() {
            return sum_commend;
        }

        public void setSum_commend(int sum_commend) {
            this.sum_commend = sum_commend;
        }

        public int getSum_follow() {
            return sum_follow;
        }

        public void setSum_follow(int sum_follow) {
            this.sum_follow = sum_follow;
        }

        public int getSum_fans() {
            return sum_fans;
        }

        public void setSum_fans(int sum_fans) {
            this.sum_fans = sum_fans;
        }

        public boolean isIs_authenticate() {
            return is_authenticate;
        }

        public void setIs_authenticate(boolean is_authenticate) {
            this.is_authenticate = is_authenticate;
        }

        @Override
        public long getGold() {
            return gold;
        }

        @Override
        public void setGold(long gold) {
            this.gold = gold;
        }

        public UserRoleBean getUser_role() {
            return user_role;
        }

        public void setUser_role(UserRoleBean user_role) {
            this.user_role = user_role;
        }


        public boolean isIs_service() {
            return is_service;
        }

        public void setIs_service(boolean is_service) {
            this.is_service = is_service;
        }

        public boolean isIs_new_user() {
            return is_new_user;
        }

        public void setIs_new_user(boolean is_new_user) {
            this.is_new_user = is_new_user;
        }

        /**
         * Reads sum_credits, which is declared just below. Java lets instance methods use fields
         * declared later, so moving these declarations changes no behaviour.
         */
        public long getSum_credits() {
            return sum_credits;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }

        private long sum_credits;
        private String flag_circle;

        public String getFlag_circle() {
            return flag_circle;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        public long getSum_gold() {
            return sum_gold;
        }

        public void setSum_gold(long sum_gold) {
            this.sum_gold = sum_gold;
        }


        /**
         * Backs the interface method with is_exclusive_nickname, which is declared after its
         * accessors. The default is false until the setter or a field write changes it.
         */
        @Override
        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
            this.is_exclusive_nickname = is_exclusive_nickname;
        }

        /**
         * Returns a fixed, non-null empty string that no field backs. Callers can call length or
         * equals on the result without a null check.
         */
        @Override
        public String getFan_lamp_name() {
            return "";
        }

        private boolean is_exclusive_nickname;

        public String getNetease_token() {
            return netease_token;
        }

        public void setNetease_token(String netease_token) {
            this.netease_token = netease_token;
        }

        private String netease_token;

        public double getRmb_credits() {
            return rmb_credits;
        }

        public void setRmb_credits(double rmb_credits) {
            this.rmb_credits = rmb_credits;
        }

        private double rmb_credits;


        /**
         * parent_uid, regdate, sum_moment and sum_friend also appear on InfoBean with the same
         * names and types. Nothing in this file copies values between the two records.
         */
        public int getParent_uid() {
            return parent_uid;
        }

        public void setParent_uid(int parent_uid) {
            this.parent_uid = parent_uid;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public int getSum_moment() {
            return sum_moment;
        }

        public void setSum_moment(int sum_moment) {
            this.sum_moment = sum_moment;
        }

        public int getSum_friend() {
            return sum_friend;
        }

        public void setSum_friend(int sum_friend) {
            this.sum_friend = sum_friend;
        }

        private int parent_uid;
        private String regdate;
        private int sum_moment;
        private int sum_friend;

        /**
         * SelfBean's own role record, distinct from the outer UserChatModule.UserRoleBean. Its
         * role field uses the RoleBean nested here, while the outer class points to
         * UserSelfModule's RoleBean. expire and dateline are kept as raw Strings, and no parsing
         * or expiry check happens here.
         */
        public static class UserRoleBean {

            private int uid;
            private int role_id;
            private String expire;
            private String dateline;
            private RoleBean role;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getRole_id() {
                return role_id;
            }

            public void setRole_id(int role_id) {
                this.role_id = role_id;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public RoleBean getRole() {
                return role;
            }

            public void setRole(RoleBean role) {
                this.role = role;
            }

            /**
             * Holds boolean flags plus four int values. It also has ico and is_chat_video, which
             * the outer UserRoleBean.RoleBean lacks. Field declarations are scattered among the
             * accessors, which does not affect behaviour.
             */
            public static class RoleBean {

                private int id;
                private String name;
                private String ico;
                private String background;
                private boolean is_chat_video;
                private boolean is_disturb;
                private boolean is_stealthy;
                private boolean is_search_location;
                private boolean is_search_gender;
                private boolean is_search_nationality;
                private boolean is_badge;
                private boolean is_car;
                private boolean is_moment_comment_del;

                private boolean is_pair_list;

                /**
                 * pair_to and pair_from are plain ints with no range check. They read as 0 until a
                 * setter or a direct field write sets them.
                 */
                public int getPair_to() {
                    return pair_to;
                }

                public void setPair_to(int pair_to) {
                    this.pair_to = pair_to;
                }

                public int getPair_from() {
                    return pair_from;
                }

                public void setPair_from(int pair_from) {
                    this.pair_from = pair_from;
                }

                private int pair_to;
                private int pair_from;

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

                public String getIco() {
                    return ico;
                }

                public void setIco(String ico) {
                    this.ico = ico;
                }

                public String getBackground() {
                    return background;
                }

                public void setBackground(String background) {
                    this.background = background;
                }


                public boolean isIs_stealthy() {
                    return is_stealthy;
                }

                public void setIs_stealthy(boolean is_stealthy) {
                    this.is_stealthy = is_stealthy;
                }

                public boolean isIs_disturb() {
                    return is_disturb;
                }

                public void setIs_disturb(boolean is_disturb) {
                    this.is_disturb = is_disturb;
                }

                public boolean isIs_search_location() {
                    return is_search_location;
                }

                public void setIs_search_location(boolean is_search_location) {
                    this.is_search_location = is_search_location;
                }

                public boolean isIs_search_gender() {
                    return is_search_gender;
                }

                public void setIs_search_gender(boolean is_search_gender) {
                    this.is_search_gender = is_search_gender;
                }

                public boolean isIs_search_nationality() {
                    return is_search_nationality;
                }

                public void setIs_search_nationality(boolean is_search_nationality) {
                    this.is_search_nationality = is_search_nationality;
                }


                public boolean isIs_chat_video() {
                    return is_chat_video;
                }

                public void setIs_chat_video(boolean is_chat_video) {
                    this.is_chat_video = is_chat_video;
                }

                public boolean isIs_badge() {
                    return is_badge;
                }

                public void setIs_badge(boolean is_badge) {
                    this.is_badge = is_badge;
                }

                public boolean isIs_car() {
                    return is_car;
                }

                public void setIs_car(boolean is_car) {
                    this.is_car = is_car;
                }

                public boolean isIs_moment_comment_del() {
                    return is_moment_comment_del;
                }

                public void setIs_moment_comment_del(boolean is_moment_comment_del) {
                    this.is_moment_comment_del = is_moment_comment_del;
                }

                /**
                 * translate and moment_video are ints, not booleans like most flags in this class,
                 * so callers get the raw number as stored, 0 when unset.
                 */
                public int getTranslate() {
                    return translate;
                }

                public void setTranslate(int translate) {
                    this.translate = translate;
                }

                public int getMoment_video() {
                    return moment_video;
                }

                public void setMoment_video(int moment_video) {
                    this.moment_video = moment_video;
                }

                private int translate;
                private int moment_video;


                public boolean isIs_pair_list() {
                    return is_pair_list;
                }

                public void setIs_pair_list(boolean is_pair_list) {
                    this.is_pair_list = is_pair_list;
                }
            }
        }

        public static class GradeBean implements IUserGrade {
            private int id;
            private int lv;
            private long exp;
            private long upgrade;
            private long next;
            /**
             * A float, unlike the double in InfoBean.GradeBean. Passing a double to setProgress
             * needs an explicit cast, which can lose precision.
             */
            private float progress;
            private String name;
            private String image;
            private String color;
            private String border_color;

            @Override
            public String getBg_color_from() {
                return bg_color_from;
            }

            public void setBg_color_from(String bg_color_from) {
                this.bg_color_from = bg_color_from;
            }

            @Override
            public String getBg_color_to() {
                return bg_color_to;
            }

            public void setBg_color_to(String bg_color_to) {
                this.bg_color_to = bg_color_to;
            }

            private String bg_color_from;
            private String bg_color_to;
            /**
             * ranking, ranking_ico and ranking_bg are stored independently. Nothing here derives
             * an icon or background from the ranking number or checks that they match.
             */
            private int ranking;

            @Override
            public String getRanking_ico() {
                return ranking_ico;
            }

            public void setRanking_ico(String ranking_ico) {
                this.ranking_ico = ranking_ico;
            }

            private String ranking_ico;

            @Override
            public String getRanking_bg() {
                return ranking_bg;
            }

            public void setRanking_bg(String ranking_bg) {
                this.ranking_bg = ranking_bg;
            }

            private String ranking_bg;

            @Override
            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            @Override
            public String getBorder_color() {
                return border_color;
            }

            public void setBorder_color(String border_color) {
                this.border_color = border_color;
            }

            @Override
            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            @Override
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            @Override
            public int getLv() {
                return lv;
            }

            @Override
            public void setLv(int lv) {
                this.lv = lv;
            }

            @Override
            public long getExp() {
                return exp;
            }

            public void setExp(long exp) {
                this.exp = exp;
            }

            @Override
            public long getUpgrade() {
                return upgrade;
            }

            public void setUpgrade(long upgrade) {
                this.upgrade = upgrade;
            }

            @Override
            public long getNext() {
                return next;
            }

            public void setNext(long next) {
                this.next = next;
            }

            @Override
            public float getProgress() {
                return progress;
            }

            public void setProgress(float progress) {
                this.progress = progress;
            }

            @Override
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }


        public static class BindingBean implements IUserBind {

            private String zone;
            private String mobile;
            private int score;
            private int score_mobile;
            private int score_tip;
            private int score_email;
            private int score_idcard;
            private boolean is_mobile;
            private boolean is_email;
            private boolean is_idcard;
            private String email;
            private boolean is_certification_video;

            @Override
            public boolean isIs_certification_video() {
                return is_certification_video;
            }

            public void setIs_certification_video(boolean is_certification_video) {
                this.is_certification_video = is_certification_video;
            }

            public String getZone() {
                return zone;
            }

            public String getMobile() {
                return mobile;
            }

            public int getScore() {
                return score;
            }

            public int getScore_mobile() {
                return score_mobile;
            }

            public int getScore_tip() {
                return score_tip;
            }

            public int getScore_email() {
                return score_email;
            }

            public int getScore_idcard() {
                return score_idcard;
            }

            @Override
            public boolean isIs_mobile() {
                return is_mobile;
            }

            @Override
            public boolean isIs_email() {
                return is_email;
            }

            @Override
            public boolean isIs_idcard() {
                return is_idcard;
            }

            public String getEmail() {
                return email;
            }
        }
    }


    /**
     * Adds nothing to ChatRoomGiftInfo except a constructor, and getGift_list hands its instances
     * out as ILiveGift.
     */
    public static class GiftListBean extends ChatRoomGiftInfo {

        /**
         * The only declared constructor is protected and takes a Parcel, which it passes straight
         * to ChatRoomGiftInfo. There is no no-argument constructor, so code outside this package
         * or a subclass cannot create one with new.
         */
        protected GiftListBean(Parcel in) {
            super(in);
        }
    }

    /**
     * A group of emoticons with its own id and image. emoticon_list is returned by reference, and
     * nothing here checks that each entry's tag_id matches this group's id.
     */
    public static class EmoticonTagListBean {

        private int id;
        private String image;
        private List<EmoticonListBean> emoticon_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<EmoticonListBean> getEmoticon_list() {
            return emoticon_list;
        }

        public void setEmoticon_list(List<EmoticonListBean> emoticon_list) {
            this.emoticon_list = emoticon_list;
        }

        public static class EmoticonListBean {

            private int id;
            private int tag_id;
            private String name;
            private String image;
            /**
             * image, png and webp are three separate Strings with no fallback among them. A caller
             * that wants one format when another is null must choose for itself.
             */
            private String png;
            private String webp;
            /**
             * Kept as a single String. Any splitting of it into separate ids is left to the code
             * that reads it.
             */
            private String random_ids;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTag_id() {
                return tag_id;
            }

            public void setTag_id(int tag_id) {
                this.tag_id = tag_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPng() {
                return png;
            }

            public void setPng(String png) {
                this.png = png;
            }

            public String getWebp() {
                return webp;
            }

            public void setWebp(String webp) {
                this.webp = webp;
            }

            public String getRandom_ids() {
                return random_ids;
            }

            public void setRandom_ids(String random_ids) {
                this.random_ids = random_ids;
            }
        }
    }

    /**
     * The type of InfoBean.user_role. It differs from SelfBean.UserRoleBean mainly in its role
     * field, whose type comes from UserSelfModule.
     */
    public static class UserRoleBean {
        private int uid;
        private int role_id;
        private String expire;
        private String dateline;
        // The role type is the one declared in UserSelfModule, not the nested RoleBean below.
        private UserSelfModule.SelfBean.UserRoleBean.RoleBean role;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getRole_id() {
            return role_id;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public String getExpire() {
            return expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public UserSelfModule.SelfBean.UserRoleBean.RoleBean getRole() {
            return role;
        }

        public void setRole(UserSelfModule.SelfBean.UserRoleBean.RoleBean role) {
            this.role = role;
        }

        /**
         * Has the same fields as SelfBean's RoleBean except ico and is_chat_video. The two
         * RoleBean classes are unrelated types, so moving data between them means copying field by
         * field.
         */
        public static class RoleBean {
            private int id;
            private String name;
            private String background;
            private boolean is_disturb;
            private boolean is_stealthy;
            private boolean is_search_location;
            private boolean is_search_gender;
            private boolean is_search_nationality;
            private boolean is_badge;
            private boolean is_car;
            private boolean is_moment_comment_del;
            /**
             * is_pair_list, pair_to, pair_from, translate and moment_video are stored as given.
             * Nothing links the pair numbers to the is_pair_list flag or checks their range.
             */
            private boolean is_pair_list;
            private int pair_to;
            private int pair_from;
            private int translate;
            private int moment_video;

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

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public boolean isIs_disturb() {
                return is_disturb;
            }

            public void setIs_disturb(boolean is_disturb) {
                this.is_disturb = is_disturb;
            }

            public boolean isIs_stealthy() {
                return is_stealthy;
            }

            public void setIs_stealthy(boolean is_stealthy) {
                this.is_stealthy = is_stealthy;
            }

            public boolean isIs_search_location() {
                return is_search_location;
            }

            public void setIs_search_location(boolean is_search_location) {
                this.is_search_location = is_search_location;
            }

            public boolean isIs_search_gender() {
                return is_search_gender;
            }

            public void setIs_search_gender(boolean is_search_gender) {
                this.is_search_gender = is_search_gender;
            }

            public boolean isIs_search_nationality() {
                return is_search_nationality;
            }

            public void setIs_search_nationality(boolean is_search_nationality) {
                this.is_search_nationality = is_search_nationality;
            }

            public boolean isIs_badge() {
                return is_badge;
            }

            public void setIs_badge(boolean is_badge) {
                this.is_badge = is_badge;
            }

            public boolean isIs_car() {
                return is_car;
            }

            public void setIs_car(boolean is_car) {
                this.is_car = is_car;
            }

            public boolean isIs_moment_comment_del() {
                return is_moment_comment_del;
            }

            public void setIs_moment_comment_del(boolean is_moment_comment_del) {
                this.is_moment_comment_del = is_moment_comment_del;
            }

            public boolean isIs_pair_list() {
                return is_pair_list;
            }

            public void setIs_pair_list(boolean is_pair_list) {
                this.is_pair_list = is_pair_list;
            }

            public int getPair_to() {
                return pair_to;
            }

            public void setPair_to(int pair_to) {
                this.pair_to = pair_to;
            }

            public int getPair_from() {
                return pair_from;
            }

            public void setPair_from(int pair_from) {
                this.pair_from = pair_from;
            }

            public int getTranslate() {
                return translate;
            }

            public void setTranslate(int translate) {
                this.translate = translate;
            }

            public int getMoment_video() {
                return moment_video;
            }

            public void setMoment_video(int moment_video) {
                this.moment_video = moment_video;
            }
        }
    }
}
