/*
 * Holds one user-profile result: a status pair (ret, msg) read through the ErrorModule overrides,
 * plus nested value classes for the family, photos, live room, detailed user info and the
 * sub-objects of that info. No constructor sets anything, so every field starts at Java's default
 * of null, 0 or false until a setter or some outside writer fills it. InfoBean is the one class
 * that adds behaviour: it answers IChatRoomUser calls from its own fields, from a fixed value, or,
 * for the icon list, from whichever of two lists the HPChatContextHelper singleton's enabled flag
 * picks at call time. Getters hand out the stored references, so lists and nested objects are
 * shared with the caller rather than copied.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module_interface.IAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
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
 * Top-level result object. Code that handles it as an ErrorModule still gets ret and msg from the
 * fields declared here, because both getters are overridden below.
 */
public class UserProfileModule extends ErrorModule {
    /**
     * Single nested family record. It stays null unless assigned, so callers of getFamily must
     * check it before reading id or name.
     */
    private FamilyBean family;
    /**
     * Has a getter but no setter in this class, so it can only be filled from outside; until then
     * getImage_list returns null.
     */
    private List<ImageListBean> image_list;
    /**
     * The detailed user record. Like image_list and live, it has no setter here, so getInfo
     * returns null until some outside writer assigns it.
     */
    private InfoBean info;
    /**
     * Can be changed through setIs_black, whereas is_follow below can only be read through this
     * class.
     */
    private boolean is_black;
    private boolean is_follow;
    /**
     * The level, user and task medal lists share MedalListModule.ListBean as their element type,
     * so one piece of code can handle any of them. Which list an entry came from is known only by
     * which getter returned it.
     */
    private List<MedalListModule.ListBean> level_medal_list;
    private LiveBean live;
    /**
     * Elements are the shared MomentInfo entity, not a nested type of this class.
     */
    private List<MomentInfo> moment_list;
    /**
     * Backs the overridden getMsg. Any msg value ErrorModule keeps for itself is not what getMsg
     * returns.
     */
    private String msg;
    /**
     * Backs the overridden getRet. It defaults to 0 when never assigned, so a 0 alone does not
     * show that a value was set.
     */
    private int ret;
    private List<MedalListModule.ListBean> user_medal_list;
    /**
     * A RoomInfo from the entities package, separate from the LiveBean held in live. The two room
     * descriptions are not kept in step by anything here.
     */
    private RoomInfo user_party;
    private List<MedalListModule.ListBean> user_task_medal_list;

    public FamilyBean getFamily() {
        return this.family;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object.
     */
    public List<ImageListBean> getImage_list() {
        return this.image_list;
    }

    public InfoBean getInfo() {
        return this.info;
    }

    public List<MedalListModule.ListBean> getLevel_medal_list() {
        return this.level_medal_list;
    }

    public LiveBean getLive() {
        return this.live;
    }

    public List<MomentInfo> getMoment_list() {
        return this.moment_list;
    }

    /**
     * Overridden so that callers going through the ErrorModule type read this object's own msg
     * field.
     */
    @Override
    public String getMsg() {
        return this.msg;
    }

    /**
     * Overridden for the same reason as getMsg: status checks made through ErrorModule see this
     * class's ret.
     */
    @Override
    public int getRet() {
        return this.ret;
    }

    public List<MedalListModule.ListBean> getUser_medal_list() {
        return this.user_medal_list;
    }

    public RoomInfo getUser_party() {
        return this.user_party;
    }

    public List<MedalListModule.ListBean> getUser_task_medal_list() {
        return this.user_task_medal_list;
    }

    /**
     * Named by putting "is" in front of the field name is_black, which is why the prefix appears
     * twice.
     */
    public boolean isIs_black() {
        return this.is_black;
    }

    public boolean isIs_follow() {
        return this.is_follow;
    }

    /**
     * Stores the reference as given, without copying it. Later edits made through the caller's
     * reference show up here, and passing null clears the family.
     */
    public void setFamily(FamilyBean familyBean) {
        this.family = familyBean;
    }

    public void setIs_black(boolean isBlack) {
        this.is_black = isBlack;
    }

    /**
     * Keeps exactly what is passed, null included. After setLevel_medal_list(null) the getter
     * returns null, not an empty list.
     */
    public void setLevel_medal_list(List<MedalListModule.ListBean> levelMedalList) {
        this.level_medal_list = levelMedalList;
    }

    public void setMoment_list(List<MomentInfo> momentList) {
        this.moment_list = momentList;
    }

    public void setUser_medal_list(List<MedalListModule.ListBean> userMedalList) {
        this.user_medal_list = userMedalList;
    }

    /**
     * Replaces the party room reference. It does not touch live, even when both describe the same
     * user's room.
     */
    public void setUser_party(RoomInfo roomBean) {
        this.user_party = roomBean;
    }

    /**
     * Same contract as the other medal-list setters: no copy, no null check.
     */
    public void setUser_task_medal_list(List<MedalListModule.ListBean> userTaskMedalList) {
        this.user_task_medal_list = userTaskMedalList;
    }

    /**
     * Family summary held by reference in the profile. id and uid are separate ints with no link
     * between them, and status is stored as a raw int with no mapping in this class.
     */
    public static class FamilyBean {
        private String avatar;
        private int id;
        private String name;
        private int status;
        private int uid;

        public String getAvatar() {
            return this.avatar;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public int getStatus() {
            return this.status;
        }

        public int getUid() {
            return this.uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * No range check: any int, negative ones included, is stored unchanged.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * Photo entry with getters only, so its values can only come from an outside writer. The
     * is_avatar flag, read through isIs_avatar, is the only field besides id and image that sets
     * entries apart.
     */
    public static class ImageListBean {
        private int id;
        private String image;
        private boolean is_avatar;

        public int getId() {
            return this.id;
        }

        public String getImage() {
            return this.image;
        }

        public boolean isIs_avatar() {
            return this.is_avatar;
        }
    }

    /**
     * Live-room data with getters only. Each playback and push address is a separate string, and
     * roomid is a long while uid is an int, so the two cannot be mixed without a cast.
     */
    public static class LiveBean {
        private String begin_dateline;
        private String cover;
        /**
         * heats, online and rating are independent ints; none of them is computed from another
         * field in this class.
         */
        private int heats;
        private boolean is_open;
        private boolean is_rank_all;
        private int online;
        /**
         * The text form of the online count is stored on its own. Nothing here keeps it matching
         * the int online, so after outside updates the two can differ.
         */
        private String online__str;
        private String play_flv;
        private String play_hls;
        private String play_rtmp;
        private String push_rtmp;
        private int rating;
        /**
         * A long, so a room id above Integer.MAX_VALUE (2147483647) still fits here but would not
         * fit in the int uid.
         */
        private long roomid;
        private int sum_minute;
        private String title;
        private int uid;
        private String welcome;

        public String getBegin_dateline() {
            return this.begin_dateline;
        }

        public String getCover() {
            return this.cover;
        }

        public int getHeats() {
            return this.heats;
        }

        public int getOnline() {
            return this.online;
        }

        /**
         * Returns the stored string as is; the int from getOnline is not formatted into it.
         */
        public String getOnline__str() {
            return this.online__str;
        }

        public String getPlay_flv() {
            return this.play_flv;
        }

        public String getPlay_hls() {
            return this.play_hls;
        }

        public String getPlay_rtmp() {
            return this.play_rtmp;
        }

        public String getPush_rtmp() {
            return this.push_rtmp;
        }

        public int getRating() {
            return this.rating;
        }

        /**
         * Keep callers on long: narrowing to int truncates ids beyond 2147483647.
         */
        public long getRoomid() {
            return this.roomid;
        }

        public int getSum_minute() {
            return this.sum_minute;
        }

        public String getTitle() {
            return this.title;
        }

        public int getUid() {
            return this.uid;
        }

        public String getWelcome() {
            return this.welcome;
        }

        /**
         * Open state comes only from this stored flag; it is not worked out from begin_dateline or
         * sum_minute.
         */
        public boolean isIs_open() {
            return this.is_open;
        }

        public boolean isIs_rank_all() {
            return this.is_rank_all;
        }
    }

    /**
     * Detailed user record that can also be passed wherever an IChatRoomUser is expected. Some
     * interface methods read fields of this class, others return fixed values that ignore the
     * fields, so the result depends on which getter a caller uses.
     */
    public static class InfoBean implements IChatRoomUser {
        private int age;
        private String avatar;
        private boolean beautiful;
        private BindingBean binding;
        private CertificationBean certification;
        private String city;
        private String country;
        private boolean excellent;
        private String flag;
        private String flag_circle;
        private int gender;
        private GradeBean grade;
        private String hobby;
        /**
         * Icon list used when the HPChatContextHelper flag is off. ico_outside_list below is used
         * when it is on.
         */
        private List<String> ico_list;
        private List<String> ico_outside_list;
        private boolean is_exclusive_nickname;
        private boolean is_task_medal_3;
        private String job;
        private String lang_learning;
        private String lang_native;
        private long lastver;
        private String local_time;
        private String nationality;
        private int new_visit;
        private String nickname;
        private int parent_uid;
        private String province;
        private String regdate;
        private SettingsBean setting;
        private String sign;
        private int sum_commend;
        /**
         * sum_credits and sum_gold are longs, while the other sum_ counters are ints.
         */
        private long sum_credits;
        private int sum_fans;
        private int sum_follow;
        private long sum_gold;
        private int sum_moment;
        private int sum_video;
        private int sum_visible_video;
        private int sum_visit;
        private int uid;
        /**
         * uidx is stored apart from uid, and no setter here derives one from the other.
         */
        private int uidx;
        private String uidxUrl;
        private int userRoleId;
        private UserFrameBean user_frame;
        /**
         * Reuses the image type nested in UserSelfModule.SelfBean, not the ImageListBean declared
         * in this file, so the two photo collections have different element types.
         */
        private List<UserSelfModule.SelfBean.UserImageListBean> user_image_list;
        private List<String> user_medal_list_new;
        private UserRoleBean user_role;
        private UserStateBean user_state;

        /**
         * Returns 0 for every argument, so all instances compare equal. A stable sort such as
         * List.sort keeps them in their input order.
         */
        @Override
        public int compareTo(IChatRoomUser chatRoomUser) {
            return 0;
        }

        public int getAge() {
            return this.age;
        }

        @Override
        public String getAvatar() {
            return this.avatar;
        }

        /**
         * Returns null for every instance, whatever the other fields hold.
         */
        @Override
        public IUserChatBg getChat_bg() {
            return null;
        }

        public BindingBean getBinding() {
            return this.binding;
        }

        public CertificationBean getCertification() {
            return this.certification;
        }

        public String getCity() {
            return this.city;
        }

        public String getCountry() {
            return this.country;
        }

        public String getFlag() {
            return this.flag;
        }

        public String getFlag_circle() {
            return this.flag_circle;
        }

        public int getGender() {
            return this.gender;
        }

        /**
         * The return type is narrowed to GradeBean, so callers holding an InfoBean reach
         * GradeBean-only members without a cast.
         */
        @Override
        public GradeBean getGrade() {
            return this.grade;
        }

        public String getHobby() {
            return this.hobby;
        }

        /**
         * Picks a list each time it is called: ico_outside_list while HPChatContextHelper reports
         * enabled, otherwise ico_list. With ico_list = [a] and ico_outside_list = [b], the call
         * returns [b] when enabled and [a] when not. Because the flag is read on every call, two
         * calls can return different lists if the flag changes between them, and either result may
         * be null if that list was never set.
         */
        @Override
        public List<String> getIco_list() {
            if (HPChatContextHelper.getInstance().isEnabled()) {
                return this.ico_outside_list;
            }
            return this.ico_list;
        }

        /**
         * Returns null for any argument; it does not fall back on getIco_list().
         */
        @Override
        public List<String> getIco_list(int i) {
            return null;
        }

        /**
         * Returns the outside list whatever the helper flag says, unlike getIco_list().
         */
        @Override
        public List<String> getIco_outside_list() {
            return this.ico_outside_list;
        }

        public String getJob() {
            return this.job;
        }

        public String getLang_learning() {
            return this.lang_learning;
        }

        public String getLang_native() {
            return this.lang_native;
        }

        public long getLastver() {
            return this.lastver;
        }

        public String getLocal_time() {
            return this.local_time;
        }

        /**
         * Always 0 and unrelated to sum_gold: after setSum_gold(500) this still returns 0.
         */
        @Override
        public long getGold() {
            return 0;
        }

        public String getNationality() {
            return this.nationality;
        }

        public int getNew_visit() {
            return this.new_visit;
        }

        @Override
        public String getNickname() {
            return this.nickname;
        }

        public int getParent_uid() {
            return this.parent_uid;
        }

        public String getProvince() {
            return this.province;
        }

        public String getRegdate() {
            return this.regdate;
        }

        /**
         * The return type is narrowed to SettingsBean, the same object that setSetting stored.
         */
        @Override
        public SettingsBean getSetting() {
            return this.setting;
        }

        public String getSign() {
            return this.sign;
        }

        public int getSum_commend() {
            return this.sum_commend;
        }

        public long getSum_credits() {
            return this.sum_credits;
        }

        public int getSum_fans() {
            return this.sum_fans;
        }

        public int getSum_follow() {
            return this.sum_follow;
        }

        public long getSum_gold() {
            return this.sum_gold;
        }

        public int getSum_moment() {
            return this.sum_moment;
        }

        public int getSum_video() {
            return this.sum_video;
        }

        public int getSum_visible_video() {
            return this.sum_visible_video;
        }

        public int getSum_visit() {
            return this.sum_visit;
        }

        /**
         * Returns the stored uid; it is not derived from uidx or parent_uid.
         */
        @Override
        public int getUid() {
            return this.uid;
        }

        /**
         * Returns null for every instance.
         */
        @Override
        public IUserNoble getUser_noble() {
            return null;
        }

        /**
         * Returns the separately stored uidx, not uid.
         */
        @Override
        public int getUidx() {
            return this.uidx;
        }

        public String getUidxUrl() {
            return this.uidxUrl;
        }

        public int getUserRoleId() {
            return this.userRoleId;
        }

        /**
         * Returns Collections.emptyList(), whatever user_medal_list_new holds. That list is
         * immutable, so calling add on the result throws UnsupportedOperationException. The
         * capital M sets this name apart from getUser_medal_list_new below, which returns the
         * stored list.
         */
        @Override
        public List<String> getUser_Medal_list() {
            return Collections.emptyList();
        }

        /**
         * The return type is narrowed to UserFrameBean, so callers can reach getFrame's FrameBean
         * without a cast.
         */
        @Override
        public UserFrameBean getUser_frame() {
            return this.user_frame;
        }

        public List<UserSelfModule.SelfBean.UserImageListBean> getUser_image_list() {
            return this.user_image_list;
        }

        public List<String> getUser_medal_list_new() {
            return this.user_medal_list_new;
        }

        public UserRoleBean getUser_role() {
            return this.user_role;
        }

        public UserStateBean getUser_state() {
            return this.user_state;
        }

        /**
         * Returns null for every instance.
         */
        @Override
        public IUserGuardian getGuard() {
            return null;
        }

        /**
         * Returns null whatever ico_list or ico_outside_list contain.
         */
        @Override
        public String getIco() {
            return null;
        }

        /**
         * Returns null even after setUser_role: the stored role is reachable only through
         * getUser_role, not through this interface method.
         */
        @Override
        public IUserRole getRole() {
            return null;
        }

        /**
         * Discards the argument, so getGold keeps returning 0 after any call here.
         */
        @Override
        public void setGold(long gold) {
        }

        /**
         * A non-null empty string for every instance.
         */
        @Override
        public String getFan_lamp_name() {
            return "";
        }

        /**
         * getFan_level, getFan_level_type and getScore return 0 for every instance, whatever other
         * fields hold.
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
        public long getScore() {
            return 0;
        }

        /**
         * Reads the stored beautiful flag, one of the interface methods that does reflect this
         * object's data.
         */
        @Override
        public boolean isBeautiful() {
            return this.beautiful;
        }

        public boolean isExcellent() {
            return this.excellent;
        }

        /**
         * Also backed by a stored field, set through setIs_exclusive_nickname.
         */
        @Override
        public boolean isIs_exclusive_nickname() {
            return this.is_exclusive_nickname;
        }

        public boolean isIs_task_medal_3() {
            return this.is_task_medal_3;
        }

        /**
         * The setters that follow store values unchanged with no range or null checks; for
         * example, setAge(-1) makes getAge return -1.
         */
        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
        }

        public void setBinding(BindingBean bindingBean) {
            this.binding = bindingBean;
        }

        public void setCertification(CertificationBean certificationBean) {
            this.certification = certificationBean;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setExcellent(boolean excellent) {
            this.excellent = excellent;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setFlag_circle(String flagCircle) {
            this.flag_circle = flagCircle;
        }

        /**
         * A raw int with no mapping or validation in this class.
         */
        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * The interface's getGrade returns exactly this reference.
         */
        public void setGrade(GradeBean gradeBean) {
            this.grade = gradeBean;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        /**
         * Only affects getIco_list() while the helper flag is off; while it is on, that method
         * returns the outside list instead.
         */
        public void setIco_list(List<String> icoList) {
            this.ico_list = icoList;
        }

        /**
         * Changes both getIco_outside_list and, while the helper flag is on, getIco_list().
         */
        public void setIco_outside_list(List<String> icoOutsideList) {
            this.ico_outside_list = icoOutsideList;
        }

        public void setIs_exclusive_nickname(boolean isExclusiveNickname) {
            this.is_exclusive_nickname = isExclusiveNickname;
        }

        public void setIs_task_medal_3(boolean isTaskMedal3) {
            this.is_task_medal_3 = isTaskMedal3;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setLang_learning(String langLearning) {
            this.lang_learning = langLearning;
        }

        public void setLang_native(String langNative) {
            this.lang_native = langNative;
        }

        /**
         * A long counter set only through this method; no other method here changes it.
         */
        public void setLastver(long lastver) {
            this.lastver = lastver;
        }

        public void setLocal_time(String localTime) {
            this.local_time = localTime;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setNew_visit(int newVisit) {
            this.new_visit = newVisit;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setParent_uid(int parentUid) {
            this.parent_uid = parentUid;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        /**
         * Stored as given; getSetting then returns this same instance, or null.
         */
        public void setSetting(SettingsBean settingsBean) {
            this.setting = settingsBean;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSum_commend(int sumCommend) {
            this.sum_commend = sumCommend;
        }

        public void setSum_credits(long sumCredits) {
            this.sum_credits = sumCredits;
        }

        public void setSum_fans(int sumFans) {
            this.sum_fans = sumFans;
        }

        public void setSum_follow(int sumFollow) {
            this.sum_follow = sumFollow;
        }

        /**
         * Changes only getSum_gold. getGold from the interface is unaffected and stays 0.
         */
        public void setSum_gold(long sumGold) {
            this.sum_gold = sumGold;
        }

        public void setSum_moment(int sumMoment) {
            this.sum_moment = sumMoment;
        }

        public void setSum_video(int sumVideo) {
            this.sum_video = sumVideo;
        }

        public void setSum_visible_video(int sumVisibleVideo) {
            this.sum_visible_video = sumVisibleVideo;
        }

        public void setSum_visit(int sumVisit) {
            this.sum_visit = sumVisit;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * Does not touch uid; the two ids are stored independently.
         */
        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public void setUidxUrl(String uidxUrl) {
            this.uidxUrl = uidxUrl;
        }

        /**
         * An int kept apart from user_role. setUserRoleId(3) leaves getUser_role().getRole_id()
         * unchanged, and the reverse holds too.
         */
        public void setUserRoleId(int userRoleId) {
            this.userRoleId = userRoleId;
        }

        public void setUser_frame(UserFrameBean userFrameBean) {
            this.user_frame = userFrameBean;
        }

        /**
         * Stores the list reference without copying it, so the caller and this record share the
         * same list.
         */
        public void setUser_image_list(List<UserSelfModule.SelfBean.UserImageListBean> userImageList) {
            this.user_image_list = userImageList;
        }

        public void setUser_medal_list_new(List<String> userMedalListNew) {
            this.user_medal_list_new = userMedalListNew;
        }

        /**
         * Only getUser_role sees this value; getRole from the interface still returns null.
         */
        public void setUser_role(UserRoleBean userRoleBean) {
            this.user_role = userRoleBean;
        }

        /**
         * Replaces the whole state object; nested fields are not merged.
         */
        public void setUser_state(UserStateBean userStateBean) {
            this.user_state = userStateBean;
        }

        /**
         * Account-binding flags and scores. Only is_certification_video has a setter here; the
         * other flags and all scores must come from outside. score is stored on its own and is not
         * summed from score_email, score_idcard and score_mobile.
         */
        public static class BindingBean implements IUserBind {
            private boolean is_certification_video;
            private boolean is_email;
            private boolean is_idcard;
            private boolean is_mobile;
            private int score;
            private int score_email;
            private int score_idcard;
            private int score_mobile;
            private int score_tip;

            /**
             * Returns the stored total as is, so it can differ from the sum of the per-channel
             * scores.
             */
            public int getScore() {
                return this.score;
            }

            public int getScore_email() {
                return this.score_email;
            }

            public int getScore_idcard() {
                return this.score_idcard;
            }

            public int getScore_mobile() {
                return this.score_mobile;
            }

            public int getScore_tip() {
                return this.score_tip;
            }

            /**
             * The four binding flags are the IUserBind part of this class; the score getters are
             * available only on the concrete type.
             */
            @Override
            public boolean isIs_certification_video() {
                return this.is_certification_video;
            }

            @Override
            public boolean isIs_email() {
                return this.is_email;
            }

            @Override
            public boolean isIs_idcard() {
                return this.is_idcard;
            }

            @Override
            public boolean isIs_mobile() {
                return this.is_mobile;
            }

            /**
             * The only setter in BindingBean, so this is the single flag callers can change after
             * the values are filled.
             */
            public void setIs_certification_video(boolean isCertificationVideo) {
                this.is_certification_video = isCertificationVideo;
            }
        }

        /**
         * Certification status with getters only. status, type and uid are raw ints with no
         * mapping or validation here.
         */
        public static class CertificationBean {
            private int status;
            private int type;
            private int uid;

            public int getStatus() {
                return this.status;
            }

            public int getType() {
                return this.type;
            }

            public int getUid() {
                return this.uid;
            }
        }

        /**
         * Grade data for the user's level. exp, next and upgrade are longs stored independently,
         * and progress is not computed from them, so getProgress returns whatever value was set or
         * written in from outside.
         */
        public static class GradeBean implements IUserGrade {
            private String bg_color_from;
            private String bg_color_to;
            private String border_color;
            private String color;
            private long exp;
            private int id;
            private String image;
            private int lv;
            private String name;
            private long next;
            /**
             * A float field that setProgress fills from an int, so values set through this class's
             * setter have no fraction.
             */
            private float progress;
            private int ranking;
            private String ranking_bg;
            private String ranking_ico;
            private long upgrade;

            /**
             * The colour values are strings returned exactly as stored; no parsing happens in this
             * class.
             */
            @Override
            public String getBg_color_from() {
                return this.bg_color_from;
            }

            @Override
            public String getBg_color_to() {
                return this.bg_color_to;
            }

            @Override
            public String getBorder_color() {
                return this.border_color;
            }

            @Override
            public String getColor() {
                return this.color;
            }

            @Override
            public long getExp() {
                return this.exp;
            }

            @Override
            public int getId() {
                return this.id;
            }

            @Override
            public String getImage() {
                return this.image;
            }

            @Override
            public int getLv() {
                return this.lv;
            }

            @Override
            public String getName() {
                return this.name;
            }

            @Override
            public long getNext() {
                return this.next;
            }

            /**
             * Returns the float as stored; after setProgress(75) this gives 75.0f.
             */
            @Override
            public float getProgress() {
                return this.progress;
            }

            @Override
            public int getRanking() {
                return this.ranking;
            }

            @Override
            public String getRanking_bg() {
                return this.ranking_bg;
            }

            @Override
            public String getRanking_ico() {
                return this.ranking_ico;
            }

            @Override
            public long getUpgrade() {
                return this.upgrade;
            }

            public void setBg_color_from(String bgColorFrom) {
                this.bg_color_from = bgColorFrom;
            }

            public void setBg_color_to(String bgColorTo) {
                this.bg_color_to = bgColorTo;
            }

            public void setBorder_color(String borderColor) {
                this.border_color = borderColor;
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
             * Part of the IUserGrade contract, so code holding only the interface can change the
             * level. No other field such as exp, progress or name is adjusted along with it.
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
             * Widens the int to float. Values up to 16777216 convert exactly, but larger ones can
             * round: 16777217 becomes 16777216.0f. Fractions such as 0.5 cannot be passed through
             * this method.
             */
            public void setProgress(int progress) {
                this.progress = (float) progress;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public void setRanking_bg(String rankingBg) {
                this.ranking_bg = rankingBg;
            }

            public void setRanking_ico(String rankingIco) {
                this.ranking_ico = rankingIco;
            }

            public void setUpgrade(long upgrade) {
                this.upgrade = upgrade;
            }
        }

        /**
         * Per-user switches. Each flag except is_city has a setter, so is_city can only come from
         * outside. Only isIs_mysterious is marked as an interface override; the other getters
         * exist only on this concrete type.
         */
        public static class SettingsBean implements IUserSetting {
            private boolean is_city;
            private boolean is_disturb;
            private boolean is_gift_shock;
            private boolean is_gift_sound;
            private boolean is_live_mike_invite_auto;
            private boolean is_mysterious;
            private boolean is_pair;
            private boolean is_stealthy;
            private int uid;

            public int getUid() {
                return this.uid;
            }

            public boolean isIs_city() {
                return this.is_city;
            }

            public boolean isIs_disturb() {
                return this.is_disturb;
            }

            public boolean isIs_gift_shock() {
                return this.is_gift_shock;
            }

            public boolean isIs_gift_sound() {
                return this.is_gift_sound;
            }

            public boolean isIs_live_mike_invite_auto() {
                return this.is_live_mike_invite_auto;
            }

            /**
             * The one getter here marked as implementing IUserSetting, so it is the only setting
             * visible through that interface.
             */
            @Override
            public boolean isIs_mysterious() {
                return this.is_mysterious;
            }

            public boolean isIs_pair() {
                return this.is_pair;
            }

            public boolean isIs_stealthy() {
                return this.is_stealthy;
            }

            /**
             * Changes only this SettingsBean's flag; RoleBean's is_disturb is a separate field
             * that is not updated.
             */
            public void setIs_disturb(boolean isDisturb) {
                this.is_disturb = isDisturb;
            }

            public void setIs_gift_shock(boolean isGiftShock) {
                this.is_gift_shock = isGiftShock;
            }

            public void setIs_gift_sound(boolean isGiftSound) {
                this.is_gift_sound = isGiftSound;
            }

            public void setIs_live_mike_invite_auto(boolean isLiveMikeInviteAuto) {
                this.is_live_mike_invite_auto = isLiveMikeInviteAuto;
            }

            public void setIs_mysterious(boolean isMysterious) {
                this.is_mysterious = isMysterious;
            }

            public void setIs_pair(boolean isPair) {
                this.is_pair = isPair;
            }

            /**
             * Independent of RoleBean.is_stealthy; setting one leaves the other unchanged.
             */
            public void setIs_stealthy(boolean isStealthy) {
                this.is_stealthy = isStealthy;
            }
        }

        /**
         * Wrapper holding a single avatar-frame object; getFrame returns null until setFrame is
         * called or the field is filled from outside.
         */
        public static class UserFrameBean implements IUserAvatarFrame {
            private FrameBean frame;

            public void setFrame(FrameBean frameBean) {
                this.frame = frameBean;
            }

            /**
             * The return type is narrowed to FrameBean, so callers can reach the card colours and
             * wing without a cast.
             */
            @Override
            public FrameBean getFrame() {
                return this.frame;
            }

            /**
             * Frame artwork: image and webp are two separate strings, both exposed through
             * IAvatarFrame. The card colour and wing strings are available only through this
             * concrete type.
             */
            public static class FrameBean implements IAvatarFrame {
                private String card_color_from;
                private String card_color_to;
                private String card_wing;
                private int id;
                private String image;
                private String webp;

                public String getCard_color_from() {
                    return this.card_color_from;
                }

                public String getCard_color_to() {
                    return this.card_color_to;
                }

                public String getCard_wing() {
                    return this.card_wing;
                }

                @Override
                public int getId() {
                    return this.id;
                }

                @Override
                public String getImage() {
                    return this.image;
                }

                @Override
                public String getWebp() {
                    return this.webp;
                }

                /**
                 * Stores the string unchanged; nothing checks that it is a colour.
                 */
                public void setCard_color_from(String cardColorFrom) {
                    this.card_color_from = cardColorFrom;
                }

                public void setCard_color_to(String cardColorTo) {
                    this.card_color_to = cardColorTo;
                }

                public void setCard_wing(String cardWing) {
                    this.card_wing = cardWing;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setWebp(String webp) {
                    this.webp = webp;
                }
            }
        }

        /**
         * A user's role assignment. role_id and the nested role's id are stored separately, so
         * setRole_id(5) does not change getRole().getId(). dateline and expire are kept as strings
         * and are not parsed or compared here.
         */
        public static class UserRoleBean {
            private String dateline;
            private String expire;
            private RoleBean role;
            private int role_id;
            private int uid;

            /**
             * Permission flags and limits for one role. is_disturb and is_stealthy here are
             * separate from the same-named SettingsBean fields, and nothing here syncs them.
             */
            public static class RoleBean {
                private String background;
                private int id;
                private boolean is_badge;
                private boolean is_car;
                private boolean is_disturb;
                private boolean is_moment_comment_del;
                private boolean is_pair_list;
                private boolean is_search_gender;
                private boolean is_search_location;
                private boolean is_search_nationality;
                private boolean is_stealthy;
                /**
                 * moment_video, pair_from, pair_to and translate are plain ints with no range
                 * checks. Nothing enforces pair_from <= pair_to.
                 */
                private int moment_video;
                private String name;
                private int pair_from;
                private int pair_to;
                private int translate;

                public String getBackground() {
                    return this.background;
                }

                public int getId() {
                    return this.id;
                }

                public int getMoment_video() {
                    return this.moment_video;
                }

                public String getName() {
                    return this.name;
                }

                /**
                 * Returns the stored value even if it is larger than getPair_to.
                 */
                public int getPair_from() {
                    return this.pair_from;
                }

                public int getPair_to() {
                    return this.pair_to;
                }

                /**
                 * Returns the stored int unchanged.
                 */
                public int getTranslate() {
                    return this.translate;
                }

                public boolean isIs_badge() {
                    return this.is_badge;
                }

                public boolean isIs_car() {
                    return this.is_car;
                }

                public boolean isIs_disturb() {
                    return this.is_disturb;
                }

                public boolean isIs_moment_comment_del() {
                    return this.is_moment_comment_del;
                }

                public boolean isIs_pair_list() {
                    return this.is_pair_list;
                }

                public boolean isIs_search_gender() {
                    return this.is_search_gender;
                }

                public boolean isIs_search_location() {
                    return this.is_search_location;
                }

                public boolean isIs_search_nationality() {
                    return this.is_search_nationality;
                }

                public boolean isIs_stealthy() {
                    return this.is_stealthy;
                }

                public void setBackground(String background) {
                    this.background = background;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIs_badge(boolean isBadge) {
                    this.is_badge = isBadge;
                }

                public void setIs_car(boolean isCar) {
                    this.is_car = isCar;
                }

                public void setIs_disturb(boolean isDisturb) {
                    this.is_disturb = isDisturb;
                }

                public void setIs_moment_comment_del(boolean isMomentCommentDel) {
                    this.is_moment_comment_del = isMomentCommentDel;
                }

                public void setIs_pair_list(boolean isPairList) {
                    this.is_pair_list = isPairList;
                }

                public void setIs_search_gender(boolean isSearchGender) {
                    this.is_search_gender = isSearchGender;
                }

                public void setIs_search_location(boolean isSearchLocation) {
                    this.is_search_location = isSearchLocation;
                }

                public void setIs_search_nationality(boolean isSearchNationality) {
                    this.is_search_nationality = isSearchNationality;
                }

                public void setIs_stealthy(boolean isStealthy) {
                    this.is_stealthy = isStealthy;
                }

                public void setMoment_video(int momentVideo) {
                    this.moment_video = momentVideo;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPair_from(int pairFrom) {
                    this.pair_from = pairFrom;
                }

                public void setPair_to(int pairTo) {
                    this.pair_to = pairTo;
                }

                public void setTranslate(int translate) {
                    this.translate = translate;
                }
            }

            /**
             * Returned as the raw string; callers must parse it themselves if they need a time
             * value.
             */
            public String getDateline() {
                return this.dateline;
            }

            public String getExpire() {
                return this.expire;
            }

            /**
             * May be null; getRole_id still returns its own stored int in that case.
             */
            public RoleBean getRole() {
                return this.role;
            }

            public int getRole_id() {
                return this.role_id;
            }

            public int getUid() {
                return this.uid;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            /**
             * Replaces the nested role but leaves role_id as it was, so the two ids can differ
             * after this call.
             */
            public void setRole(RoleBean roleBean) {
                this.role = roleBean;
            }

            /**
             * Updates only the int field; the nested RoleBean is untouched.
             */
            public void setRole_id(int roleId) {
                this.role_id = roleId;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }

        /**
         * Tracking state for the user. is_trace and the trace_ fields are stored independently, so
         * trace_roomid or trace_play_flv can hold values while is_trace is false. trace_roomid is
         * a long, matching LiveBean.roomid.
         */
        public static class UserStateBean {
            private boolean is_netease;
            private boolean is_trace;
            private int trace_id;
            private String trace_play_flv;
            private long trace_roomid;
            private int trace_type;
            private int uid;

            public int getTrace_id() {
                return this.trace_id;
            }

            public String getTrace_play_flv() {
                return this.trace_play_flv;
            }

            /**
             * Returns the long as stored; narrowing it to int truncates values above 2147483647.
             */
            public long getTrace_roomid() {
                return this.trace_roomid;
            }

            public int getTrace_type() {
                return this.trace_type;
            }

            public int getUid() {
                return this.uid;
            }

            public boolean isIs_netease() {
                return this.is_netease;
            }

            /**
             * Reads only the stored flag; it is not derived from trace_id or trace_roomid.
             */
            public boolean isIs_trace() {
                return this.is_trace;
            }

            public void setIs_netease(boolean isNetease) {
                this.is_netease = isNetease;
            }

            public void setIs_trace(boolean isTrace) {
                this.is_trace = isTrace;
            }

            public void setTrace_id(int traceId) {
                this.trace_id = traceId;
            }

            public void setTrace_play_flv(String tracePlayFlv) {
                this.trace_play_flv = tracePlayFlv;
            }

            /**
             * Stores the room id unchanged; no check against is_trace.
             */
            public void setTrace_roomid(long traceRoomid) {
                this.trace_roomid = traceRoomid;
            }

            public void setTrace_type(int traceType) {
                this.trace_type = traceType;
            }

            /**
             * Only sets this UserStateBean's uid. InfoBean.uid and the other nested uid fields
             * stay as they were.
             */
            public void setUid(int uid) {
                this.uid = uid;
            }
        }
    }
}
