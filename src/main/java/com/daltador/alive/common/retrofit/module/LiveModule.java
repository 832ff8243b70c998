/*
 * Holds one live-room response as nested beans: the room, a user profile, gift tabs and packs,
 * party seats, online users, red packets, activity entries and ranking lists. Most getters and
 * setters only read or write one field, so a field that was never set stays null, zero or false
 * (is_into is the one field that starts as true). Several getters pass a stored list through
 * IListCreateUtils.createList so callers see an interface type such as ILiveGift, IChatRoomUser,
 * ILiveAdBind or ITRTCRequireUserInfo, while the matching setters take the concrete bean list. The
 * only real logic is in SelfBean, which picks an icon list from a role argument and
 * HPChatContextHelper's state, and in the score ordering that SelfBean and OnlineListBean use in
 * compareTo.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;

import com.daltador.alive.common.entities.UserCarInfo;
import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.entities.ITRTCRequireInfo;
import com.daltador.alive.common.retrofit.entities.ITRTCRequireUserInfo;
import com.daltador.alive.common.retrofit.entities.LiveAttentionInfo;
import com.daltador.alive.common.retrofit.entities.LiveChatBgInfo;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.LiveMission;
import com.daltador.alive.common.retrofit.entities.LiveVoiceInfo;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.entities.RedEnvelopesInfo;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.entities.UserGuardianInfo;
import com.daltador.alive.common.retrofit.entities.UserStateInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module_interface.IAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserChatBg;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.common.retrofit.module_interface.IUserRole;
import com.daltador.alive.common.retrofit.module_interface.IUserSetting;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import java.util.Collections;
import java.util.List;

/**
 * Root object of the response. It extends ErrorModule and overrides getMsg and getRet to read its
 * own msg and ret fields, so code holding it as an ErrorModule gets those values. The nested beans
 * that implement shared interfaces (IChatRoomUser, ILiveGift, ILiveAdBind, ITRTCRequireInfo) let
 * callers handle users, gifts and seats from this response through the same types that other
 * modules such as UserSelfModule use.
 */
public class LiveModule extends ErrorModule {

    /**
     * Kept as concrete ActiveListBean items. getActive_list hands them out as ILiveAdBind through
     * IListCreateUtils.createList, while setActive_list still takes the concrete type.
     */
    private List<ActiveListBean> active_list;
    /**
     * Starts as false, like every boolean field of this class except is_into.
     */
    private boolean is_ban;
    /**
     * Starts as true, unlike every other boolean field of this class. An instance whose is_into is
     * never set therefore answers true from isIs_into, and only setIs_into(false) makes it report
     * false.
     */
    private boolean is_into = true;
    private List<FamilyLiveListBean> family_live_list;
    /**
     * These four fan values belong to the room-level object. SelfBean has its own fan_level,
     * fan_level_type and fan_lamp_name, and nothing here copies one set into the other, so the two
     * sets can disagree.
     */
    private String fan_lamp_name;
    private int fan_level;
    private int fan_level_type;
    private String fan_car_url;
    /**
     * getGift_number_list returns this list itself rather than a copy, so a caller that edits the
     * returned list edits this object's list.
     */
    private List<Integer> gift_number_list;
    /**
     * Read in two ways. getGiftPackList returns this list itself with its GiftPackListBean element
     * type, and getGift_pack_list returns what IListCreateUtils.createList builds from it as
     * ILiveGift. Every element answers true from isPack.
     */
    private List<GiftPackListBean> gift_pack_list;
    /**
     * Runs parallel to gift_number_list but for pack gifts. The two number lists are set and read
     * separately, and nothing here checks their lengths or contents against the gift lists.
     */
    private List<Integer> gift_pack_number_list;
    /**
     * Each GiftTagListBean groups one tab's gifts. getGift_tag_list returns the stored list
     * itself, and each tab offers its own interface view and raw view of its gifts.
     */
    private List<GiftTagListBean> gift_tag_list;
    /**
     * Stored apart from fan_level, so a true flag with a zero level, or a false flag with a
     * nonzero level, is kept exactly as given.
     */
    private boolean is_fan;
    /**
     * guard_frame_png and guard are independent fields, and setting one leaves the other
     * unchanged.
     */
    private String guard_frame_png;
    private UserGuardianInfo guard;
    /**
     * Room-level follow flag. LiveBean and both FamilyBean classes keep their own is_follow
     * fields, and nothing syncs them with this one.
     */
    private boolean is_follow;
    /**
     * is_talk and talk_msg are separate fields: setting the flag neither fills nor clears the
     * message, and the reverse holds too.
     */
    private boolean is_talk;
    /**
     * into_msg, notice and welcome are plain strings. LiveBean also has notice and welcome fields,
     * and this class does not choose between the two copies.
     */
    private String into_msg;
    /**
     * The room record with stream addresses, counters and a nested user. Code that reads it must
     * handle null, because nothing sets it by default.
     */
    private LiveBean live;
    /**
     * live_connect, live_party, live_mike, live_voice and live_multi each hold data of a different
     * type. This class does not choose between them or check that only one is set, so several can
     * be non-null at once.
     */
    private MultiPkInfo live_connect;
    /**
     * Stored, returned and set as LiveListData interface items, so unlike active_list or
     * online_list it needs no conversion through IListCreateUtils.
     */
    private List<LiveListData> live_house_list;
    private LivePartyBean live_party;
    private LiveMikeInfo live_mike;
    private LiveVoiceInfo live_voice;
    /**
     * Read and written through getMulti_credit_rank_msg and setMulti_credit_rank_msg. Because
     * those names differ from the field name, searching for accessors named after the field will
     * not find them.
     */
    private List<LiveMultiCreditRankMsgInfo> live_multi_credit_rank;
    /**
     * Shares its element type with live_multi_credit_rank but has its own pair of accessors, so
     * updating one list leaves the other as it was.
     */
    private List<LiveMultiCreditRankMsgInfo> live_party_credit_rank;
    private LiveMission live_mission;
    private VideoChatInfo live_multi;
    /**
     * A room-level role number, stored apart from SelfBean's role_id, userRoleId and user_role.
     * Nothing in this class keeps those values in step.
     */
    private int liveRoleId;
    /**
     * Stored separately from liveRoleId and from the SelfBean role values, so a true flag implies
     * nothing about them.
     */
    private boolean is_manager;
    /**
     * ModuleBean is an inner class, not a static nested one. Each ModuleBean instance therefore
     * holds a reference to an enclosing LiveModule, and code outside an instance context can only
     * create one as outerInstance.new ModuleBean().
     */
    private ModuleBean module;
    /**
     * Backs the getMsg override, so the message read through ErrorModule comes from this field.
     */
    private String msg;
    /**
     * Stored as OnlineListBean items and read through getOnline_list as IChatRoomUser. Each
     * element orders itself by score in compareTo.
     */
    private List<OnlineListBean> online_list;
    private String notice;
    /**
     * Red packet options as RedpacketListBean. user_redpacket_list is a separate list of
     * RedEnvelopesInfo, and the two are filled and read independently.
     */
    private List<RedpacketListBean> redpacket_list;
    /**
     * Backs the getRet override in the same way msg backs getMsg. An instance never given a value
     * reads zero, as any int field does.
     */
    private int ret;
    /**
     * The SelfBean profile. SelfBean also implements IChatRoomUser, so this object can be passed
     * wherever a chat-room user is expected.
     */
    private SelfBean self;
    /**
     * SpeakBean is an inner class, so each element of this list holds a reference to an enclosing
     * LiveModule.
     */
    private List<SpeakBean> speak_list;
    private String talk_msg;
    /**
     * Elements are NobleListModule.ListBean objects, so changes to that class change what this
     * list holds.
     */
    private List<NobleListModule.ListBean> noble_list;
    private String welcome;
    private boolean is_pk_grade;
    /**
     * A ShareSettingHelper.ShareSetting. It is unrelated to SelfBean's SettingsBean, even though
     * both classes expose it through a method named getSetting.
     */
    private ShareSettingHelper.ShareSetting setting;
    /**
     * RedEnvelopesInfo items returned as stored by getUser_redpacket_list. This list is
     * independent of redpacket_list.
     */
    private List<RedEnvelopesInfo> user_redpacket_list;
    /**
     * moment_tag_highlight_task and moment_tag_highlight are set and read separately, so one can
     * be present while the other is null.
     */
    private TaskInfo moment_tag_highlight_task;
    private LiveAttentionInfo moment_tag_highlight;

    /**
     * Calls IListCreateUtils.createList on active_list each time and returns the result. Callers
     * get whatever that helper produces for a null or empty list.
     */
    public List<ILiveAdBind> getActive_list() {
        return IListCreateUtils.createList(active_list);
    }

    public List<FamilyLiveListBean> getFamily_live_list() {
        return family_live_list;
    }

    public String getFan_car_url() {
        return fan_car_url;
    }

    public String getFan_lamp_name() {
        return fan_lamp_name;
    }

    public int getFan_level() {
        return fan_level;
    }

    public int getFan_level_type() {
        return fan_level_type;
    }

    /**
     * Raw view of gift_pack_list with its GiftPackListBean type, for callers that need the
     * concrete class rather than ILiveGift.
     */
    public List<GiftPackListBean> getGiftPackList() {
        return gift_pack_list;
    }

    public List<Integer> getGift_number_list() {
        return gift_number_list;
    }

    /**
     * Interface view of the same gift_pack_list, built by IListCreateUtils.createList. This getter
     * is named after the field, while getGiftPackList above returns the raw list.
     */
    public List<ILiveGift> getGift_pack_list() {
        return IListCreateUtils.createList(gift_pack_list);
    }

    public List<Integer> getGift_pack_number_list() {
        return gift_pack_number_list;
    }

    /**
     * Returns the stored tab list itself. Gifts inside a tab are reached through the tab's own
     * getList or getOriginList.
     */
    public List<GiftTagListBean> getGift_tag_list() {
        return gift_tag_list;
    }

    public UserGuardianInfo getGuard() {
        return guard;
    }

    public String getGuard_frame_png() {
        return guard_frame_png;
    }

    public String getInto_msg() {
        return into_msg;
    }

    /**
     * Returns the LiveBean as stored, so code that uses the room must check for null first.
     */
    public LiveBean getLive() {
        return live;
    }

    public int getLiveRoleId() {
        return liveRoleId;
    }

    public MultiPkInfo getLive_connect() {
        return live_connect;
    }

    public List<LiveListData> getLive_house_list() {
        return live_house_list;
    }

    public LiveMikeInfo getLive_mike() {
        return live_mike;
    }

    public LiveMission getLive_mission() {
        return live_mission;
    }

    public VideoChatInfo getLive_multi() {
        return live_multi;
    }

    public LivePartyBean getLive_party() {
        return live_party;
    }

    public List<LiveMultiCreditRankMsgInfo> getLive_party_credit_rank() {
        return live_party_credit_rank;
    }

    public LiveVoiceInfo getLive_voice() {
        return live_voice;
    }

    public ModuleBean getModule() {
        return module;
    }

    public LiveAttentionInfo getMoment_tag_highlight() {
        return moment_tag_highlight;
    }

    public TaskInfo getMoment_tag_highlight_task() {
        return moment_tag_highlight_task;
    }

    /**
     * Overrides ErrorModule's accessor. setMsg writes the same field, so the value passed there is
     * what this returns.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    /**
     * Returns live_multi_credit_rank, the field behind this differently named accessor pair.
     */
    public List<LiveMultiCreditRankMsgInfo> getMulti_credit_rank_msg() {
        return live_multi_credit_rank;
    }

    public List<NobleListModule.ListBean> getNoble_list() {
        return noble_list;
    }

    public String getNotice() {
        return notice;
    }

    /**
     * Turns online_list into IChatRoomUser items through IListCreateUtils.createList. Sorting the
     * result uses each OnlineListBean's ordering, which puts the highest score first.
     */
    public List<IChatRoomUser> getOnline_list() {
        return IListCreateUtils.createList(online_list);
    }

    public List<RedpacketListBean> getRedpacket_list() {
        return redpacket_list;
    }

    /**
     * Overrides ErrorModule's accessor with this class's ret field. An instance never given a ret
     * reads zero.
     */
    @Override
    public int getRet() {
        return ret;
    }

    /**
     * Returns the SelfBean as stored. A null result means no profile was set on this response
     * object.
     */
    public SelfBean getSelf() {
        return self;
    }

    public ShareSettingHelper.ShareSetting getSetting() {
        return setting;
    }

    public List<SpeakBean> getSpeak_list() {
        return speak_list;
    }

    public String getTalk_msg() {
        return talk_msg;
    }

    public List<RedEnvelopesInfo> getUser_redpacket_list() {
        return user_redpacket_list;
    }

    public String getWelcome() {
        return welcome;
    }

    public boolean isIs_ban() {
        return is_ban;
    }

    public boolean isIs_fan() {
        return is_fan;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    /**
     * Reads true unless setIs_into(false) has been called, because the field starts as true.
     */
    public boolean isIs_into() {
        return is_into;
    }

    public boolean isIs_manager() {
        return is_manager;
    }

    public boolean isIs_pk_grade() {
        return is_pk_grade;
    }

    public boolean isIs_talk() {
        return is_talk;
    }

    /**
     * Takes the concrete bean list, while getActive_list returns ILiveAdBind items. The getter's
     * result therefore does not match this parameter type and cannot be passed straight back.
     */
    public void setActive_list(List<ActiveListBean> active_list) {
        this.active_list = active_list;
    }

    public void setFamily_live_list(List<FamilyLiveListBean> family_live_list) {
        this.family_live_list = family_live_list;
    }

    public void setFan_car_url(String fan_car_url) {
        this.fan_car_url = fan_car_url;
    }

    public void setFan_lamp_name(String fan_lamp_name) {
        this.fan_lamp_name = fan_lamp_name;
    }

    public void setFan_level(int fan_level) {
        this.fan_level = fan_level;
    }

    public void setFan_level_type(int fan_level_type) {
        this.fan_level_type = fan_level_type;
    }

    public void setGift_number_list(List<Integer> gift_number_list) {
        this.gift_number_list = gift_number_list;
    }

    /**
     * Replaces the list behind both getGiftPackList and getGift_pack_list, so both views change
     * together.
     */
    public void setGift_pack_list(List<GiftPackListBean> gift_pack_list) {
        this.gift_pack_list = gift_pack_list;
    }

    public void setGift_pack_number_list(List<Integer> gift_pack_number_list) {
        this.gift_pack_number_list = gift_pack_number_list;
    }

    public void setGift_tag_list(List<GiftTagListBean> gift_tag_list) {
        this.gift_tag_list = gift_tag_list;
    }

    public void setGuard(UserGuardianInfo guard) {
        this.guard = guard;
    }

    public void setGuard_frame_png(String guard_frame_png) {
        this.guard_frame_png = guard_frame_png;
    }

    public void setInto_msg(String into_msg) {
        this.into_msg = into_msg;
    }

    public void setIs_ban(boolean is_ban) {
        this.is_ban = is_ban;
    }

    public void setIs_fan(boolean is_fan) {
        this.is_fan = is_fan;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * The only way to change is_into from its starting value of true to false.
     */
    public void setIs_into(boolean is_into) {
        this.is_into = is_into;
    }

    public void setIs_manager(boolean is_manager) {
        this.is_manager = is_manager;
    }

    public void setIs_pk_grade(boolean is_pk_grade) {
        this.is_pk_grade = is_pk_grade;
    }

    public void setIs_talk(boolean is_talk) {
        this.is_talk = is_talk;
    }

    /**
     * Replaces the whole room record. No individual LiveBean fields are merged into an existing
     * one.
     */
    public void setLive(LiveBean live) {
        this.live = live;
    }

    public void setLiveRoleId(int liveRoleId) {
        this.liveRoleId = liveRoleId;
    }

    public void setLive_connect(MultiPkInfo live_connect) {
        this.live_connect = live_connect;
    }

    public void setLive_house_list(List<LiveListData> live_house_list) {
        this.live_house_list = live_house_list;
    }

    public void setLive_mike(LiveMikeInfo live_mike) {
        this.live_mike = live_mike;
    }

    public void setLive_mission(LiveMission live_mission) {
        this.live_mission = live_mission;
    }

    public void setLive_multi(VideoChatInfo live_multi) {
        this.live_multi = live_multi;
    }

    public void setLive_party(LivePartyBean live_party) {
        this.live_party = live_party;
    }

    public void setLive_party_credit_rank(List<LiveMultiCreditRankMsgInfo> live_party_credit_rank) {
        this.live_party_credit_rank = live_party_credit_rank;
    }

    public void setLive_voice(LiveVoiceInfo live_voice) {
        this.live_voice = live_voice;
    }

    public void setModule(ModuleBean module) {
        this.module = module;
    }

    public void setMoment_tag_highlight(LiveAttentionInfo moment_tag_highlight) {
        this.moment_tag_highlight = moment_tag_highlight;
    }

    public void setMoment_tag_highlight_task(TaskInfo moment_tag_highlight_task) {
        this.moment_tag_highlight_task = moment_tag_highlight_task;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Writes live_multi_credit_rank. The parameter already carries the field's name, even though
     * the method's name does not.
     */
    public void setMulti_credit_rank_msg(List<LiveMultiCreditRankMsgInfo> live_multi_credit_rank) {
        this.live_multi_credit_rank = live_multi_credit_rank;
    }

    public void setNoble_list(List<NobleListModule.ListBean> noble_list) {
        this.noble_list = noble_list;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * Takes concrete OnlineListBean items. getOnline_list exposes the same stored list as
     * IChatRoomUser.
     */
    public void setOnline_list(List<OnlineListBean> online_list) {
        this.online_list = online_list;
    }

    public void setRedpacket_list(List<RedpacketListBean> redpacket_list) {
        this.redpacket_list = redpacket_list;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Replaces the whole profile object rather than merging values into the existing one.
     */
    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public void setSetting(ShareSettingHelper.ShareSetting setting) {
        this.setting = setting;
    }

    public void setSpeak_list(List<SpeakBean> speak_list) {
        this.speak_list = speak_list;
    }

    public void setTalk_msg(String talk_msg) {
        this.talk_msg = talk_msg;
    }

    public void setUser_redpacket_list(List<RedEnvelopesInfo> user_redpacket_list) {
        this.user_redpacket_list = user_redpacket_list;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    /**
     * Party data implementing ITRTCRequireInfo: a start time string, room and uid numbers, one
     * user, a seat list, an open flag and a user_sig string. The interface's seat list comes from
     * user_list through IListCreateUtils.createList, while getUser_list returns the raw
     * UserListBean list.
     */
    public static class LivePartyBean implements ITRTCRequireInfo {
        private String begin_dateline;
        /**
         * roomid is an int here but a long in LiveBean and FamilyLiveListBean, so this bean cannot
         * hold a value above 2147483647.
         */
        private int roomid;
        private int uid;
        /**
         * A single UserListBean kept apart from user_list. Nothing here requires it to be one of
         * the list's entries or to match any of them by uid.
         */
        private UserListBean user;
        private List<UserListBean> user_list;
        /**
         * A separate flag from LiveBean.is_open and FamilyLiveListBean.is_open. Each object keeps
         * its own value.
         */
        private boolean is_open;
        /**
         * Returned as stored by getUser_sig. This class neither builds nor checks the string.
         */
        private String user_sig;

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public int getRoomid() {
            return roomid;
        }

        public int getUid() {
            return uid;
        }

        public UserListBean getUser() {
            return user;
        }

        /**
         * Interface view for ITRTCRequireInfo callers. Its elements are ITRTCRequireUserInfo,
         * which UserListBean implements, and the list is built from user_list by
         * IListCreateUtils.createList.
         */
        @Override
        public List<ITRTCRequireUserInfo> getUserList() {
            return IListCreateUtils.createList(user_list);
        }

        @Override
        public int getSum_apply() {
            return 0;
        }

        @Override
        public void setSum_apply(int sum_apply) {

        }

        /**
         * Raw list with the concrete UserListBean type. It is the list that setUser_list stored.
         */
        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public String getUser_sig() {
            return user_sig;
        }

        public boolean isIs_open() {
            return is_open;
        }

        public void setBegin_dateline(String begin_dateline) {
            this.begin_dateline = begin_dateline;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }

        public void setRoomid(int roomid) {
            this.roomid = roomid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUser(UserListBean user) {
            this.user = user;
        }

        /**
         * Replaces the list behind both getUserList and getUser_list.
         */
        public void setUser_list(List<UserListBean> user_list) {
            this.user_list = user_list;
        }

        public void setUser_sig(String user_sig) {
            this.user_sig = user_sig;
        }

        /**
         * One party seat, implementing ITRTCRequireUserInfo. Its fields hold the avatar, lock and
         * mute flags, nickname, position, role number, say flag, setting, uid and uidx. Flag, age,
         * gender, invite and the two room-owner operation flags have no backing field: their
         * getters return an empty string, zero or false, and their setters do not store the value.
         */
        public static class UserListBean implements ITRTCRequireUserInfo {

            private String avatar;
            /**
             * is_lock and is_mute are separate flags with separate setters, so setting one leaves
             * the other unchanged.
             */
            private boolean is_lock;
            private boolean is_mute;
            private String nickname;
            /**
             * Stored as given. Nothing here compares it with the other seats in user_list, so
             * duplicate or out-of-range positions pass through unchanged.
             */
            private int position;
            private int role_id;
            /**
             * Read and written through the interface methods isSay and setSay.
             */
            private boolean say;
            /**
             * Holds the imported UserSetting type. This is not SelfBean's SettingsBean or
             * OnlineListBean's SettingBean.
             */
            private UserSetting setting;
            /**
             * uid and uidx are separate ints with separate setters, so nothing derives one from
             * the other.
             */
            private int uid;
            private int uidx;

            @Override
            public String getAvatar() {
                return avatar;
            }

            @Override
            public String getFlag() {
                return "";
            }

            @Override
            public void setFlag(String flag) {

            }

            @Override
            public int getAge() {
                return 0;
            }

            @Override
            public void setAge(int age) {

            }

            @Override
            public String getNickname() {
                return nickname;
            }

            public int getPosition() {
                return position;
            }

            public int getRole_id() {
                return role_id;
            }

            @Override
            public UserSetting getSetting() {
                return setting;
            }

            @Override
            public int getUid() {
                return uid;
            }

            public int getUidx() {
                return uidx;
            }

            @Override
            public int getGender() {
                return 0;
            }

            @Override
            public int getInvite() {
                return 0;
            }

            @Override
            public boolean isCloseVideoOperaByRoomOwner() {
                return false;
            }

            @Override
            public void setCloseVideoOperaByRoomOwner(boolean closeVideoOperaByRoomOwner) {

            }

            @Override
            public boolean isMuteOperaByRoomOwner() {
                return false;
            }

            @Override
            public void setMuteOperaByRoomOwner(boolean muteOperaByRoomOwner) {

            }

            @Override
            public void setGender(int gender) {

            }

            @Override
            public void setInvite(int invite) {

            }

            public boolean isIs_lock() {
                return is_lock;
            }

            @Override
            public boolean isIs_mute() {
                return is_mute;
            }

            @Override
            public boolean isSay() {
                return say;
            }

            @Override
            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setIs_lock(boolean is_lock) {
                this.is_lock = is_lock;
            }

            @Override
            public void setIs_mute(boolean is_mute) {
                this.is_mute = is_mute;
            }

            @Override
            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setRole_id(int role_id) {
                this.role_id = role_id;
            }

            @Override
            public void setSay(boolean say) {
                this.say = say;
            }

            @Override
            public void setSetting(UserSetting setting) {
                this.setting = setting;
            }

            @Override
            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUidx(int uidx) {
                this.uidx = uidx;
            }
        }
    }

    /**
     * Profile bean implementing IChatRoomUser. Several interface methods read fields with other
     * names: getChat_bg returns user_chat_bg, getGuard returns user_guard, getRole returns
     * user_role, getUser_Medal_list returns user_medal_list_new, and getIco_list chooses between
     * ico_list and ico_outside_list. Score drives compareTo, and most other members only store and
     * return values.
     */
    public static class SelfBean implements IChatRoomUser {
        private int age;
        /**
         * agent_credits, credits, exp, gold, score, sum_credits and sum_gold are longs, so their
         * totals can go past the int limit of 2147483647.
         */
        private long agent_credits;
        private String avatar;
        private String bday;
        private boolean beautiful;
        private String body;
        private String city;
        private String company;
        /**
         * The Config class nested below, holding five int settings returned as stored.
         */
        private Config config;
        private String constellation;
        private long credits;
        private long exp;
        /**
         * Resolves to SelfBean.FamilyBean, the eleven-field family type nested below, not the
         * three-field FamilyBean inside LiveBean.UserBean.
         */
        private FamilyBean family;
        private int gender;
        private long gold;
        /**
         * Resolves to SelfBean.GradeBean. This file has three separate IUserGrade classes that
         * declare the same fifteen fields, and an instance of one cannot be assigned to another's
         * type.
         */
        private GradeBean grade;
        private String haunt;
        private int height;
        private String hobby;
        private String ico;
        /**
         * Both icon lists are returned by getIco_list, and which one depends on the role argument
         * and on HPChatContextHelper's state. Either can be null if it was never set.
         */
        private List<String> ico_list;
        private List<String> ico_outside_list;
        private String income;
        private boolean invisible;
        private boolean is_exclusive_nickname;
        private String job;
        private String lastedit;
        private String lastip;
        private int channel_id;
        private int lastver;
        private String lastvisit;
        private String lastvisit_history;
        private int lat;
        /**
         * A double, unlike the long credit fields, so fractional values are kept.
         */
        private double live_multi_credits;
        private int live_multi_rank;
        private long live_multi_water;
        private int lng;
        private String marriage;
        private String netease_token;
        private String nickname;
        private boolean official;
        private String parent_dateline;
        private int parent_uid;
        private String province;
        private String regcity;
        private String regcountry;
        private String regdate;
        private int region;
        private String regip;
        private String regprovince;
        /**
         * role_id, userRoleId and user_role are three separate stores. getRole answers from
         * user_role, and getRole_id and getUserRoleId answer from their own fields. No setter
         * updates the other two, so they can drift apart.
         */
        private int role_id;
        private boolean sale;
        private String school;
        private SettingsBean setting;
        private String sign;
        private long sum_credits;
        private int sum_fans;
        private int sum_follow;
        private long sum_gold;
        private String system;
        private String udid;
        private int uid;
        private int uidx;
        private int region_pay;
        /**
         * The only value compareTo reads. Changing score after a list has been sorted leaves that
         * list's order stale until it is sorted again.
         */
        private long score;
        private int fan_level;
        private int fan_level_type;
        private String fan_lamp_name;
        /**
         * UserCar wraps a UserCarInfo. LiveBean.UserBean stores UserCarInfo directly, so getting
         * the car from this class takes one extra getCar call and one more null check.
         */
        private UserCar user_car;
        private int userRoleId;
        private UserNobleListModule.ListBean user_noble;
        /**
         * Returned both by getUser_chat_bg as LiveChatBgInfo and by getChat_bg as IUserChatBg. For
         * this to compile, LiveChatBgInfo must be an IUserChatBg.
         */
        private LiveChatBgInfo user_chat_bg;
        private UserFrameBean user_frame;
        private UserRoleBean user_role;
        private UserStateInfo user_state;
        private int weight;
        private List<TaskInfo> task_list;
        private String first_pay;
        /**
         * Returned by getUser_guard as LiveGuardianInfo and by getGuard as IUserGuardian. The
         * room-level LiveModule.guard is a different field of another type.
         */
        private LiveGuardianInfo user_guard;
        private List<UserPackListBean> user_pack_list;
        /**
         * Read through getUser_Medal_list and written through setUser_medal_list_new. This class
         * has no other medal field.
         */
        private List<String> user_medal_list_new;

        public int getAge() {
            return age;
        }

        public long getAgent_credits() {
            return agent_credits;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        public String getBday() {
            return bday;
        }

        @Override
        public boolean isBeautiful() {
            return beautiful;
        }

        public String getBody() {
            return body;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public Config getConfig() {
            return config;
        }

        /**
         * The same object that getUser_chat_bg returns, typed for IChatRoomUser callers.
         */
        @Override
        public IUserChatBg getChat_bg() {
            return user_chat_bg;
        }

        public String getCity() {
            return city;
        }

        public String getCompany() {
            return company;
        }

        public String getConstellation() {
            return constellation;
        }

        /**
         * A long returned as stored. It is separate from sum_credits and agent_credits, and
         * nothing here adds them together.
         */
        public long getCredits() {
            return credits;
        }

        public long getExp() {
            return exp;
        }

        public FamilyBean getFamily() {
            return family;
        }

        @Override
        public String getFan_lamp_name() {
            return fan_lamp_name;
        }

        @Override
        public int getFan_level() {
            return fan_level;
        }

        @Override
        public int getFan_level_type() {
            return fan_level_type;
        }

        public String getFirst_pay() {
            return first_pay;
        }

        public int getGender() {
            return gender;
        }

        /**
         * Interface read of gold. setGold below also implements the interface, so code holding
         * this bean as IChatRoomUser can change the stored gold.
         */
        @Override
        public long getGold() {
            return gold;
        }

        /**
         * Returns the nested SelfBean.GradeBean, which implements IUserGrade.
         */
        @Override
        public GradeBean getGrade() {
            return grade;
        }

        /**
         * Answers from user_guard, not from LiveModule.guard.
         */
        @Override
        public IUserGuardian getGuard() {
            return user_guard;
        }

        public String getHaunt() {
            return haunt;
        }

        public int getHeight() {
            return height;
        }

        public String getHobby() {
            return hobby;
        }

        @Override
        public String getIco() {
            return ico;
        }

        /**
         * With userRole equal to 1 it returns the raw ico_list whatever HPChatContextHelper
         * reports, and any other value defers to the no-argument getIco_list. For example, role 2
         * with the helper enabled returns ico_outside_list, and role 2 with the helper disabled
         * returns ico_list.
         */
        @Override
        public List<String> getIco_list(int userRole) {
            return userRole == 1 ? ico_list : getIco_list();
        }

        @Override
        public List<String> getIco_outside_list() {
            return ico_outside_list;
        }

        /**
         * Chooses ico_outside_list while HPChatContextHelper.getInstance().isEnabled() is true and
         * ico_list otherwise. The result can therefore differ between calls if that helper's state
         * changes in between.
         */
        @Override
        public List<String> getIco_list() {
            return HPChatContextHelper.getInstance().isEnabled() ? ico_outside_list : ico_list;
        }

        public String getIncome() {
            return income;
        }

        @Override
        public int compareTo(IChatRoomUser iChatRoomUser) {
            // Orders by score, highest first, because the other user's score is compared with
            // this one's. With this user at 30 and the other at 50 the result is positive, so this
            // user sorts after the other.
            return Long.compare(iChatRoomUser.getScore(), getScore());
        }

        public String getJob() {
            return job;
        }

        public String getLastedit() {
            return lastedit;
        }

        public String getLastip() {
            return lastip;
        }

        public int getLastver() {
            return lastver;
        }

        public String getLastvisit() {
            return lastvisit;
        }

        public String getLastvisit_history() {
            return lastvisit_history;
        }

        public int getLat() {
            return lat;
        }

        public double getLive_multi_credits() {
            return live_multi_credits;
        }

        public void setLive_multi_credits(double live_multi_credits) {

        }

        public int getLive_multi_rank() {
            return live_multi_rank;
        }

        public void setLive_multi_rank(int live_multi_rank) {

        }

        public long getLive_multi_water() {
            return live_multi_water;
        }

        public int getLng() {
            return lng;
        }

        public String getMarriage() {
            return marriage;
        }

        public String getNetease_token() {
            return netease_token;
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        public String getParent_dateline() {
            return parent_dateline;
        }

        public int getParent_uid() {
            return parent_uid;
        }

        public String getProvince() {
            return province;
        }

        public String getRegcity() {
            return regcity;
        }

        public String getRegcountry() {
            return regcountry;
        }

        public String getRegdate() {
            return regdate;
        }

        public int getRegion() {
            return region;
        }

        public int getRegion_pay() {
            return region_pay;
        }

        public String getRegip() {
            return regip;
        }

        public String getRegprovince() {
            return regprovince;
        }

        /**
         * Returns user_role as an IUserRole. UserRoleBean.getUserRoleId then reads its own
         * role_id, which is a different store from this bean's role_id and userRoleId.
         */
        @Override
        public IUserRole getRole() {
            return user_role;
        }

        public int getRole_id() {
            return role_id;
        }

        public String getSchool() {
            return school;
        }

        /**
         * Returns the nested SettingsBean. Its isIs_mysterious is the IUserSetting method that
         * interface callers read.
         */
        @Override
        public SettingsBean getSetting() {
            return setting;
        }

        /**
         * compareTo reads this value on both sides of a comparison with another IChatRoomUser.
         */
        @Override
        public long getScore() {
            return score;
        }

        public String getSign() {
            return sign;
        }

        public long getSum_credits() {
            return sum_credits;
        }

        public int getSum_fans() {
            return sum_fans;
        }

        public int getSum_follow() {
            return sum_follow;
        }

        public long getSum_gold() {
            return sum_gold;
        }

        public String getSystem() {
            return system;
        }

        public List<TaskInfo> getTask_list() {
            return task_list;
        }

        public String getUdid() {
            return udid;
        }

        @Override
        public int getUid() {
            return uid;
        }

        @Override
        public int getUidx() {
            return uidx;
        }

        @Override
        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        /**
         * Returns the userRoleId field, which is independent of user_role and role_id.
         */
        public int getUserRoleId() {
            return userRoleId;
        }

        /**
         * Returns user_medal_list_new as stored, so the result is null when that list was never
         * set.
         */
        @Override
        public List<String> getUser_Medal_list() {
            return user_medal_list_new;
        }

        @Override
        public UserNobleListModule.ListBean getUser_noble() {
            return user_noble;
        }

        public UserCar getUser_car() {
            return user_car;
        }

        public LiveChatBgInfo getUser_chat_bg() {
            return user_chat_bg;
        }

        /**
         * Returns SelfBean.UserFrameBean as IUserAvatarFrame. Its getFrame yields the nested
         * FrameBean with an id, an image and a webp string.
         */
        @Override
        public IUserAvatarFrame getUser_frame() {
            return user_frame;
        }

        public LiveGuardianInfo getUser_guard() {
            return user_guard;
        }

        public List<UserPackListBean> getUser_pack_list() {
            return user_pack_list;
        }

        public UserRoleBean getUser_role() {
            return user_role;
        }

        public UserStateInfo getUser_state() {
            return user_state;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isInvisible() {
            return invisible;
        }

        public boolean isOfficial() {
            return official;
        }

        public boolean isSale() {
            return sale;
        }

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAgent_credits(long agent_credits) {
            this.agent_credits = agent_credits;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBday(String bday) {
            this.bday = bday;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setConfig(Config config) {
            this.config = config;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public void setExp(long exp) {
            this.exp = exp;
        }

        public void setFamily(FamilyBean family) {
            this.family = family;
        }

        public void setFan_lamp_name(String fan_lamp_name) {
            this.fan_lamp_name = fan_lamp_name;
        }

        public void setFan_level(int fan_level) {
            this.fan_level = fan_level;
        }

        public void setFan_level_type(int fan_level_type) {
            this.fan_level_type = fan_level_type;
        }

        public void setFirst_pay(String first_pay) {
            this.first_pay = first_pay;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * Implements the interface setter, so a gold change made through IChatRoomUser lands in
         * this bean's gold field.
         */
        @Override
        public void setGold(long gold) {
            this.gold = gold;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        public void setHaunt(String haunt) {
            this.haunt = haunt;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        /**
         * Changes what getIco_list returns when the helper is disabled or the role argument is 1.
         */
        public void setIco_list(List<String> ico_list) {
            this.ico_list = ico_list;
        }

        /**
         * Changes what getIco_list returns while the helper is enabled and the role argument is
         * not 1.
         */
        public void setIco_outside_list(List<String> ico_outside_list) {
            this.ico_outside_list = ico_outside_list;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public void setInvisible(boolean invisible) {
            this.invisible = invisible;
        }

        public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
            this.is_exclusive_nickname = is_exclusive_nickname;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setLastedit(String lastedit) {
            this.lastedit = lastedit;
        }

        public void setLastip(String lastip) {
            this.lastip = lastip;
        }

        public void setLastver(int lastver) {
            this.lastver = lastver;
        }

        public void setLastvisit(String lastvisit) {
            this.lastvisit = lastvisit;
        }

        public void setLastvisit_history(String lastvisit_history) {
            this.lastvisit_history = lastvisit_history;
        }

        public void setLat(int lat) {
            this.lat = lat;
        }

        public void setLive_multi_water(long live_multi_water) {
            this.live_multi_water = live_multi_water;
        }

        public void setLng(int lng) {
            this.lng = lng;
        }

        public void setMarriage(String marriage) {
            this.marriage = marriage;
        }

        public void setNetease_token(String netease_token) {
            this.netease_token = netease_token;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOfficial(boolean official) {
            this.official = official;
        }

        public void setParent_dateline(String parent_dateline) {
            this.parent_dateline = parent_dateline;
        }

        public void setParent_uid(int parent_uid) {
            this.parent_uid = parent_uid;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegcity(String regcity) {
            this.regcity = regcity;
        }

        public void setRegcountry(String regcountry) {
            this.regcountry = regcountry;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public void setRegion(int region) {
            this.region = region;
        }

        public void setRegion_pay(int region_pay) {
            this.region_pay = region_pay;
        }

        public void setRegip(String regip) {
            this.regip = regip;
        }

        public void setRegprovince(String regprovince) {
            this.regprovince = regprovince;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public void setSale(boolean sale) {
            this.sale = sale;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setSetting(SettingsBean setting) {
            this.setting = setting;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }

        public void setSum_fans(int sum_fans) {
            this.sum_fans = sum_fans;
        }

        public void setSum_follow(int sum_follow) {
            this.sum_follow = sum_follow;
        }

        public void setSum_gold(long sum_gold) {
            this.sum_gold = sum_gold;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public void setTask_list(List<TaskInfo> task_list) {
            this.task_list = task_list;
        }

        public void setUdid(String udid) {
            this.udid = udid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        /**
         * Sets userRoleId only. user_role and role_id stay as they were.
         */
        public void setUserRoleId(int userRoleId) {
            this.userRoleId = userRoleId;
        }

        public void setUser_noble(UserNobleListModule.ListBean user_noble) {
            this.user_noble = user_noble;
        }

        public void setUser_car(UserCar user_car) {
            this.user_car = user_car;
        }

        public void setUser_chat_bg(LiveChatBgInfo user_chat_bg) {
            this.user_chat_bg = user_chat_bg;
        }

        public void setUser_frame(UserFrameBean user_frame) {
            this.user_frame = user_frame;
        }

        public void setUser_medal_list_new(List<String> user_medal_list_new) {
            this.user_medal_list_new = user_medal_list_new;
        }

        public void setUser_guard(LiveGuardianInfo user_guard) {
            this.user_guard = user_guard;
        }

        public void setUser_pack_list(List<UserPackListBean> user_pack_list) {
            this.user_pack_list = user_pack_list;
        }

        /**
         * Sets the object behind getRole. role_id and userRoleId are not touched.
         */
        public void setUser_role(UserRoleBean user_role) {
            this.user_role = user_role;
        }

        public void setUser_state(UserStateInfo user_state) {
            this.user_state = user_state;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * Grade data implementing IUserGrade: level-progress numbers, colors and ranking images,
         * all stored values. setLv is the only setter here marked as an interface override.
         */
        public static class GradeBean implements IUserGrade {
            private String color;
            private long exp;
            private int id;
            private String image;
            private int lv;
            private String name;
            private long next;
            /**
             * A float here, while FamilyLiveListBean's own GradeBean keeps progress as a double.
             */
            private float progress;
            private long upgrade;
            private int ranking;
            private String ranking_bg;
            private String ranking_ico;
            private String border_color;
            private String bg_color_to;
            private String bg_color_from;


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

        /**
         * Five int settings returned as stored. This class does no arithmetic with them and does
         * not compare them with anything, so any checks against them happen in callers.
         */
        public static class Config {

            private int live_danmu_gold;
            private int live_noble_danmu_gold;
            private int live_danmu_overall_gold;
            private int exchange_1_limit;
            private int live_mike_invite;

            public int getExchange_1_limit() {
                return exchange_1_limit;
            }

            public int getLive_danmu_gold() {
                return live_danmu_gold;
            }

            public int getLive_danmu_overall_gold() {
                return live_danmu_overall_gold;
            }

            public int getLive_mike_invite() {
                return live_mike_invite;
            }

            public int getLive_noble_danmu_gold() {
                return live_noble_danmu_gold;
            }

            public void setExchange_1_limit(int exchange_1_limit) {
                this.exchange_1_limit = exchange_1_limit;
            }

            public void setLive_danmu_gold(int live_danmu_gold) {
                this.live_danmu_gold = live_danmu_gold;
            }

            public void setLive_danmu_overall_gold(int live_danmu_overall_gold) {
                this.live_danmu_overall_gold = live_danmu_overall_gold;
            }

            public void setLive_mike_invite(int live_mike_invite) {
                this.live_mike_invite = live_mike_invite;
            }

            public void setLive_noble_danmu_gold(int live_noble_danmu_gold) {
                this.live_noble_danmu_gold = live_noble_danmu_gold;
            }
        }

        /**
         * Role record with a dateline, an expire string, role_id and uid. getUserRoleId and
         * getRole_id both return role_id, so the interface view and the bean view agree. dateline
         * and expire are returned as stored, and nothing here compares them with the current time.
         */
        public static class UserRoleBean implements IUserRole {
            private String dateline;
            private String expire;
            private int role_id;
            private int uid;

            public String getDateline() {
                return dateline;
            }

            public String getExpire() {
                return expire;
            }

            public int getRole_id() {
                return role_id;
            }

            public int getUid() {
                return uid;
            }

            @Override
            public int getUserRoleId() {
                return role_id;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            public void setRole_id(int role_id) {
                this.role_id = role_id;
            }

            public void setUidX(int uid) {
                this.uid = uid;
            }
        }

        /**
         * Gift, city and invite flags plus the mysterious flag. isIs_mysterious is the interface
         * method that IChatRoomUser callers reach through getSetting.
         */
        public static class SettingsBean implements IUserSetting {
            private boolean is_city;
            private boolean is_gift_shock;
            private boolean is_gift_sound;
            private boolean is_live_mike_invite_auto;
            private int uid;
            private boolean is_mysterious;

            public int getUid() {
                return uid;
            }

            public boolean isIs_city() {
                return is_city;
            }

            public boolean isIs_gift_shock() {
                return is_gift_shock;
            }

            public boolean isIs_gift_sound() {
                return is_gift_sound;
            }

            public boolean isIs_live_mike_invite_auto() {
                return is_live_mike_invite_auto;
            }

            @Override
            public boolean isIs_mysterious() {
                return is_mysterious;
            }

            public void setIs_gift_shock(boolean is_gift_shock) {
                this.is_gift_shock = is_gift_shock;
            }

            public void setIs_gift_sound(boolean is_gift_sound) {
                this.is_gift_sound = is_gift_sound;
            }

            public void setIs_live_mike_invite_auto(boolean is_live_mike_invite_auto) {
                this.is_live_mike_invite_auto = is_live_mike_invite_auto;
            }

            public void setIs_mysterious(boolean is_mysterious) {
                this.is_mysterious = is_mysterious;
            }
        }

        /**
         * Family record with eleven stored fields and plain accessors. It is separate from the
         * smaller FamilyBean inside LiveBean.UserBean.
         */
        public static class FamilyBean {
            private String avatar;
            private int id;
            private int idx;
            private boolean is_follow;
            private int level;
            private String name;
            private String notice;
            private int status;
            private int sum_fans;
            private int sum_live;
            private int uid;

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

            public boolean isIs_follow() {
                return is_follow;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIdx(int idx) {
                this.idx = idx;
            }

            public void setIs_follow(boolean is_follow) {
                this.is_follow = is_follow;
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

        /**
         * Wraps one FrameBean so that getUser_frame can hand it out as IUserAvatarFrame. A null
         * frame is returned as null.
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

            /**
             * Frame with an id and two image strings, image and webp, returned as stored. Choosing
             * which one to use is left to callers.
             */
            public static class FrameBean implements IAvatarFrame {

                private int id;
                private String image;
                private String webp;


                @Override
                public int getId() {
                    return id;
                }

                @Override
                public String getImage() {
                    return image;
                }

                @Override
                public String getWebp() {
                    return webp;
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
         * One entry of user_pack_list: a count, ids, a type and the PackBean it refers to. pack_id
         * and the id inside pack are stored separately, and nothing here checks that they match.
         */
        public static class UserPackListBean {

            private int id;
            private int number;
            private PackBean pack;
            private int pack_id;
            private int type;
            private int uid;

            public int getId() {
                return id;
            }

            public int getNumber() {
                return number;
            }

            public PackBean getPack() {
                return pack;
            }

            public int getPack_id() {
                return pack_id;
            }

            public int getType() {
                return type;
            }

            public int getUid() {
                return uid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setPack(PackBean pack) {
                this.pack = pack;
            }

            public void setPack_id(int pack_id) {
                this.pack_id = pack_id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            /**
             * Pack description with an id, name, to_id and type, all returned as stored.
             */
            public static class PackBean {

                private int id;
                private String name;
                private int to_id;
                private int type;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getTo_id() {
                    return to_id;
                }

                public int getType() {
                    return type;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setTo_id(int to_id) {
                    this.to_id = to_id;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }

    /**
     * Room record holding four stream address strings, counters such as online and person, credit
     * values in three number types, history fields and a paster string with its placement. Every
     * member only stores or returns a field.
     */
    public static class LiveBean {

        private String begin_dateline;
        /**
         * coinWater and credits are longs, and creditsFloat and richPoint are doubles. They are
         * independent fields, so nothing keeps credits and creditsFloat equal.
         */
        private long coinWater;
        private String cover;
        private long credits;
        private double creditsFloat;
        private int distance;
        private int home_displayorder;
        private boolean is_follow;
        private boolean is_mute;
        private boolean is_open;
        private boolean is_party;
        private boolean is_rank_all;
        private boolean is_video;
        private String lang;
        private String notice;
        /**
         * online is an int count and online__str is a separate string, so setting one does not
         * update the other.
         */
        private int online;
        private String online__str;
        private int person;
        /**
         * Address strings named for flv, hls and rtmp playback and for rtmp push. They are
         * returned as stored, and this class neither chooses among them nor validates them.
         */
        private String play_flv;
        private String play_hls;
        private String play_rtmp;
        private String push_rtmp;
        private int rating;
        /**
         * A long here, while LivePartyBean keeps roomid as an int.
         */
        private long roomid;
        private String title;
        private int uid;
        private String welcome;
        private UserBean user;
        private double richPoint;
        /**
         * is_history, history_direction, history_timestamp and history_total are separate stored
         * values. This class does not tie them together or check the timestamp's unit.
         */
        private boolean is_history;
        private int history_direction;
        private long history_timestamp;
        private int history_total;
        /**
         * live_paster, its left, top and zoom floats and is_live_paster_open are all set
         * independently, so the placement values remain even when the open flag is false.
         */
        private String live_paster;
        private float live_paster_left;
        private float live_paster_top;
        private float live_paster_zoom;
        private boolean is_live_paster_open;

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public long getCoinWater() {
            return coinWater;
        }

        public String getCover() {
            return cover;
        }

        public long getCredits() {
            return credits;
        }

        public double getCreditsFloat() {
            return creditsFloat;
        }

        public int getDistance() {
            return distance;
        }

        public int getHistory_direction() {
            return history_direction;
        }

        public long getHistory_timestamp() {
            return history_timestamp;
        }

        public int getHistory_total() {
            return history_total;
        }

        public int getHome_displayorder() {
            return home_displayorder;
        }

        /**
         * Boolean accessor with a get prefix, unlike the isIs_ accessors around it, so callers
         * must use this exact name.
         */
        public boolean getIs_live_paster_open() {
            return is_live_paster_open;
        }

        public String getLang() {
            return lang;
        }

        public String getLive_paster() {
            return live_paster;
        }

        public float getLive_paster_left() {
            return live_paster_left;
        }

        public float getLive_paster_top() {
            return live_paster_top;
        }

        public float getLive_paster_zoom() {
            return live_paster_zoom;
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

        public double getRichPoint() {
            return richPoint;
        }

        public long getRoomid() {
            return roomid;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }

        public UserBean getUser() {
            return user;
        }

        public String getWelcome() {
            return welcome;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public boolean isIs_history() {
            return is_history;
        }

        public boolean isIs_mute() {
            return is_mute;
        }

        public boolean isIs_open() {
            return is_open;
        }

        public boolean isIs_party() {
            return is_party;
        }

        public boolean isIs_rank_all() {
            return is_rank_all;
        }

        public boolean isIs_video() {
            return is_video;
        }

        public void setBegin_dateline(String begin_dateline) {
            this.begin_dateline = begin_dateline;
        }

        public void setCoinWater(long coinWater) {
            this.coinWater = coinWater;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public void setCreditsFloat(double creditsFloat) {
            this.creditsFloat = creditsFloat;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setHistory_direction(int history_direction) {
            this.history_direction = history_direction;
        }

        public void setHistory_timestamp(long history_timestamp) {
            this.history_timestamp = history_timestamp;
        }

        public void setHistory_total(int history_total) {
            this.history_total = history_total;
        }

        public void setHome_displayorder(int home_displayorder) {
            this.home_displayorder = home_displayorder;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public void setIs_history(boolean is_history) {
            this.is_history = is_history;
        }

        public void setIs_live_paster_open(boolean is_live_paster_open) {
            this.is_live_paster_open = is_live_paster_open;
        }

        public void setIs_mute(boolean is_mute) {
            this.is_mute = is_mute;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }

        public void setIs_party(boolean is_party) {
            this.is_party = is_party;
        }

        public void setIs_rank_all(boolean is_rank_all) {
            this.is_rank_all = is_rank_all;
        }

        public void setIs_video(boolean is_video) {
            this.is_video = is_video;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setLive_paster(String live_paster) {
            this.live_paster = live_paster;
        }

        public void setLive_paster_left(float live_paster_left) {
            this.live_paster_left = live_paster_left;
        }

        public void setLive_paster_top(float live_paster_top) {
            this.live_paster_top = live_paster_top;
        }

        public void setLive_paster_zoom(float live_paster_zoom) {
            this.live_paster_zoom = live_paster_zoom;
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

        public void setRichPoint(double richPoint) {
            this.richPoint = richPoint;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setWelcome(String welcome) {
            this.welcome = welcome;
        }

        /**
         * User record inside LiveBean, implementing IChatRoomUser. Its own fields cover the
         * profile, grade, certification, family, icons, car and frame. Interface methods with no
         * field behind them return fixed values: an empty fan lamp name, zero fan levels, gold and
         * score, and null setting, chat background, guard, role, noble and role-based icon list.
         * getUser_Medal_list returns Collections.emptyList().
         */
        public static class UserBean implements IChatRoomUser {
            private int age;
            private String avatar;
            private boolean beautiful;
            private String city;
            private boolean excellent;
            private String sign;
            private GradeBean grade;
            private CertificationBean certification;
            /**
             * family and parent_family share the nested FamilyBean type but are separate fields
             * with separate setters.
             */
            private FamilyBean family;
            private FamilyBean parent_family;
            private int gender;
            private int uidx;
            private int uid;
            private long sum_credits;
            private long sum_credits_water;
            private String nickname;
            private int parent_uid;
            private String flag_circle;
            private int lastver;
            private int region;
            private int region_pay;
            private String ico;
            /**
             * Stored and returned separately. Unlike in SelfBean, the no-argument getIco_list here
             * consults no helper and returns ico_list.
             */
            private List<String> ico_list;
            private List<String> ico_outside_list;
            private boolean is_exclusive_nickname;
            private String province;
            /**
             * UserCarInfo stored directly, not inside the UserCar wrapper that SelfBean uses.
             */
            private UserCarInfo user_car;
            /**
             * Resolves to the UserFrameBean nested in this UserBean, whose frame field has
             * UserSelfModule's FrameBean type.
             */
            private UserFrameBean user_frame;
            private long week_credits;

            @Override
            public String getAvatar() {
                return avatar;
            }

            @Override
            public boolean isBeautiful() {
                return beautiful;
            }

            /**
             * Every pair compares equal, so a stable sort such as Collections.sort leaves these
             * users in their existing order. This matches getScore, which returns zero for all of
             * them.
             */
            @Override
            public int compareTo(IChatRoomUser iChatRoomUser) {
                return 0;
            }

            @Override
            public String getNickname() {
                return nickname;
            }

            @Override
            public int getUidx() {
                return uidx;
            }

            public long getSum_credits() {
                return sum_credits;
            }

            public long getSum_credits_water() {
                return sum_credits_water;
            }

            public int getParent_uid() {
                return parent_uid;
            }

            public String getFlag_circle() {
                return flag_circle;
            }

            /**
             * Returns the nested LiveBean.UserBean.GradeBean, not SelfBean.GradeBean, even though
             * both implement IUserGrade.
             */
            @Override
            public GradeBean getGrade() {
                return grade;
            }

            public int getRegion() {
                return region;
            }

            public int getRegion_pay() {
                return region_pay;
            }

            public int getLastver() {
                return lastver;
            }

            @Override
            public int getUid() {
                return uid;
            }

            public int getGender() {
                return gender;
            }

            public FamilyBean getFamily() {
                return family;
            }

            public int getAge() {
                return age;
            }

            @Override
            public String getIco() {
                return ico;
            }

            @Override
            public List<String> getIco_list(int userRole) {
                return null;
            }

            @Override
            public List<String> getIco_list() {
                return ico_list;
            }

            @Override
            public List<String> getIco_outside_list() {
                return ico_outside_list;
            }

            /**
             * Collections.emptyList() is an immutable shared empty list, so a caller that tries to
             * add to it gets an UnsupportedOperationException.
             */
            @Override
            public List<String> getUser_Medal_list() {
                return Collections.emptyList();
            }

            public UserCarInfo getUser_car() {
                return user_car;
            }

            @Override
            public IUserAvatarFrame getUser_frame() {
                return user_frame;
            }

            public long getWeek_credits() {
                return week_credits;
            }

            public boolean isExcellent() {
                return excellent;
            }

            @Override
            public boolean isIs_exclusive_nickname() {
                return is_exclusive_nickname;
            }

            public String getProvince() {
                return province;
            }

            public void setSum_credits(long sum_credits) {
                this.sum_credits = sum_credits;
            }

            public void setSum_credits_water(long sum_credits_water) {
                this.sum_credits_water = sum_credits_water;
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

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setGrade(GradeBean grade) {
                this.grade = grade;
            }

            public void setCertification(CertificationBean certification) {
                this.certification = certification;
            }

            public void setFamily(FamilyBean family) {
                this.family = family;
            }

            public void setParent_family(FamilyBean parent_family) {
                this.parent_family = parent_family;
            }

            public void setParent_uid(int parent_uid) {
                this.parent_uid = parent_uid;
            }

            public FamilyBean getParent_family() {
                return parent_family;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setUidx(int uidx) {
                this.uidx = uidx;
            }


            public void setFlag_circle(String flag_circle) {
                this.flag_circle = flag_circle;
            }

            public void setLastver(int lastver) {
                this.lastver = lastver;
            }

            public void setRegion(int region) {
                this.region = region;
            }

            public void setRegion_pay(int region_pay) {
                this.region_pay = region_pay;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }

            public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
                this.is_exclusive_nickname = is_exclusive_nickname;
            }

            public void setUser_car(UserCarInfo user_car) {
                this.user_car = user_car;
            }

            public void setUser_frame(UserFrameBean user_frame) {
                this.user_frame = user_frame;
            }

            public void setWeek_credits(long week_credits) {
                this.week_credits = week_credits;
            }

            public String getCity() {
                return city;
            }

            public String getSign() {
                return sign;
            }

            public CertificationBean getCertification() {
                return certification;
            }

            @Override
            public String getFan_lamp_name() {
                return "";
            }

            public void setIco_list(List<String> ico_list) {
                this.ico_list = ico_list;
            }

            public void setIco_outside_list(List<String> ico_outside_list) {
                this.ico_outside_list = ico_outside_list;
            }

            @Override
            public IUserSetting getSetting() {
                return null;
            }

            @Override
            public IUserChatBg getChat_bg() {
                return null;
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
            public long getGold() {
                return 0L;
            }

            @Override
            public IUserGuardian getGuard() {
                return null;
            }

            @Override
            public IUserRole getRole() {
                return null;
            }

            @Override
            public long getScore() {
                return 0L;
            }

            @Override
            public IUserNoble getUser_noble() {
                return null;
            }

            @Override
            public void setGold(long gold) {

            }

            /**
             * IUserGrade class for this UserBean with the same fifteen fields as
             * SelfBean.GradeBean. It is its own class, so instances of one cannot be assigned to
             * the other's type.
             */
            public static class GradeBean implements IUserGrade {
                private String color;
                private long exp;
                private int id;
                private String image;
                private int lv;
                private String name;
                private long next;
                private float progress;
                private long upgrade;
                private int ranking;
                private String ranking_bg;
                private String ranking_ico;
                private String border_color;
                private String bg_color_to;
                private String bg_color_from;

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
                public String getName() {
                    return name;
                }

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
                public float getProgress() {
                    return progress;
                }

                @Override
                public long getExp() {
                    return exp;
                }

                @Override
                public int getLv() {
                    return lv;
                }

                @Override
                public long getNext() {
                    return next;
                }

                public void setName(String name) {
                    this.name = name;
                }

                @Override
                public void setLv(int lv) {
                    this.lv = lv;
                }

                public void setExp(long exp) {
                    this.exp = exp;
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

                public void setBorder_color(String border_color) {
                    this.border_color = border_color;
                }

                public void setBg_color_to(String bg_color_to) {
                    this.bg_color_to = bg_color_to;
                }

                public void setBg_color_from(String bg_color_from) {
                    this.bg_color_from = bg_color_from;
                }

                @Override
                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                @Override
                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                @Override
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                @Override
                public long getUpgrade() {
                    return upgrade;
                }

                public void setUpgrade(long upgrade) {
                    this.upgrade = upgrade;
                }
            }

            /**
             * Holds status and uid as ints returned as stored. This class gives status no
             * interpretation.
             */
            public static class CertificationBean {

                private int status;
                private int uid;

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
             * Three-field family record with a name, an id and a uid. It is much smaller than
             * SelfBean.FamilyBean.
             */
            public static class FamilyBean {

                private String name;
                private int id;
                private int uid;

                public String getName() {
                    return name;
                }

                public int getId() {
                    return id;
                }

                public int getUid() {
                    return uid;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }
            }

            /**
             * Its frame field has the type UserSelfModule.SelfBean.UserFrameBean.FrameBean, so
             * getFrame returns that type and not the FrameBean nested just below.
             */
            public static class UserFrameBean implements IUserAvatarFrame {
                private UserSelfModule.SelfBean.UserFrameBean.FrameBean frame;

                public void setFrame(UserSelfModule.SelfBean.UserFrameBean.FrameBean frame) {
                    this.frame = frame;
                }

                @Override
                public UserSelfModule.SelfBean.UserFrameBean.FrameBean getFrame() {
                    return frame;
                }

                /**
                 * Adds card colors and card_wing to the id, image and webp fields. Because the
                 * frame field above uses UserSelfModule's type, instances of this class are not
                 * what getFrame returns.
                 */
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

                    public String getCard_color_to() {
                        return card_color_to;
                    }

                    public String getCard_wing() {
                        return card_wing;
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
                    public String getWebp() {
                        return webp;
                    }

                    public void setCard_color_from(String card_color_from) {
                        this.card_color_from = card_color_from;
                    }

                    public void setCard_color_to(String card_color_to) {
                        this.card_color_to = card_color_to;
                    }

                    public void setCard_wing(String card_wing) {
                        this.card_wing = card_wing;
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
        }
    }

    /**
     * Inner class, so each instance holds a reference to an enclosing LiveModule and must be
     * created through an existing LiveModule instance. credits is a double while coinWater is a
     * long, and both are returned as stored.
     */
    public class LiveMultiCreditRankMsgInfo {
        private double credits;
        private long coinWater;
        private int from_uid;
        private int to_uid;
        private int live_uid;
        /**
         * Returned as stored. Nothing here limits how many avatar strings it holds.
         */
        private List<String> top_avatars;

        public long getCoinWater() {
            return coinWater;
        }

        public double getCredits() {
            return credits;
        }

        public int getFrom_uid() {
            return from_uid;
        }

        public int getLive_uid() {
            return live_uid;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public List<String> getTop_avatars() {
            return top_avatars;
        }

        public void setCoinWater(long coinWater) {
            this.coinWater = coinWater;
        }

        public void setCredits(double credits) {
            this.credits = credits;
        }

        public void setFrom_uid(int from_uid) {
            this.from_uid = from_uid;
        }

        public void setLive_uid(int live_uid) {
            this.live_uid = live_uid;
        }

        public void setTo_uid(int to_uid) {
            this.to_uid = to_uid;
        }

        public void setTop_avatars(List<String> top_avatars) {
            this.top_avatars = top_avatars;
        }
    }

    /**
     * One gift tab with an id, name, text, number list, several flags and its gifts. getList
     * returns the gifts as ILiveGift through IListCreateUtils.createList, and getOriginList
     * returns the stored ListBean list.
     */
    public static class GiftTagListBean {
        private int id;
        private boolean is_customize;
        private boolean is_default;
        private boolean is_pack;
        private String name;
        /**
         * A per-tab list, separate from the room-level gift_number_list and gift_pack_number_list.
         */
        private List<Integer> number_list;
        private String text;
        private List<ListBean> list;
        private boolean is_tip;
        private boolean is_send_user;
        private boolean is_gift_number;
        private boolean is_free_gold;

        public int getId() {
            return id;
        }

        /**
         * Builds the interface view from list on every call through IListCreateUtils.createList.
         */
        public List<ILiveGift> getList() {
            return IListCreateUtils.createList(list);
        }

        public String getName() {
            return name;
        }

        public List<Integer> getNumber_list() {
            return number_list;
        }

        /**
         * The stored list itself, so changes a caller makes to it become the input of later
         * getList calls.
         */
        public List<ListBean> getOriginList() {
            return list;
        }

        public String getText() {
            return text;
        }

        public boolean isIs_customize() {
            return is_customize;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public boolean isIs_free_gold() {
            return is_free_gold;
        }

        public boolean isIs_gift_number() {
            return is_gift_number;
        }

        public boolean isIs_pack() {
            return is_pack;
        }

        public boolean isIs_send_user() {
            return is_send_user;
        }

        public boolean isIs_tip() {
            return is_tip;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_customize(boolean is_customize) {
            this.is_customize = is_customize;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public void setIs_free_gold(boolean is_free_gold) {
            this.is_free_gold = is_free_gold;
        }

        public void setIs_gift_number(boolean is_gift_number) {
            this.is_gift_number = is_gift_number;
        }

        public void setIs_pack(boolean is_pack) {
            this.is_pack = is_pack;
        }

        public void setIs_send_user(boolean is_send_user) {
            this.is_send_user = is_send_user;
        }

        public void setIs_tip(boolean is_tip) {
            this.is_tip = is_tip;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber_list(List<Integer> number_list) {
            this.number_list = number_list;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * A gift in a tab, with all of its data coming from ChatRoomGiftInfo. The public
         * no-argument constructor gives an empty instance for setters to fill, and the protected
         * constructor passes the Parcel to the superclass.
         */
        public static class ListBean extends ChatRoomGiftInfo {

            protected ListBean(Parcel in) {
                super(in);
            }

            public ListBean() {

            }
        }
    }

    /**
     * A room entry in family_live_list with its own stream addresses, counters, heats and
     * sum_minute, plus a UserBean that implements no interface.
     */
    public static class FamilyLiveListBean {

        private String begin_dateline;
        private String cover;
        private int distance;
        private int home_displayorder;
        private boolean is_open;
        private boolean is_rank_all;
        private String lang;
        private int online;
        private String online__str;
        private String play_flv;
        private String play_hls;
        private String play_rtmp;
        private String push_rtmp;
        private int rating;
        /**
         * A long, matching LiveBean.roomid.
         */
        private long roomid;
        private String title;
        private int uid;
        private String welcome;
        /**
         * heats and sum_minute exist only on this entry type, not on LiveBean.
         */
        private int heats;
        private int sum_minute;
        private UserBean user;

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public String getCover() {
            return cover;
        }

        public int getDistance() {
            return distance;
        }

        public int getHeats() {
            return heats;
        }

        public int getHome_displayorder() {
            return home_displayorder;
        }

        public String getLang() {
            return lang;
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

        public int getSum_minute() {
            return sum_minute;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }

        public UserBean getUser() {
            return user;
        }

        public String getWelcome() {
            return welcome;
        }

        public boolean isIs_open() {
            return is_open;
        }

        public boolean isIs_rank_all() {
            return is_rank_all;
        }

        public void setBegin_dateline(String begin_dateline) {
            this.begin_dateline = begin_dateline;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDistance(int distance) {
            this.distance = distance;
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

        public void setLang(String lang) {
            this.lang = lang;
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

        public void setSum_minute(int sum_minute) {
            this.sum_minute = sum_minute;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setWelcome(String welcome) {
            this.welcome = welcome;
        }

        /**
         * User attached to a family room entry. Unlike LiveBean.UserBean it implements no
         * interface, so it cannot be passed where an IChatRoomUser is expected.
         */
        public static class UserBean {

            private int age;
            private String avatar;
            private int uidx;
            private int uid;
            private long sum_credits;
            private String nickname;
            private String flag;
            private String culture;
            private boolean excellent;
            private String country;
            private String province;
            private int lastver;
            private GradeBean grade;
            private String city;
            private int gender;
            private FamilyBean parent_family;
            /**
             * The family_ fields (dateline, time, gender, credits and truename) are stored
             * independently of parent_family and of each other.
             */
            private String family_dateline;
            private boolean beautiful;
            private long family_time;
            private int parent_uid;
            private int family_gender;
            private long family_credits;
            private String family_truename;
            private String sign;

            public int getAge() {
                return age;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getUidx() {
                return uidx;
            }

            public int getUid() {
                return uid;
            }

            public long getSum_credits() {
                return sum_credits;
            }

            public String getNickname() {
                return nickname;
            }

            public String getFlag() {
                return flag;
            }

            public String getCulture() {
                return culture;
            }

            public boolean isExcellent() {
                return excellent;
            }

            public String getCountry() {
                return country;
            }

            public String getProvince() {
                return province;
            }

            public int getLastver() {
                return lastver;
            }

            public GradeBean getGrade() {
                return grade;
            }

            public String getCity() {
                return city;
            }

            public int getGender() {
                return gender;
            }

            public FamilyBean getParent_family() {
                return parent_family;
            }

            public String getFamily_dateline() {
                return family_dateline;
            }

            public boolean isBeautiful() {
                return beautiful;
            }

            public long getFamily_time() {
                return family_time;
            }

            public int getParent_uid() {
                return parent_uid;
            }

            public int getFamily_gender() {
                return family_gender;
            }

            public long getFamily_credits() {
                return family_credits;
            }

            public String getFamily_truename() {
                return family_truename;
            }

            public String getSign() {
                return sign;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setUidx(int uidx) {
                this.uidx = uidx;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setSum_credits(long sum_credits) {
                this.sum_credits = sum_credits;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setCulture(String culture) {
                this.culture = culture;
            }

            public void setExcellent(boolean excellent) {
                this.excellent = excellent;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setLastver(int lastver) {
                this.lastver = lastver;
            }

            public void setGrade(GradeBean grade) {
                this.grade = grade;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setParent_family(FamilyBean parent_family) {
                this.parent_family = parent_family;
            }

            public void setFamily_dateline(String family_dateline) {
                this.family_dateline = family_dateline;
            }

            public void setBeautiful(boolean beautiful) {
                this.beautiful = beautiful;
            }

            public void setFamily_time(long family_time) {
                this.family_time = family_time;
            }

            public void setParent_uid(int parent_uid) {
                this.parent_uid = parent_uid;
            }

            public void setFamily_gender(int family_gender) {
                this.family_gender = family_gender;
            }

            public void setFamily_credits(long family_credits) {
                this.family_credits = family_credits;
            }

            public void setFamily_truename(String family_truename) {
                this.family_truename = family_truename;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            /**
             * Grade with nine fields and a double progress. It does not implement IUserGrade, so
             * code written against that interface cannot take it directly.
             */
            public static class GradeBean {

                private String name;
                private int lv;
                private long exp;
                private long next;
                private double progress;
                private String color;
                private String image;
                private int id;
                private long upgrade;

                public String getName() {
                    return name;
                }

                public int getLv() {
                    return lv;
                }

                public long getExp() {
                    return exp;
                }

                public long getNext() {
                    return next;
                }

                public double getProgress() {
                    return progress;
                }

                public String getColor() {
                    return color;
                }

                public String getImage() {
                    return image;
                }

                public int getId() {
                    return id;
                }

                public long getUpgrade() {
                    return upgrade;
                }

                public void setName(String name) {
                    this.name = name;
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

                public void setProgress(double progress) {
                    this.progress = progress;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setUpgrade(long upgrade) {
                    this.upgrade = upgrade;
                }
            }

            /**
             * Eleven fields like SelfBean.FamilyBean, but a separate class, so the two types
             * cannot be assigned to each other.
             */
            public static class FamilyBean {

                private String name;
                private int id;
                private String avatar;
                private int level;
                private String notice;
                private int sum_live;
                private int uid;
                private int idx;
                private boolean is_follow;
                private int status;
                private int sum_fans;

                public String getName() {
                    return name;
                }

                public int getId() {
                    return id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public int getLevel() {
                    return level;
                }

                public String getNotice() {
                    return notice;
                }

                public int getSum_live() {
                    return sum_live;
                }

                public int getUid() {
                    return uid;
                }

                public int getIdx() {
                    return idx;
                }

                public boolean isIs_follow() {
                    return is_follow;
                }

                public int getStatus() {
                    return status;
                }

                public int getSum_fans() {
                    return sum_fans;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setNotice(String notice) {
                    this.notice = notice;
                }

                public void setSum_live(int sum_live) {
                    this.sum_live = sum_live;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setIdx(int idx) {
                    this.idx = idx;
                }

                public void setIs_follow(boolean is_follow) {
                    this.is_follow = is_follow;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setSum_fans(int sum_fans) {
                    this.sum_fans = sum_fans;
                }
            }
        }
    }

    /**
     * A red packet option holding gold as a long, a count, an image, an overall flag, a password
     * length and a select flag. All values pass through unchecked, so a zero password_len or
     * number is kept as zero.
     */
    public static class RedpacketListBean {
        private boolean is_overall;
        private boolean select;
        private long gold;
        private int id;
        private String image;
        private int number;
        private int password_len;

        public long getGold() {
            return gold;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getNumber() {
            return number;
        }

        public int getPassword_len() {
            return password_len;
        }

        public boolean isIs_overall() {
            return is_overall;
        }

        public boolean isSelect() {
            return select;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_overall(boolean is_overall) {
            this.is_overall = is_overall;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPassword_len(int password_len) {
            this.password_len = password_len;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * An online user for getOnline_list. Its data lives in age, avatar, exp, gender, grade,
     * into_timeline, nickname, setting, score, uid, uidx and user_frame. The other IChatRoomUser
     * methods return fixed values: an empty string for ico and the fan lamp, null for icon lists,
     * medals, noble, chat background, role and guard, and zero or false elsewhere, so interface
     * callers must expect null from those.
     */
    public static class OnlineListBean implements IChatRoomUser {

        private int age;
        private String avatar;
        private long exp;
        private int gender;
        private GradeBean grade;
        /**
         * An int with its own getter and setter. Ordering does not use it, because compareTo reads
         * score alone.
         */
        private int into_timeline;
        private String nickname;
        private SettingBean setting;
        /**
         * The sort key for compareTo. exp is a separate long and plays no part in ordering.
         */
        private long score;
        private int uid;
        private int uidx;
        private UserFrameBean user_frame;

        public int getAge() {
            return age;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        public long getExp() {
            return exp;
        }

        @Override
        public String getFan_lamp_name() {
            return "";
        }

        public int getGender() {
            return gender;
        }

        @Override
        public IUserGrade getGrade() {
            return grade;
        }

        @Override
        public String getIco() {
            return "";
        }

        @Override
        public List<String> getIco_list(int userRole) {
            return null;
        }

        @Override
        public List<String> getIco_outside_list() {
            return null;
        }

        @Override
        public List<String> getIco_list() {
            return null;
        }

        public int getInto_timeline() {
            return into_timeline;
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        /**
         * Same ordering as SelfBean: highest score first. Scores 50 (this) and 30 (other) give
         * a negative result, so this entry sorts ahead.
         */
        @Override
        public int compareTo(IChatRoomUser iChatRoomUser) {
            return Long.compare(iChatRoomUser.getScore(), getScore());
        }

        @Override
        public boolean isBeautiful() {
            return false;
        }

        /**
         * Read by compareTo on both sides of a comparison.
         */
        @Override
        public long getScore() {
            return score;
        }

        @Override
        public SettingBean getSetting() {
            return setting;
        }

        @Override
        public int getUid() {
            return uid;
        }

        @Override
        public int getUidx() {
            return uidx;
        }

        @Override
        public UserFrameBean getUser_frame() {
            return user_frame;
        }

        @Override
        public IUserNoble getUser_noble() {
            return null;
        }

        @Override
        public List<String> getUser_Medal_list() {
            return null;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        @Override
        public IUserChatBg getChat_bg() {
            return null;
        }

        public void setExp(long exp) {
            this.exp = exp;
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
        public IUserRole getRole() {
            return null;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        public void setInto_timeline(int into_timeline) {
            this.into_timeline = into_timeline;
        }

        @Override
        public long getGold() {
            return 0;
        }

        @Override
        public void setGold(long gold) {

        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        @Override
        public IUserGuardian getGuard() {
            return null;
        }

        public void setSetting(SettingBean setting) {
            this.setting = setting;
        }

        /**
         * Changing a score does not reorder any list that already holds this object; that list has
         * to be sorted again.
         */
        public void setScore(long score) {
            this.score = score;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public void setUser_frame(UserFrameBean user_frame) {
            this.user_frame = user_frame;
        }

        @Override
        public boolean isIs_exclusive_nickname() {
            return false;
        }

        /**
         * The third IUserGrade class with the same fifteen fields. Its exp setter is named
         * setExpX.
         */
        public static class GradeBean implements IUserGrade {
            private String color;
            private long exp;
            private int id;
            private String image;
            private int lv;
            private String name;
            private long next;
            private float progress;
            private long upgrade;
            private int ranking;
            private String ranking_bg;
            private String ranking_ico;
            private String border_color;
            private String bg_color_to;
            private String bg_color_from;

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

            public void setExpX(long exp) {
                this.exp = exp;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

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

        /**
         * Minimal IUserSetting that holds only the mysterious flag and is returned by getSetting.
         */
        public static class SettingBean implements IUserSetting {
            private boolean is_mysterious;

            @Override
            public boolean isIs_mysterious() {
                return is_mysterious;
            }

            public void setIs_mysterious(boolean is_mysterious) {
                this.is_mysterious = is_mysterious;
            }
        }

        /**
         * Wraps a FrameBean with an id, an image and a webp string. getFrame returns it as stored,
         * null included.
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
                private int id;
                private String image;
                private String webp;


                @Override
                public int getId() {
                    return id;
                }

                @Override
                public String getImage() {
                    return image;
                }

                @Override
                public String getWebp() {
                    return webp;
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
    }

    /**
     * Gift from the pack list. It extends ChatRoomGiftInfo and answers true from isPack, which
     * sets it apart from tab gifts, whose isPack comes from ChatRoomGiftInfo. The public and
     * Parcel constructors match those of GiftTagListBean.ListBean.
     */
    public static class GiftPackListBean extends ChatRoomGiftInfo {

        public GiftPackListBean(){

        }

        protected GiftPackListBean(Parcel in) {
            super(in);
        }

        /**
         * Fixed true for every instance, whatever data it holds.
         */
        @Override
        public boolean isPack() {
            return true;
        }
    }

    /**
     * Activity entry handed out as ILiveAdBind by getActive_list. getText returns name, so the
     * interface's text and the bean's name are a single value. setShowRed is the only setter
     * marked as an interface override.
     */
    public static class ActiveListBean implements ILiveAdBind {
        private int id;
        private String logo;
        private String logo2;
        private String name;
        private long praise;
        private int show_level;
        private int type;
        private String unit;
        private String url;
        private boolean member;
        /**
         * An int rather than a boolean, exposed through both getShowRed and setShowRed as
         * interface methods.
         */
        private int showRed;

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getLogo() {
            return logo;
        }

        @Override
        public String getLogo2() {
            return logo2;
        }

        public String getName() {
            return name;
        }

        public long getPraise() {
            return praise;
        }

        @Override
        public int getShowRed() {
            return showRed;
        }

        @Override
        public int getShow_level() {
            return show_level;
        }

        /**
         * Returns the same value as getName, because there is no separate text field.
         */
        @Override
        public String getText() {
            return name;
        }

        @Override
        public int getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }

        @Override
        public String getUrl() {
            return url;
        }

        public boolean isMember() {
            return member;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setLogo2(String logo2) {
            this.logo2 = logo2;
        }

        public void setMember(boolean member) {
            this.member = member;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPraise(long praise) {
            this.praise = praise;
        }

        @Override
        public void setShowRed(int showRed) {
            this.showRed = showRed;
        }

        public void setShow_level(int show_level) {
            this.show_level = show_level;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUrl(String url) {
            this.url = url;
        }


    }

    /**
     * Three boolean flags. It is an inner class, so each instance refers to its enclosing
     * LiveModule.
     */
    public class ModuleBean {
        private boolean is_dice;
        private boolean is_noble;
        private boolean is_now_dice;

        public boolean isIs_dice() {
            return is_dice;
        }

        public boolean isIs_noble() {
            return is_noble;
        }

        public boolean isIs_now_dice() {
            return is_now_dice;
        }

        public void setIs_dice(boolean is_dice) {
            this.is_dice = is_dice;
        }

        public void setIs_noble(boolean is_noble) {
            this.is_noble = is_noble;
        }

        public void setIs_now_dice(boolean is_now_dice) {
            this.is_now_dice = is_now_dice;
        }
    }

    /**
     * A speak entry with culture and id ints and a text string. It is an inner class tied to an
     * enclosing LiveModule.
     */
    public class SpeakBean {
        private int culture;
        private int id;
        private String text;

        public int getCulture() {
            return culture;
        }

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public void setCulture(int culture) {
            this.culture = culture;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Wrapper holding one UserCarInfo, used by SelfBean.user_car. A null car is returned as null.
     */
    public static class UserCar {
        private UserCarInfo car;

        public UserCarInfo getCar() {
            return car;
        }

        public void setCar(UserCarInfo car) {
            this.car = car;
        }
    }

}
