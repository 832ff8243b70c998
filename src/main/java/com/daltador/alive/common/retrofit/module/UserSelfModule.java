/*
 * Holds the current user's own profile as plain data. The outer UserSelfModule carries a status
 * code and message, family ids, medal and moment lists, and one SelfBean. SelfBean nests further
 * beans for settings, config, binding, certification, family, face data, logout, avatar frame,
 * grade, images and role. Values go in through setters and come out through getters, and several
 * getters satisfy interfaces such as IChatRoomUser, IUserGrade, IUserBind and IAvatarFrame, so the
 * same objects can be handed to code written against those types. The only getters that choose
 * between values are the two getIco_list methods, which pick ico_list or ico_outside_list using
 * HPChatContextHelper's enabled flag. UserImageListBean writes five fields to an Android Parcel
 * and reads them back in the same order.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.LiveChatBgInfo;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.module_interface.IAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserBind;
import com.daltador.alive.common.retrofit.module_interface.IUserChatBg;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;
import com.daltador.alive.common.retrofit.module_interface.IUserRole;
import com.daltador.alive.common.retrofit.module_interface.IUserSetting;

import java.util.Collections;
import java.util.List;

/**
 * Subclass of ErrorModule that keeps its own msg and ret fields and overrides getMsg and getRet to
 * return them. Beyond that it is a container: no method here validates input, copies lists, or
 * derives one field from another, so every getter returns exactly what its setter last stored or
 * the field's initial value.
 */
public class UserSelfModule extends ErrorModule {

    /**
     * family_name, family_id, family_apply_id and is_show_withdraw have explicit initial values,
     * so an instance whose setters were never called reports an empty name, ids of 0 and false.
     * The list, bean and other fields below have no initializer and read as null, 0 or false until
     * set.
     */
    private String family_name = "";
    private int family_id = 0;
    /**
     * Held by reference: setMoment_list stores the caller's list object and getMoment_list hands
     * back that same object, so a caller that edits the returned list changes what every later
     * caller sees.
     */
    private List<MomentInfo> moment_list;
    /**
     * Three lists of the same element type, MedalListModule.ListBean, kept in separate fields with
     * separate accessors. None of them feeds SelfBean.getUser_Medal_list, which returns its own
     * empty list and reads no field.
     */
    private List<MedalListModule.ListBean> user_medal_list;
    private List<MedalListModule.ListBean> level_medal_list;
    private List<MedalListModule.ListBean> user_task_medal_list;
    /**
     * An int here, while SelfBean has its own user_role field of type UserRoleBean. The two are
     * unrelated fields and no method copies a value from one to the other, so setting this int
     * does not change the role seen through getSelf().
     */
    private int user_role;
    /**
     * An int kept apart from family_apply_id below; no method links the two values.
     */
    private int apply;
    private boolean avatar_state;
    /**
     * The nested profile; null until setSelf is called, so code reaching through getSelf() into
     * its fields needs a null check first.
     */
    private SelfBean self;
    /**
     * Typed ShareSettingHelper.ShareSetting, which is a different type from SelfBean's setting
     * field (a SettingsBean). getSetting on this class and getSetting on SelfBean therefore return
     * unrelated objects despite the shared name.
     */
    private ShareSettingHelper.ShareSetting setting;
    private int family_apply_id = 0;
    private boolean is_show_withdraw = false;

    public List<MedalListModule.ListBean> getLevel_medal_list() {
        return level_medal_list;
    }

    public void setLevel_medal_list(List<MedalListModule.ListBean> level_medal_list) {
        this.level_medal_list = level_medal_list;
    }

    public List<MedalListModule.ListBean> getUser_task_medal_list() {
        return user_task_medal_list;
    }

    public void setUser_task_medal_list(List<MedalListModule.ListBean> user_task_medal_list) {
        this.user_task_medal_list = user_task_medal_list;
    }

    public List<MedalListModule.ListBean> getUser_medal_list() {
        return user_medal_list;
    }

    public void setUser_medal_list(List<MedalListModule.ListBean> user_medal_list) {
        this.user_medal_list = user_medal_list;
    }

    public List<MomentInfo> getMoment_list() {
        return moment_list;
    }

    public void setMoment_list(List<MomentInfo> moment_list) {
        this.moment_list = moment_list;
    }

    public boolean isIs_show_withdraw() {
        return is_show_withdraw;
    }

    public void setIs_show_withdraw(boolean is_show_withdraw) {
        this.is_show_withdraw = is_show_withdraw;
    }

    /**
     * These two fields back the overridden getMsg and getRet, so code holding this object as an
     * ErrorModule reads the values stored here. Until setMsg and setRet run, they read as null and
     * 0.
     */
    private String msg;
    private int ret;

    /**
     * Override of ErrorModule's getter that returns this class's own msg field.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Override of ErrorModule's getter that returns this class's own ret field, 0 until setRet is
     * called.
     */
    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * The user's profile, also usable as an IChatRoomUser. Several interface methods return its
     * own fields: grade, setting, user_frame, user_guard, user_chat_bg, nickname, user_noble,
     * gold, uidx, avatar, uid, beautiful and is_exclusive_nickname. A few others return fixed
     * values that no setter can change. Most fields are objects or lists that stay null until
     * their setter runs, so each nested getter may return null.
     */
    public static class SelfBean implements IChatRoomUser {

        @Override
        public int compareTo(IChatRoomUser iChatRoomUser) {
            return 0;
        }

        /**
         * Returns the GradeBean last passed to setGrade, or null if none was set.
         */
        @Override
        public GradeBean getGrade() {
            return grade;
        }

        @Override
        public int getFan_level() {
            return 0;
        }

        @Override
        public int getFan_level_type() {
            return 0;
        }

        @Override
        public String getIco() {
            return null;
        }

        @Override
        public IUserRole getRole() {
            return null;
        }

        /**
         * Picks an icon list by the better argument. A value of exactly 1 returns ico_list
         * directly. Any other value defers to getIco_list(), which may return ico_outside_list
         * instead. For example, with the helper enabled, getIco_list(1) gives ico_list while
         * getIco_list(0) or getIco_list(2) gives ico_outside_list. With the helper disabled, all
         * three give ico_list.
         */
        @Override
        public List<String> getIco_list(int better) {
            if (better == 1) {
                return ico_list;
            } else return getIco_list();
        }

        @Override
        public long getScore() {
            return 0;
        }

        /**
         * Returns the SettingsBean stored by setSetting, not the outer class's ShareSetting.
         */
        @Override
        public SettingsBean getSetting() {
            return setting;
        }

        @Override
        public UserFrameBean getUser_frame() {
            return user_frame;
        }

        /**
         * Returns Collections.emptyList(), which is immutable, so a caller that tries to add to
         * the result gets an UnsupportedOperationException. The result ignores user_medal_list_new
         * and the outer class's medal lists.
         */
        @Override
        public List<String> getUser_Medal_list() {
            return Collections.emptyList();
        }

        /**
         * Returns the same user_guard object as getUser_guard, seen through the IUserGuardian
         * type. setUser_guard therefore changes what both methods return.
         */
        @Override
        public IUserGuardian getGuard() {
            return user_guard;
        }

        /**
         * Shares the user_chat_bg field with getUser_chat_bg, so both accessors always return the
         * same object and setUser_chat_bg updates both.
         */
        @Override
        public IUserChatBg getChat_bg() {
            return user_chat_bg;
        }

        @Override
        public String getFan_lamp_name() {
            return "";
        }

        @Override
        public String getNickname() {
            return nickname;
        }


        @Override
        public UserNobleListModule.ListBean getUser_noble() {
            return user_noble;
        }

        /**
         * Reads gold. The interface also exposes setGold, so callers holding only an IChatRoomUser
         * can change the value this returns.
         */
        @Override
        public long getGold() {
            return gold;
        }

        /**
         * Returns uidx only; uidxUrl is a separate string stored by setUidxUrl and is not built
         * from this number.
         */
        @Override
        public int getUidx() {
            return uidx;
        }

        /**
         * Field names match the accessor names after get, set or is. Apart from the icon lists,
         * each getter in SelfBean returns its field as stored, with no conversion.
         */
        private int uid;
        /**
         * Kept as an unparsed String, like bday, next_edit_nationality_dateline and the dateline
         * and expire fields of the nested beans. No method in this file converts any of them to a
         * date type.
         */
        private String regdate;

        /**
         * userRoleId is an int stored independently of user_role and of user_role.getRole_id().
         * Setting one does not update the others.
         */
        private int userRoleId;
        private String uidxUrl;
        private int uidx;
        private String nickname;
        private String avatar;
        private int gender;
        /**
         * A long stored and returned as given; nothing in this file compares or increments it.
         */
        private long lastver;
        private boolean is_password;
        /**
         * credits, diamond, dou, gold, sum_credits and sum_gold are longs, while rmb_credits and
         * usd_credits below are doubles and can hold fractional amounts. No method converts
         * between any of them.
         */
        private long credits;
        private long diamond;
        private long dou;
        private long gold;
        private long sum_credits;
        /**
         * A double, unlike the long credits fields, so it can carry a fractional value. It is not
         * computed from credits here.
         */
        private double rmb_credits;
        private double usd_credits;
        private long sum_gold;
        private String sign;
        private int age;
        private String nationality;
        private String city;
        private String province;
        private String country;
        /**
         * The counters from new_visit to sum_team are ints with no bounds checks; setters accept
         * any int, including negatives.
         */
        private int new_visit;
        private int new_deposit;
        private int sum_fans;
        private int sum_commend;
        private int sum_follow;
        private int sum_friend;
        private int sum_visit;
        private int sum_moment;
        private int sum_video;
        private int sum_team;
        private String flag;
        private boolean is_bd;
        private boolean is_deposit;
        private int region_pay;
        /**
         * Backs getSetting, which satisfies IChatRoomUser, and setSetting. It is null until set,
         * so interface callers reading settings through a SelfBean need a null check.
         */
        private SettingsBean setting;
        private ConfigBean config;
        private long sum_today_fee;
        private int count_today_fee;
        private String bday;
        private String culture;
        /**
         * null until setCertification runs. CertificationBean has no setters of its own, so its
         * values can only be replaced as a whole through this field.
         */
        private CertificationBean certification;
        /**
         * Exposed through two getters, getUser_guard with the concrete LiveGuardianInfo type and
         * getGuard with the interface type.
         */
        private LiveGuardianInfo user_guard;
        private GradeBean grade;
        /**
         * Wrapper around a FrameBean. Reaching the frame image takes two steps,
         * getUser_frame().getFrame(), and either step may return null.
         */
        private UserFrameBean user_frame;
        private UserFaceBean user_face;
        /**
         * Element type from VideoListModule; a single object, not a list, despite the module name.
         */
        private VideoListModule.ListBean user_certification_video;
        private LiveChatBgInfo user_chat_bg;
        private RoomInfo user_party;
        private UserLogoutBean user_logout;
        private UserRoleBean user_role;
        private UserNobleListModule.ListBean user_noble;
        /**
         * Has a getter but no setter in this class, so once this bean exists the binding can only
         * be read through SelfBean.
         */
        private BindingBean binding;
        /**
         * The element type is nested in LiveModule's own SelfBean, a different class from this
         * SelfBean that shares its simple name.
         */
        private List<LiveModule.SelfBean.UserPackListBean> user_pack_list;
        private List<UserImageListBean> user_image_list;
        /**
         * Two alternative icon lists. Which one callers get from getIco_list() depends on
         * HPChatContextHelper at call time, so the same object can return different lists if that
         * helper's state changes between calls.
         */
        private List<String> ico_list;
        private List<String> ico_outside_list;
        /**
         * A list of strings kept apart from the outer MedalListModule lists and from
         * getUser_Medal_list's empty result.
         */
        private List<String> user_medal_list_new;
        /**
         * Held by reference like the other lists; getTask_list returns the stored list itself, not
         * a copy.
         */
        private List<TaskInfo> task_list;
        private List<ExchangeListBean> exchange_list;
        private String lang_native;
        private String lang_learning;
        private String hobby;
        private String first_pay;
        private String first_pay_role;
        private String job;
        private String flag_circle;
        private String next_edit_nationality_dateline;
        private boolean is_agent;
        private boolean excellent;
        private boolean beautiful;
        private boolean is_task_medal_3;
        private boolean is_edit_gender;
        /**
         * parent_uid is an int kept apart from parent_family; setting one does not fill the other
         * or change its uid.
         */
        private int parent_uid;
        /**
         * parent_family, apply_family and family share the FamilyBean type but are three separate
         * fields with their own setters. Any of them may be null.
         */
        private FamilyBean parent_family;
        private FamilyBean apply_family;
        private FamilyBean family;
        /**
         * rank_level_tag_id and rank_level_tag_ranking are plain ints, stored as given with no
         * range check.
         */
        private int rank_level_tag_id;
        private int rank_level_tag_ranking;
        private boolean is_exclusive_nickname;

        /**
         * Declared by IChatRoomUser, so chat-room code can read this flag directly from a
         * SelfBean.
         */
        @Override
        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
            this.is_exclusive_nickname = is_exclusive_nickname;
        }

        /**
         * Overrides the interface getter, so chat-room code identifies this user by the uid stored
         * here.
         */
        @Override
        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public int getUserRoleId() {
            return userRoleId;
        }

        public void setUserRoleId(int userRoleId) {
            this.userRoleId = userRoleId;
        }

        public String getUidxUrl() {
            return uidxUrl;
        }

        public void setUidxUrl(String uidxUrl) {
            this.uidxUrl = uidxUrl;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Overrides the interface getter and returns avatar as stored, which may be null.
         */
        @Override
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

        public long getLastver() {
            return lastver;
        }

        public void setLastver(long lastver) {
            this.lastver = lastver;
        }

        /**
         * Replaces the whole GradeBean. Later getGrade calls return this object, and edits made
         * through its setters show up in what getGrade returns.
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

        public long getDiamond() {
            return diamond;
        }

        public void setDiamond(long diamond) {
            this.diamond = diamond;
        }

        public long getDou() {
            return dou;
        }

        public void setDou(long dou) {
            this.dou = dou;
        }

        /**
         * Declared by the interface, so code holding only an IChatRoomUser can change gold on this
         * object; getGold then returns the new value.
         */
        @Override
        public void setGold(long gold) {
            this.gold = gold;
        }

        public long getSum_credits() {
            return sum_credits;
        }

        public boolean isIs_password() {
            return is_password;
        }

        public void setIs_password(boolean is_password) {
            this.is_password = is_password;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }

        public double getRmb_credits() {
            return rmb_credits;
        }

        public void setRmb_credits(double rmb_credits) {
            this.rmb_credits = rmb_credits;
        }

        public double getUsd_credits() {
            return usd_credits;
        }

        public void setUsd_credits(double usd_credits) {
            this.usd_credits = usd_credits;
        }

        public long getSum_gold() {
            return sum_gold;
        }

        public void setSum_gold(long sum_gold) {
            this.sum_gold = sum_gold;
        }

        public long getSum_today_fee() {
            return sum_today_fee;
        }

        public void setSum_today_fee(long sum_today_fee) {
            this.sum_today_fee = sum_today_fee;
        }

        public int getCount_today_fee() {
            return count_today_fee;
        }

        public void setCount_today_fee(int count_today_fee) {
            this.count_today_fee = count_today_fee;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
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

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public int getNew_visit() {
            return new_visit;
        }

        public void setNew_visit(int new_visit) {
            this.new_visit = new_visit;
        }

        public int getNew_deposit() {
            return new_deposit;
        }

        public void setNew_deposit(int new_deposit) {
            this.new_deposit = new_deposit;
        }

        public int getSum_fans() {
            return sum_fans;
        }

        public void setSum_fans(int sum_fans) {
            this.sum_fans = sum_fans;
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

        public int getSum_friend() {
            return sum_friend;
        }

        public void setSum_friend(int sum_friend) {
            this.sum_friend = sum_friend;
        }

        public int getSum_visit() {
            return sum_visit;
        }

        public void setSum_visit(int sum_visit) {
            this.sum_visit = sum_visit;
        }

        public int getSum_moment() {
            return sum_moment;
        }

        public void setSum_moment(int sum_moment) {
            this.sum_moment = sum_moment;
        }

        public int getSum_video() {
            return sum_video;
        }

        public void setSum_video(int sum_video) {
            this.sum_video = sum_video;
        }

        public int getSum_team() {
            return sum_team;
        }

        public void setSum_team(int sum_team) {
            this.sum_team = sum_team;
        }

        public String getFlag() {
            return flag;
        }

        public boolean isIs_bd() {
            return is_bd;
        }

        public void setIs_bd(boolean is_bd) {
            this.is_bd = is_bd;
        }

        public boolean isIs_deposit() {
            return is_deposit;
        }

        public int getRegion_pay() {
            return region_pay;
        }

        public void setRegion_pay(int region_pay) {
            this.region_pay = region_pay;
        }

        /**
         * Replaces the SettingsBean returned by getSetting; the outer class's ShareSetting is not
         * affected.
         */
        public void setSetting(SettingsBean setting) {
            this.setting = setting;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public String getBday() {
            return bday;
        }

        public void setBday(String bday) {
            this.bday = bday;
        }

        public String getCulture() {
            return culture;
        }

        public void setCulture(String culture) {
            this.culture = culture;
        }

        public CertificationBean getCertification() {
            return certification;
        }

        public void setCertification(CertificationBean certification) {
            this.certification = certification;
        }

        public LiveGuardianInfo getUser_guard() {
            return user_guard;
        }

        public void setUser_guard(LiveGuardianInfo user_guard) {
            this.user_guard = user_guard;
        }

        /**
         * Replaces the frame wrapper that getUser_frame returns to interface callers.
         */
        public void setUser_frame(UserFrameBean user_frame) {
            this.user_frame = user_frame;
        }

        public UserFaceBean getUser_face() {
            return user_face;
        }

        public void setUser_face(UserFaceBean user_face) {
            this.user_face = user_face;
        }

        public VideoListModule.ListBean getUser_certification_video() {
            return user_certification_video;
        }

        public void setUser_certification_video(VideoListModule.ListBean user_certification_video) {
            this.user_certification_video = user_certification_video;
        }

        public LiveChatBgInfo getUser_chat_bg() {
            return user_chat_bg;
        }

        public void setUser_chat_bg(LiveChatBgInfo user_chat_bg) {
            this.user_chat_bg = user_chat_bg;
        }

        /**
         * Queries HPChatContextHelper's singleton on every call instead of caching the choice.
         * When isEnabled() is true it returns ico_outside_list, otherwise ico_list. Either list
         * may be null if never set, and there is no fallback to the other list.
         */
        @Override
        public List<String> getIco_list() {
            return HPChatContextHelper.getInstance().isEnabled() ? ico_outside_list : ico_list;
        }

        /**
         * Returns ico_outside_list without the helper check that getIco_list() applies, so it
         * gives the same list whatever the helper's state.
         */
        @Override
        public List<String> getIco_outside_list() {
            return ico_outside_list;
        }

        public void setIco_outside_list(List<String> ico_outside_list) {
            this.ico_outside_list = ico_outside_list;
        }

        public void setIco_list(List<String> ico_list) {
            this.ico_list = ico_list;
        }

        public List<String> getUser_medal_list_new() {
            return user_medal_list_new;
        }

        public void setUser_medal_list_new(List<String> user_medal_list_new) {
            this.user_medal_list_new = user_medal_list_new;
        }

        public List<TaskInfo> getTask_list() {
            return task_list;
        }

        public void setTask_list(List<TaskInfo> task_list) {
            this.task_list = task_list;
        }

        public List<ExchangeListBean> getExchange_list() {
            return exchange_list;
        }

        public void setExchange_list(List<ExchangeListBean> exchange_list) {
            this.exchange_list = exchange_list;
        }

        public List<UserImageListBean> getUser_image_list() {
            return user_image_list;
        }

        public void setUser_image_list(List<UserImageListBean> user_image_list) {
            this.user_image_list = user_image_list;
        }

        public RoomInfo getUser_party() {
            return user_party;
        }

        public void setUser_party(RoomInfo user_party) {
            this.user_party = user_party;
        }

        public UserLogoutBean getUser_logout() {
            return user_logout;
        }

        public void setUser_logout(UserLogoutBean user_logout) {
            this.user_logout = user_logout;
        }

        public UserRoleBean getUser_role() {
            return user_role;
        }

        public void setUser_role(UserRoleBean user_role) {
            this.user_role = user_role;
        }

        public int getRank_level_tag_id() {
            return rank_level_tag_id;
        }

        public void setRank_level_tag_id(int rank_level_tag_id) {
            this.rank_level_tag_id = rank_level_tag_id;
        }

        public int getRank_level_tag_ranking() {
            return rank_level_tag_ranking;
        }

        public void setRank_level_tag_ranking(int rank_level_tag_ranking) {
            this.rank_level_tag_ranking = rank_level_tag_ranking;
        }

        public void setUser_noble(UserNobleListModule.ListBean user_noble) {
            this.user_noble = user_noble;
        }

        public BindingBean getBinding() {
            return binding;
        }

        public List<LiveModule.SelfBean.UserPackListBean> getUser_pack_list() {
            return user_pack_list;
        }

        public void setUser_pack_list(List<LiveModule.SelfBean.UserPackListBean> user_pack_list) {
            this.user_pack_list = user_pack_list;
        }

        public String getLang_native() {
            return lang_native;
        }

        public void setLang_native(String lang_native) {
            this.lang_native = lang_native;
        }

        public String getLang_learning() {
            return lang_learning;
        }

        public void setLang_learning(String lang_learning) {
            this.lang_learning = lang_learning;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public String getFirst_pay() {
            return first_pay;
        }

        public void setFirst_pay(String first_pay) {
            this.first_pay = first_pay;
        }

        public String getFirst_pay_role() {
            return first_pay_role;
        }

        public void setFirst_pay_role(String first_pay_role) {
            this.first_pay_role = first_pay_role;
        }

        public String getJob() {
            return job;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        public String getNext_edit_nationality_dateline() {
            return next_edit_nationality_dateline;
        }

        public void setNext_edit_nationality_dateline(String next_edit_nationality_dateline) {
            this.next_edit_nationality_dateline = next_edit_nationality_dateline;
        }

        public boolean isIs_agent() {
            return is_agent;
        }

        public void setIs_agent(boolean is_agent) {
            this.is_agent = is_agent;
        }

        public boolean isExcellent() {
            return excellent;
        }

        public void setExcellent(boolean excellent) {
            this.excellent = excellent;
        }

        /**
         * Declared by the interface; returns the beautiful flag, false until setBeautiful(true).
         */
        @Override
        public boolean isBeautiful() {
            return beautiful;
        }

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
        }

        public boolean isIs_task_medal_3() {
            return is_task_medal_3;
        }

        public void setIs_task_medal_3(boolean is_task_medal_3) {
            this.is_task_medal_3 = is_task_medal_3;
        }

        public boolean isIs_edit_gender() {
            return is_edit_gender;
        }

        public void setIs_edit_gender(boolean is_edit_gender) {
            this.is_edit_gender = is_edit_gender;
        }

        public int getParent_uid() {
            return parent_uid;
        }

        public void setParent_uid(int parent_uid) {
            this.parent_uid = parent_uid;
        }

        public FamilyBean getParent_family() {
            return parent_family;
        }

        public void setParent_family(FamilyBean parent_family) {
            this.parent_family = parent_family;
        }

        public FamilyBean getApply_family() {
            return apply_family;
        }

        public void setApply_family(FamilyBean apply_family) {
            this.apply_family = apply_family;
        }

        public FamilyBean getFamily() {
            return family;
        }

        public void setFamily(FamilyBean family) {
            this.family = family;
        }

        /**
         * A flat set of boolean switches plus a uid. Every boolean defaults to false until set,
         * and uid has a getter but no setter in this class. No method relates one flag to another,
         * so setting one switch never changes a related one.
         */
        public static class SettingsBean implements IUserSetting {

            private int uid;
            private boolean is_city;
            private boolean is_live_voice_open;
            private boolean is_live_voice_freedom;
            private boolean is_live_multi_open;
            private boolean is_live_multi_freedom;
            private boolean is_live_multi_video_open;
            private boolean is_live_multi_video;
            private boolean is_live_connect_invite;
            private boolean is_live_connect_invite_follow;
            private boolean is_stealthy;
            private boolean is_mysterious;
            private boolean is_rank;
            private boolean is_pair;
            private boolean is_live_connect_invite_multi;
            private boolean is_live_mike_invite_auto;
            private boolean is_live_mike_invite_by_all;
            private boolean is_live_mike_invite_by_friend;
            private boolean is_gift_live_msg;
            private boolean is_gift_room;
            private boolean is_gift_shock;
            private boolean is_gift_live_vfx;
            private boolean is_gift_sound;
            private boolean is_rank_level;
            private boolean is_rank_live_live;
            private boolean is_rank_live_user;
            private boolean is_disturb;


            /**
             * uid has no setter here, so it reads 0 unless the field was filled when the object
             * was created.
             */
            public int getUid() {
                return uid;
            }

            public boolean isIs_pair() {
                return is_pair;
            }

            public void setIs_pair(boolean is_pair) {
                this.is_pair = is_pair;
            }

            /**
             * is_city has a getter but no setter in this class.
             */
            public boolean isIs_city() {
                return is_city;
            }

            public boolean isIs_gift_live_vfx() {
                return is_gift_live_vfx;
            }

            public void setIs_gift_live_vfx(boolean is_gift_live_vfx) {
                this.is_gift_live_vfx = is_gift_live_vfx;
            }

            public boolean isIs_gift_live_msg() {
                return is_gift_live_msg;
            }

            public void setIs_gift_live_msg(boolean is_gift_live_msg) {
                this.is_gift_live_msg = is_gift_live_msg;
            }

            public boolean isIs_gift_sound() {
                return is_gift_sound;
            }

            public void setIs_gift_sound(boolean is_gift_sound) {
                this.is_gift_sound = is_gift_sound;
            }

            public boolean isIs_gift_room() {
                return is_gift_room;
            }

            public void setIs_gift_room(boolean is_gift_room) {
                this.is_gift_room = is_gift_room;
            }

            public boolean isIs_gift_shock() {
                return is_gift_shock;
            }

            public void setIs_gift_shock(boolean is_gift_shock) {
                this.is_gift_shock = is_gift_shock;
            }

            public boolean isIs_live_voice_open() {
                return is_live_voice_open;
            }

            public void setIs_live_voice_open(boolean is_live_voice_open) {
                this.is_live_voice_open = is_live_voice_open;
            }

            public boolean isIs_live_voice_freedom() {
                return is_live_voice_freedom;
            }

            public void setIs_live_voice_freedom(boolean is_live_voice_freedom) {
                this.is_live_voice_freedom = is_live_voice_freedom;
            }

            public boolean isIs_live_multi_open() {
                return is_live_multi_open;
            }

            public void setIs_live_multi_open(boolean is_live_multi_open) {
                this.is_live_multi_open = is_live_multi_open;
            }

            public boolean isIs_live_multi_freedom() {
                return is_live_multi_freedom;
            }

            public void setIs_live_multi_freedom(boolean is_live_multi_freedom) {
                this.is_live_multi_freedom = is_live_multi_freedom;
            }

            public boolean isIs_live_multi_video_open() {
                return is_live_multi_video_open;
            }

            public void setIs_live_multi_video_open(boolean is_live_multi_video_open) {
                this.is_live_multi_video_open = is_live_multi_video_open;
            }

            public boolean isIs_live_multi_video() {
                return is_live_multi_video;
            }

            public void setIs_live_multi_video(boolean is_live_multi_video) {
                this.is_live_multi_video = is_live_multi_video;
            }

            public boolean isIs_live_connect_invite() {
                return is_live_connect_invite;
            }

            public void setIs_live_connect_invite(boolean is_live_connect_invite) {
                this.is_live_connect_invite = is_live_connect_invite;
            }

            public boolean isIs_live_connect_invite_follow() {
                return is_live_connect_invite_follow;
            }

            public void setIs_live_connect_invite_follow(boolean is_live_connect_invite_follow) {
                this.is_live_connect_invite_follow = is_live_connect_invite_follow;
            }

            public boolean isIs_live_connect_invite_multi() {
                return is_live_connect_invite_multi;
            }

            public void setIs_live_connect_invite_multi(boolean is_live_connect_invite_multi) {
                this.is_live_connect_invite_multi = is_live_connect_invite_multi;
            }

            public boolean isIs_live_mike_invite_auto() {
                return is_live_mike_invite_auto;
            }

            public void setIs_live_mike_invite_auto(boolean is_live_mike_invite_auto) {
                this.is_live_mike_invite_auto = is_live_mike_invite_auto;
            }

            public boolean isIs_live_mike_invite_by_all() {
                return is_live_mike_invite_by_all;
            }

            public void setIs_live_mike_invite_by_all(boolean is_live_mike_invite_by_all) {
                this.is_live_mike_invite_by_all = is_live_mike_invite_by_all;
            }

            public boolean isIs_live_mike_invite_by_friend() {
                return is_live_mike_invite_by_friend;
            }

            public void setIs_live_mike_invite_by_friend(boolean is_live_mike_invite_by_friend) {
                this.is_live_mike_invite_by_friend = is_live_mike_invite_by_friend;
            }

            public boolean isIs_stealthy() {
                return is_stealthy;
            }

            public void setIs_stealthy(boolean is_stealthy) {
                this.is_stealthy = is_stealthy;
            }

            @Override
            public boolean isIs_mysterious() {
                return is_mysterious;
            }

            public void setIs_mysterious(boolean is_mysterious) {
                this.is_mysterious = is_mysterious;
            }

            public boolean isIs_rank() {
                return is_rank;
            }

            public void setIs_rank(boolean is_rank) {
                this.is_rank = is_rank;
            }

            public boolean isIs_rank_level() {
                return is_rank_level;
            }

            public void setIs_rank_level(boolean is_rank_level) {
                this.is_rank_level = is_rank_level;
            }

            public boolean isIs_rank_live_live() {
                return is_rank_live_live;
            }

            public void setIs_rank_live_live(boolean is_rank_live_live) {
                this.is_rank_live_live = is_rank_live_live;
            }

            public boolean isIs_rank_live_user() {
                return is_rank_live_user;
            }

            public void setIs_rank_live_user(boolean is_rank_live_user) {
                this.is_rank_live_user = is_rank_live_user;
            }

            public boolean isIs_disturb() {
                return is_disturb;
            }

            public void setIs_disturb(boolean is_disturb) {
                this.is_disturb = is_disturb;
            }


        }

        /**
         * Four configuration values with getters and setters and no logic. The ints are stored as
         * given, with no bounds check.
         */
        public static class ConfigBean {
            private int exchange_1_limit;
            private int live_danmu_gold;
            private boolean is_cryptopay;
            private boolean is_exchange_1_certification;

            public int getExchange_1_limit() {
                return exchange_1_limit;
            }

            public void setExchange_1_limit(int exchange_1_limit) {
                this.exchange_1_limit = exchange_1_limit;
            }

            public int getLive_danmu_gold() {
                return live_danmu_gold;
            }

            public void setLive_danmu_gold(int live_danmu_gold) {
                this.live_danmu_gold = live_danmu_gold;
            }

            public boolean isIs_cryptopay() {
                return is_cryptopay;
            }

            public void setIs_cryptopay(boolean is_cryptopay) {
                this.is_cryptopay = is_cryptopay;
            }

            public boolean isIs_exchange_1_certification() {
                return is_exchange_1_certification;
            }

            public void setIs_exchange_1_certification(boolean is_exchange_1_certification) {
                this.is_exchange_1_certification = is_exchange_1_certification;
            }
        }

        public static class BindingBean implements IUserBind {

            private String email;
            private String mobile;
            private String zone;
            /**
             * score and the score_* fields are independent ints. score is not recomputed when
             * score_video changes through setScore_video.
             */
            private int score;
            private int score_tip;
            private int score_mobile;
            private int score_email;
            private int score_idcard;
            private int score_video;
            private boolean is_email;
            private boolean is_idcard;
            private boolean is_certification_video;
            private boolean is_mobile;

            public String getEmail() {
                return email;
            }

            public String getMobile() {
                return mobile;
            }

            public String getZone() {
                return zone;
            }

            public int getScore() {
                return score;
            }

            public int getScore_tip() {
                return score_tip;
            }

            public int getScore_mobile() {
                return score_mobile;
            }

            public int getScore_email() {
                return score_email;
            }

            public int getScore_idcard() {
                return score_idcard;
            }

            public int getScore_video() {
                return score_video;
            }

            public void setScore_video(int score_video) {
                this.score_video = score_video;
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

            @Override
            public boolean isIs_certification_video() {
                return is_certification_video;
            }

            public void setIs_certification_video(boolean is_certification_video) {
                this.is_certification_video = is_certification_video;
            }
        }

        /**
         * Every field has a getter and none has a setter, so within this class a
         * CertificationBean's values cannot be changed after it is built.
         */
        public static class CertificationBean {

            private int uid;
            private int type;
            private String name;
            private String idcard;
            private String citizenship;
            private String image_1;
            private String image_2;
            private String image_3;
            /**
             * An int status returned as stored; no method in this file tests it against particular
             * values.
             */
            private int status;

            public int getUid() {
                return uid;
            }

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getIdcard() {
                return idcard;
            }

            public String getCitizenship() {
                return citizenship;
            }

            public String getImage_1() {
                return image_1;
            }

            public String getImage_2() {
                return image_2;
            }

            public String getImage_3() {
                return image_3;
            }

            public int getStatus() {
                return status;
            }
        }

        /**
         * gold and credits are longs, while id, displayorder and type are ints. No method relates
         * gold to credits or sorts by displayorder.
         */
        public static class ExchangeListBean {

            private int id;
            private int displayorder;
            private int type;
            private long gold;
            private long credits;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDisplayorder() {
                return displayorder;
            }

            public void setDisplayorder(int displayorder) {
                this.displayorder = displayorder;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getGold() {
                return gold;
            }

            public void setGold(long gold) {
                this.gold = gold;
            }

            public long getCredits() {
                return credits;
            }

            public void setCredits(long credits) {
                this.credits = credits;
            }
        }

        /**
         * Used for three separate SelfBean fields: parent_family, apply_family and family. Plain
         * getters and setters only. The nested ApplyBean is reached through getApply and is null
         * until setApply is called.
         */
        public static class FamilyBean {

            private boolean is_bale;
            private int id;
            private int uid;
            private String name;
            private String notice;
            private int status;
            private String avatar;
            private int level;
            private int sum_fans;
            private int sum_live;
            private int idx;
            /**
             * Nested application record; a single object, not a list.
             */
            private ApplyBean apply;

            public ApplyBean getApply() {
                return apply;
            }

            public void setApply(ApplyBean apply) {
                this.apply = apply;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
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

            public int getIdx() {
                return idx;
            }

            public void setIdx(int idx) {
                this.idx = idx;
            }

            public boolean isIs_bale() {
                return is_bale;
            }

            public void setIs_bale(boolean is_bale) {
                this.is_bale = is_bale;
            }

            /**
             * An application record with ids, a name, gender, a dateline string, a status int, a
             * cancel flag and a type int. Every field has a getter and a setter, and there is no
             * logic.
             */
            public static class ApplyBean {

                private int id;
                private int uid;
                private String truename;
                private int gender;
                private String dateline;
                private int status;
                private boolean is_cancel;
                private int type;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public String getTruename() {
                    return truename;
                }

                public void setTruename(String truename) {
                    this.truename = truename;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public String getDateline() {
                    return dateline;
                }

                public void setDateline(String dateline) {
                    this.dateline = dateline;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public boolean isIs_cancel() {
                    return is_cancel;
                }

                public void setIs_cancel(boolean is_cancel) {
                    this.is_cancel = is_cancel;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }

        }

        /**
         * Six fields with plain accessors; is_adult is stored as given, not derived from bday.
         */
        public static class UserFaceBean {
            private String bday;
            private int gender;
            private String idcard;
            private boolean is_adult;
            private String name;
            private int uid;

            public String getBday() {
                return bday;
            }

            public void setBday(String bday) {
                this.bday = bday;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getIdcard() {
                return idcard;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }

            public boolean isIs_adult() {
                return is_adult;
            }

            public void setIs_adult(boolean is_adult) {
                this.is_adult = is_adult;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }

        /**
         * The accessors come before the field declarations; in Java declaration order within a
         * class does not affect behavior.
         */
        public static class UserLogoutBean {
            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            private String dateline;
            private String expire;
            private String mobile;
        }

        /**
         * Wraps a single FrameBean. getFrame returns null until setFrame is called, so code
         * reaching the frame through SelfBean.getUser_frame needs two null checks.
         */
        public static class UserFrameBean implements IUserAvatarFrame {
            private FrameBean frame;

            public void setFrame(FrameBean frame) {
                this.frame = frame;
            }

            @Override
            public FrameBean getFrame() {
                return frame;
            }

            public static class FrameBean implements IAvatarFrame {
                private String card_color_from;
                private String card_color_to;
                private String card_wing;
                private int id;
                private String image;
                private String webp;

                public String getCard_color_from() {
                    return card_color_from;
                }

                public void setCard_color_from(String card_color_from) {
                    this.card_color_from = card_color_from;
                }

                public String getCard_color_to() {
                    return card_color_to;
                }

                public void setCard_color_to(String card_color_to) {
                    this.card_color_to = card_color_to;
                }

                public String getCard_wing() {
                    return card_wing;
                }

                public void setCard_wing(String card_wing) {
                    this.card_wing = card_wing;
                }

                @Override
                public String getWebp() {
                    return webp;
                }

                public void setWebp(String webp) {
                    this.webp = webp;
                }

                @Override
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                @Override
                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }


            }
        }

        /**
         * Implements IUserGrade. The interface also declares setLv, so code holding that type can
         * change the level. progress is a float stored as given; nothing here computes it from
         * exp, next or upgrade.
         */
        public static class GradeBean implements IUserGrade {

            private int id;
            private String name;
            private String image;
            private String color;
            private String border_color;
            private String bg_color_from;
            private String bg_color_to;
            private int lv;
            private long exp;
            private long next;
            /**
             * A float, unlike the long exp, next and upgrade, so it can hold a fraction.
             */
            private float progress;
            private long upgrade;
            private int ranking;
            private String ranking_bg;
            private String ranking_ico;

            @Override
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            @Override
            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            @Override
            public String getBorder_color() {
                return border_color;
            }

            public void setBorder_color(String border_color) {
                this.border_color = border_color;
            }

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
            public long getUpgrade() {
                return upgrade;
            }

            public void setUpgrade(long upgrade) {
                this.upgrade = upgrade;
            }

            @Override
            public int getRanking() {
                return ranking;
            }


            public void setRanking(int ranking) {
                this.ranking = ranking;
            }


            @Override
            public String getRanking_bg() {
                return ranking_bg;
            }

            public void setRanking_bg(String ranking_bg) {
                this.ranking_bg = ranking_bg;
            }

            @Override
            public String getRanking_ico() {
                return ranking_ico;
            }

            public void setRanking_ico(String ranking_ico) {
                this.ranking_ico = ranking_ico;
            }


        }

        /**
         * Image entry that implements Android's Parcelable so it can travel between components.
         * Five fields cross the parcel. The two local-only fields, isLocalRes and resId, have
         * their own accessors.
         */
        public static class UserImageListBean implements Parcelable {

            private int id;
            private int uid;
            private String image;
            private boolean is_avatar;
            private String dateline;
            /**
             * isLocalRes and resId are set only through their own setters. Since they are not in
             * the parcel, an unparcelled copy starts with false and 0.
             */
            private boolean isLocalRes;

            public boolean isLocalRes() {
                return isLocalRes;
            }

            public void setLocalRes(boolean localRes) {
                isLocalRes = localRes;
            }

            private int resId;

            public int getResId() {
                return resId;
            }

            public void setResId(int resId) {
                this.resId = resId;
            }

            /**
             * Leaves every field at its Java default of 0, null or false. The class needs this
             * explicit constructor because declaring the Parcel constructor removes the implicit
             * no-argument one.
             */
            public UserImageListBean() {

            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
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

            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            /**
             * Returns 0, which under the Parcelable contract means the parcel holds no file
             * descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            // isLocalRes and resId are local-only and not parcelled
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes id, uid, image, is_avatar and dateline in that order. The Parcel
                // constructor must read the same types in the same order, or each later value
                // lands in the wrong field. The boolean is written as a byte, 1 for true and 0 for
                // false.
                dest.writeInt(this.id);
                dest.writeInt(this.uid);
                dest.writeString(this.image);
                dest.writeByte(this.is_avatar ? (byte) 1 : (byte) 0);
                dest.writeString(this.dateline);
            }

            /**
             * Reads the five values back in write order; is_avatar is true for any non-zero byte.
             * isLocalRes and resId keep their defaults on the rebuilt object.
             */
            protected UserImageListBean(Parcel in) {
                this.id = in.readInt();
                this.uid = in.readInt();
                this.image = in.readString();
                this.is_avatar = in.readByte() != 0;
                this.dateline = in.readString();
            }

            /**
             * Android finds this public static CREATOR field by name to rebuild instances, so its
             * name and type must stay as they are. createFromParcel delegates to the protected
             * constructor, and newArray returns an array of the requested size filled with nulls.
             */
            public static final Creator<UserImageListBean> CREATOR = new Creator<UserImageListBean>() {
                @Override
                public UserImageListBean createFromParcel(Parcel source) {
                    return new UserImageListBean(source);
                }

                @Override
                public UserImageListBean[] newArray(int size) {
                    return new UserImageListBean[size];
                }
            };
        }

        /**
         * A role assignment: two date strings, a uid, a role_id and a nested RoleBean. The role_id
         * is stored separately from role.getId(), and no method keeps the two in agreement.
         */
        public static class UserRoleBean {

            private String dateline;
            private String expire;
            private int uid;
            private int role_id;
            private RoleBean role;

            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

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

            public RoleBean getRole() {
                return role;
            }

            public void setRole(RoleBean role) {
                this.role = role;
            }

            /**
             * Role flags and ints with getters and setters. Booleans default to false and ints to
             * 0 until set; no method here combines them or checks pair_from against pair_to.
             */
            public static class RoleBean {

                private int id;
                private String name;
                private String background;
                private String ico;
                private boolean is_badge;
                private boolean is_moment_comment_del;
                private boolean is_disturb;
                private boolean is_stealthy;
                private boolean is_search_location;
                private boolean is_search_gender;
                private boolean is_search_nationality;
                private boolean is_pair_list;
                private boolean is_car;
                private boolean is_chat_video;
                private int moment_video;
                private int pair_from;
                private int pair_to;
                private int translate;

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

                public String getIco() {
                    return ico;
                }

                public void setIco(String ico) {
                    this.ico = ico;
                }

                public boolean isIs_badge() {
                    return is_badge;
                }

                public void setIs_badge(boolean is_badge) {
                    this.is_badge = is_badge;
                }

                public boolean isIs_moment_comment_del() {
                    return is_moment_comment_del;
                }

                public void setIs_moment_comment_del(boolean is_moment_comment_del) {
                    this.is_moment_comment_del = is_moment_comment_del;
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

                public boolean isIs_pair_list() {
                    return is_pair_list;
                }

                public void setIs_pair_list(boolean is_pair_list) {
                    this.is_pair_list = is_pair_list;
                }

                public boolean isIs_car() {
                    return is_car;
                }

                public void setIs_car(boolean is_car) {
                    this.is_car = is_car;
                }

                public boolean isIs_chat_video() {
                    return is_chat_video;
                }

                public void setIs_chat_video(boolean is_chat_video) {
                    this.is_chat_video = is_chat_video;
                }

                public int getMoment_video() {
                    return moment_video;
                }

                public void setMoment_video(int moment_video) {
                    this.moment_video = moment_video;
                }

                public int getPair_from() {
                    return pair_from;
                }

                public void setPair_from(int pair_from) {
                    this.pair_from = pair_from;
                }

                public int getPair_to() {
                    return pair_to;
                }

                public void setPair_to(int pair_to) {
                    this.pair_to = pair_to;
                }

                public int getTranslate() {
                    return translate;
                }

                public void setTranslate(int translate) {
                    this.translate = translate;
                }
            }
        }

    }

    /**
     * Returns the outer ShareSetting, which is a different object from SelfBean.getSetting().
     */
    public ShareSettingHelper.ShareSetting getSetting() {
        return setting;
    }

    public void setSetting(ShareSettingHelper.ShareSetting setting) {
        this.setting = setting;
    }

    public int getUser_role() {
        return user_role;
    }

    public void setUser_role(int user_role) {
        this.user_role = user_role;
    }

    public int getFamily_apply_id() {
        return family_apply_id;
    }

    public void setFamily_apply_id(int family_apply_id) {
        this.family_apply_id = family_apply_id;
    }

    /**
     * Defaults to 0 from its initializer when setFamily_id has not run.
     */
    public int getFamily_id() {
        return family_id;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    /**
     * Defaults to the empty string from its initializer, not null, so callers that skip the setter
     * can still call String methods on the result.
     */
    public String getFamily_name() {
        return family_name;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    public int getApply() {
        return apply;
    }

    public void setApply(int apply) {
        this.apply = apply;
    }

    /**
     * May return null if setSelf was never called.
     */
    public SelfBean getSelf() {
        return self;
    }

    /**
     * Stores the given SelfBean by reference, so later edits to that bean are visible through
     * getSelf.
     */
    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public boolean isAvatar_state() {
        return avatar_state;
    }

    public void setAvatar_state(boolean avatar_state) {
        this.avatar_state = avatar_state;
    }
}
