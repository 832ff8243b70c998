/*
 * Holds one room-level result as plain fields with getters and setters, plus nested beans for the
 * caller's own profile, online users, emoticons, gift tags, PK durations and activity entries.
 * Most getters return the stored reference; the active, gift-pack, online and gift-tag item lists
 * instead pass through IListCreateUtils.createList and come back typed as ILiveAdBind, ILiveGift
 * or IChatRoomUser lists. SelfBean and OnlineListBean both implement IChatRoomUser. They answer
 * members they hold no data for with fixed values, and both sort the highest score first. The only
 * outside state read is HPChatContextHelper, in SelfBean's icon-list choice.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.RedEnvelopesInfo;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.entities.UserStateInfo;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomModule extends ErrorModule {

    /**
     * The field starts as null and getModule returns it as is, so callers must check it before
     * reading the is_pk or is_dice flags.
     */
    private ModuleBean module;
    private String notice;
    private SelfBean self;
    private int ret;
    private boolean is_manager;
    private boolean is_member;
    private boolean is_follow;
    private boolean is_ban;
    private String msg;
    /**
     * gift_number_list and gift_pack_number_list are returned by reference. A change a caller
     * makes to the returned list is therefore seen by this object too.
     */
    private List<Integer> gift_number_list;
    /**
     * Typed with LiveModule.GiftPackListBean, not with the GiftPackListBean nested in this class.
     * Both getGiftPackList and getGift_pack_list read this one field.
     */
    private List<LiveModule.GiftPackListBean> gift_pack_list;
    private List<Integer> gift_pack_number_list;
    private List<OnlineListBean> online_list;
    /**
     * Declared as ArrayList rather than List, so its setter accepts only an ArrayList. The element
     * type is Parcelable, so the list can be put into a Parcel or Bundle as a parcelable list.
     */
    private ArrayList<EmoticonListBean> emoticon_list;
    private List<LiveModule.SpeakBean> speak_list;
    private List<LiveModule.RedpacketListBean> redpacket_list;
    private ArrayList<PKDurationListBean> pk_duration_list;
    private List<RedEnvelopesInfo> user_redpacket_list;
    private List<NobleListModule.ListBean> noble_list;
    /**
     * Held as concrete ActiveListBean items and exposed only through getActive_list, as
     * ILiveAdBind entries.
     */
    private List<ActiveListBean> active_list;
    private List<GiftTagListBean> gift_tag_list;
    private LiveMikeInfo user_party_pk; // PK信息
    private RoomInfo user_party;
    private ShareSettingHelper.ShareSetting setting;

    /**
     * Returns what IListCreateUtils.createList builds from active_list, typed as ILiveAdBind.
     * ActiveListBean implements that interface, so each stored item can stand for it.
     */
    public List<ILiveAdBind> getActive_list() {
        return IListCreateUtils.createList(active_list);
    }

    public ArrayList<EmoticonListBean> getEmoticon_list() {
        return emoticon_list;
    }

    /**
     * Returns the stored list with its LiveModule element type, for callers that need the concrete
     * class. getGift_pack_list gives the same data seen as ILiveGift.
     */
    public List<LiveModule.GiftPackListBean> getGiftPackList() {
        return gift_pack_list;
    }

    public List<Integer> getGift_number_list() {
        return gift_number_list;
    }

    /**
     * Same source field as getGiftPackList, but routed through IListCreateUtils.createList so the
     * result is typed List<ILiveGift>.
     */
    public List<ILiveGift> getGift_pack_list() {
        return IListCreateUtils.createList(gift_pack_list);
    }

    public List<Integer> getGift_pack_number_list() {
        return gift_pack_number_list;
    }

    /**
     * Returns the tag beans themselves. Each tag gives out its own gifts through
     * GiftTagListBean.getList.
     */
    public List<GiftTagListBean> getGift_tag_list() {
        return gift_tag_list;
    }

    public ModuleBean getModule() {
        return module;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public List<NobleListModule.ListBean> getNoble_list() {
        return noble_list;
    }

    public String getNotice() {
        return notice;
    }

    /**
     * online_list holds OnlineListBean entries, and createList yields them as IChatRoomUser. That
     * interface's compareTo, as implemented here, sorts by descending score.
     */
    public List<IChatRoomUser> getOnline_list() {
        return IListCreateUtils.createList(online_list);
    }

    /**
     * Each entry pairs a length in seconds with an int is_default marker. The list is returned by
     * reference.
     */
    public ArrayList<PKDurationListBean> getPk_duration_list() {
        return pk_duration_list;
    }

    public List<LiveModule.RedpacketListBean> getRedpacket_list() {
        return redpacket_list;
    }

    @Override
    public int getRet() {
        return ret;
    }

    /**
     * SelfBean is the only nested type here with a full profile. Its getIco_list result also
     * depends on HPChatContextHelper.
     */
    public SelfBean getSelf() {
        return self;
    }

    /**
     * Not the same as SelfBean.getSetting: this returns a ShareSettingHelper.ShareSetting kept at
     * room level.
     */
    public ShareSettingHelper.ShareSetting getSetting() {
        return setting;
    }

    public List<LiveModule.SpeakBean> getSpeak_list() {
        return speak_list;
    }

    public RoomInfo getUser_party() {
        return user_party;
    }

    public LiveMikeInfo getUser_party_pk() {
        return user_party_pk;
    }

    public List<RedEnvelopesInfo> getUser_redpacket_list() {
        return user_redpacket_list;
    }

    /**
     * The four is_ flags are primitives, so a value that was never set reads as false, not null.
     */
    public boolean isIs_ban() {
        return is_ban;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public boolean isIs_manager() {
        return is_manager;
    }

    public boolean isIs_member() {
        return is_member;
    }

    /**
     * Accepts the concrete bean list; getActive_list later presents it as ILiveAdBind.
     */
    public void setActive_list(List<ActiveListBean> active_list) {
        this.active_list = active_list;
    }

    public void setEmoticon_list(ArrayList<EmoticonListBean> emoticon_list) {
        this.emoticon_list = emoticon_list;
    }

    public void setGift_number_list(List<Integer> gift_number_list) {
        this.gift_number_list = gift_number_list;
    }

    /**
     * Takes LiveModule.GiftPackListBean items, the same type that getGiftPackList returns.
     */
    public void setGift_pack_list(List<LiveModule.GiftPackListBean> gift_pack_list) {
        this.gift_pack_list = gift_pack_list;
    }

    public void setGift_pack_number_list(List<Integer> gift_pack_number_list) {
        this.gift_pack_number_list = gift_pack_number_list;
    }

    public void setGift_tag_list(List<GiftTagListBean> gift_tag_list) {
        this.gift_tag_list = gift_tag_list;
    }

    public void setIs_ban(boolean is_ban) {
        this.is_ban = is_ban;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_manager(boolean is_manager) {
        this.is_manager = is_manager;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public void setModule(ModuleBean module) {
        this.module = module;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNoble_list(List<NobleListModule.ListBean> noble_list) {
        this.noble_list = noble_list;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * This is the only member that accepts OnlineListBean directly. No getter returns that
     * concrete type, because getOnline_list hands the entries out as IChatRoomUser.
     */
    public void setOnline_list(List<OnlineListBean> online_list) {
        this.online_list = online_list;
    }

    public void setPk_duration_list(ArrayList<PKDurationListBean> pk_duration_list) {
        this.pk_duration_list = pk_duration_list;
    }

    public void setRedpacket_list(List<LiveModule.RedpacketListBean> redpacket_list) {
        this.redpacket_list = redpacket_list;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public void setSetting(ShareSettingHelper.ShareSetting setting) {
        this.setting = setting;
    }

    public void setSpeak_list(List<LiveModule.SpeakBean> speak_list) {
        this.speak_list = speak_list;
    }

    public void setUser_party(RoomInfo user_party) {
        this.user_party = user_party;
    }

    public void setUser_party_pk(LiveMikeInfo user_party_pk) {
        this.user_party_pk = user_party_pk;
    }

    public void setUser_redpacket_list(List<RedEnvelopesInfo> user_redpacket_list) {
        this.user_redpacket_list = user_redpacket_list;
    }

    /**
     * Two independent feature flags. Both read false when never set, since they are primitives.
     */
    public static class ModuleBean {

        private boolean is_pk;
        private boolean is_dice;

        public boolean isIs_dice() {
            return is_dice;
        }

        public boolean isIs_pk() {
            return is_pk;
        }

        public void setIs_dice(boolean is_dice) {
            this.is_dice = is_dice;
        }

        public void setIs_pk(boolean is_pk) {
            this.is_pk = is_pk;
        }
    }

    /**
     * Implements IChatRoomUser, so a SelfBean can share a list of room users with OnlineListBean
     * entries and be sorted alongside them. Interface members it has no data for return fixed
     * values from the methods below.
     */
    public static class SelfBean implements IChatRoomUser {
        /**
         * config, user_state, task_list and the pack list are not part of IChatRoomUser. Callers
         * reach them only through SelfBean's own getters.
         */
        private Config config;
        /**
         * The pack-list element type and the family type come from LiveModule.SelfBean. They are
         * not the Config, FamilyBean or other classes nested in this SelfBean.
         */
        private List<LiveModule.SelfBean.UserPackListBean> user_pack_list;
        private UserStateInfo user_state;
        private List<TaskInfo> task_list;
        private UserNobleListModule.ListBean user_noble;
        private GradeBean grade;
        private LiveModule.SelfBean.FamilyBean family;
        /**
         * Typed SettingsBean, which getSetting returns in place of the IUserSetting the interface
         * asks for.
         */
        private SettingsBean setting;
        private int uid;
        private String udid;
        private int uidx;
        /**
         * credits, agent_credits, score, exp, gold and the sum_ money totals are longs. Counts
         * such as sum_fans and sum_follow, and ids such as uid and uidx, are ints.
         */
        private long credits;
        private long agent_credits;
        private String lastip;
        private String regip;
        private String regdate;
        private String regcountry;
        private String regprovince;
        private String regcity;
        private String nickname;
        private String avatar;
        private String bday;
        private int gender;
        private String city;
        private int region;
        private String province;
        private String lastvisit;
        private String lastvisit_history;
        private String lastedit;
        private int lastver;
        private String system;
        private String sign;
        private long score;
        private String body;
        private String hobby;
        private int height;
        private int weight;
        private String haunt;
        private String school;
        private String marriage;
        private String job;
        private String company;
        private String income;
        private String constellation;
        private int age;
        /**
         * lat and lng are held as int and returned unchanged.
         */
        private int lat;
        private int lng;
        private long exp;
        private String ico;
        /**
         * Returned by isIs_exclusive_nickname. OnlineListBean has no such field and always answers
         * false.
         */
        private boolean is_exclusive_nickname;
        /**
         * Two icon lists. getIco_list picks between them using HPChatContextHelper, getIco_list(1)
         * always gives this one, and getIco_outside_list always gives the second.
         */
        private List<String> ico_list;
        private List<String> ico_outside_list;
        private String parent_dateline;
        private int parent_uid;
        private long gold;
        private long sum_gold;
        private long sum_credits;
        private int sum_fans;
        private int sum_follow;
        private int channel_id;
        private String netease_token;
        /**
         * official, beautiful and sale are separate flags. Only beautiful is exposed through
         * IChatRoomUser, via isBeautiful.
         */
        private boolean official;
        private boolean beautiful;
        private boolean sale;

        /**
         * SelfBean carries no fan data, so getFan_level, getFan_level_type and getFan_lamp_name
         * always answer 0, 0 and an empty string.
         */
        @Override
        public int getFan_level() {
            return 0;
        }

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

        public String getBody() {
            return body;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public String getCity() {
            return city;
        }

        public String getCompany() {
            return company;
        }

        public Config getConfig() {
            return config;
        }

        public String getConstellation() {
            return constellation;
        }

        public long getCredits() {
            return credits;
        }

        public long getExp() {
            return exp;
        }

        public LiveModule.SelfBean.FamilyBean getFamily() {
            return family;
        }

        @Override
        public int getFan_level_type() {
            return 0;
        }

        @Override
        public String getFan_lamp_name() {
            return "";
        }

        public int getGender() {
            return gender;
        }

        /**
         * gold can be both read and written through IChatRoomUser, since setGold also overrides.
         * In OnlineListBean the same pair stores nothing.
         */
        @Override
        public long getGold() {
            return gold;
        }

        /**
         * The return type is narrowed to GradeBean, so SelfBean callers can use setters such as
         * setLv without a cast.
         */
        @Override
        public GradeBean getGrade() {
            return grade;
        }

        /**
         * Chat background, role, avatar frame and guard are all null for SelfBean. Code working
         * through IChatRoomUser must null-check these before use.
         */
        @Override
        public IUserChatBg getChat_bg() {
            return null;
        }

        @Override
        public IUserRole getRole() {
            return null;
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
        public IUserAvatarFrame getUser_frame() {
            return null;
        }

        @Override
        public IUserGuardian getGuard() {
            return null;
        }

        /**
         * A single icon string. OnlineListBean answers an empty string here instead.
         */
        @Override
        public String getIco() {
            return ico;
        }

        @Override
        public List<String> getIco_list() {
            // When the helper reports enabled, the outside list is returned; otherwise the regular
            // list is. Example: with isEnabled() true, ico_list [a] and ico_outside_list [b] yield
            // [b]. The singleton is consulted on every call, so the result can change between
            // calls even though this object does not. Either branch returns null if that list was
            // never set.
            if (HPChatContextHelper.getInstance().isEnabled()) {
                return ico_outside_list;
            } else {
                return ico_list;
            }
        }

        @Override
        public List<String> getIco_list(int list) {
            // The value 1 skips the helper and always returns the regular list. Any other number,
            // 0 or 2 alike, falls through to getIco_list() and its helper check. Example: list 1
            // with the helper enabled still returns ico_list.
            if (list == 1) {
                return ico_list;
            } else {
                return getIco_list();
            }
        }

        @Override
        public List<String> getIco_outside_list() {
            return ico_outside_list;
        }

        public String getIncome() {
            return income;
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

        public String getRegip() {
            return regip;
        }

        public String getRegprovince() {
            return regprovince;
        }

        public String getSchool() {
            return school;
        }

        /**
         * No medals are carried. Collections.emptyList returns an immutable list, so adding to the
         * result throws UnsupportedOperationException.
         */
        @Override
        public List<String> getUser_Medal_list() {
            return Collections.emptyList();
        }

        /**
         * Covariant return: callers holding a SelfBean get a SettingsBean, with its gift sound,
         * gift shock, city and invite flags, not just isIs_mysterious.
         */
        @Override
        public SettingsBean getSetting() {
            return setting;
        }

        /**
         * score is the value compareTo orders by.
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

        /**
         * The narrowed return type is UserNobleListModule.ListBean. OnlineListBean returns null
         * from the same method.
         */
        @Override
        public UserNobleListModule.ListBean getUser_noble() {
            return user_noble;
        }

        public List<LiveModule.SelfBean.UserPackListBean> getUser_pack_list() {
            return user_pack_list;
        }

        public UserStateInfo getUser_state() {
            return user_state;
        }

        public int getWeight() {
            return weight;
        }

        /**
         * One of the flags IChatRoomUser exposes. OnlineListBean reports false here whatever its
         * data.
         */
        @Override
        public boolean isBeautiful() {
            return beautiful;
        }

        public boolean isOfficial() {
            return official;
        }

        public boolean isSale() {
            return sale;
        }

        @Override
        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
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

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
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

        public void setFamily(LiveModule.SelfBean.FamilyBean family) {
            this.family = family;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * Overrides the interface setter, so setting gold through an IChatRoomUser reference
         * changes this field, and getGold then returns the new value.
         */
        @Override
        public void setGold(long gold) {
            this.gold = gold;
        }

        /**
         * Takes the nested GradeBean, the same type getGrade returns.
         */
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
         * ico_list and ico_outside_list are set independently. getIco_list never merges them; it
         * returns one or the other.
         */
        public void setIco_list(List<String> ico_list) {
            this.ico_list = ico_list;
        }

        public void setIco_outside_list(List<String> ico_outside_list) {
            this.ico_outside_list = ico_outside_list;
        }

        public void setIncome(String income) {
            this.income = income;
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

        public void setRegip(String regip) {
            this.regip = regip;
        }

        public void setRegprovince(String regprovince) {
            this.regprovince = regprovince;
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

        public void setUser_noble(UserNobleListModule.ListBean user_noble) {
            this.user_noble = user_noble;
        }

        public void setUser_pack_list(List<LiveModule.SelfBean.UserPackListBean> user_pack_list) {
            this.user_pack_list = user_pack_list;
        }

        public void setUser_state(UserStateInfo user_state) {
            this.user_state = user_state;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * Sorts users by score, highest first. With this.score 50 and user.score 80 it returns a
         * positive value, so the other user comes first. Equal scores return 0.
         */
        @Override
        public int compareTo(IChatRoomUser user) {
            // Putting the other user's score first reverses natural order, which is what puts
            // higher scores first. Long.compare gives the sign without the overflow that
            // subtracting two longs could cause.
            return Long.compare(user.getScore(), getScore());
        }

        /**
         * Level display data: colours as strings, lv, exp, next, upgrade, a float progress and a
         * ranking. Every getter overrides IUserGrade, and so does setLv. lv can therefore be
         * changed through the interface, while the other values need this concrete type.
         */
        public static class GradeBean implements IUserGrade{

            private int id;
            private String name;
            private String image;
            private String color;
            private String bg_color_from;
            private String bg_color_to;
            private String border_color;
            private int lv;
            /**
             * exp, next and upgrade are longs. progress is a float stored as given; nothing here
             * clamps it or derives it from exp and next.
             */
            private long exp;
            private long next;
            private long upgrade;
            private float progress;
            private int ranking;
            private String ranking_ico;
            private String ranking_bg;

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

            /**
             * The parameter is named p but is written to upgrade.
             */
            public void setUpgrade(long p) {
                this.upgrade = p;
            }
        }

        /**
         * Toggles for the current user. Only isIs_mysterious overrides IUserSetting; the gift,
         * city and invite flags need the concrete type.
         */
        public static class SettingsBean implements IUserSetting {

            /**
             * uid and is_city have getters but no setter in this class.
             */
            private int uid;
            private boolean is_gift_sound;
            private boolean is_gift_shock;
            private boolean is_mysterious;
            private boolean is_city;
            private boolean is_live_mike_invite_auto;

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
         * Four int values, each returned as stored. They read zero when never set, since they are
         * primitives.
         */
        public static class Config {
            private int exchange_1_limit;
            private int user_party_pk_invite;
            private int live_mike_invite;
            private int live_danmu_gold;

            public int getExchange_1_limit() {
                return exchange_1_limit;
            }

            public int getLive_danmu_gold() {
                return live_danmu_gold;
            }

            public int getLive_mike_invite() {
                return live_mike_invite;
            }

            public int getUser_party_pk_invite() {
                return user_party_pk_invite;
            }

            public void setExchange_1_limit(int exchange_1_limit) {
                this.exchange_1_limit = exchange_1_limit;
            }

            public void setLive_danmu_gold(int live_danmu_gold) {
                this.live_danmu_gold = live_danmu_gold;
            }

            public void setLive_mike_invite(int live_mike_invite) {
                this.live_mike_invite = live_mike_invite;
            }

            public void setUser_party_pk_invite(int user_party_pk_invite) {
                this.user_party_pk_invite = user_party_pk_invite;
            }
        }

        /**
         * A separate class from LiveModule.SelfBean.FamilyBean, which is the type SelfBean.family
         * actually uses.
         */
        public static class FamilyBean {

            private int id;
            private int uid;
            private String name;
            private String avatar;
            private int sum_live;
            private int status;
            private int sum_fans;
            private String notice;
            private int idx;
            private int level;
            private boolean is_follow;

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
    }

    /**
     * Parcelable, so emoticon entries can be passed between Android components. Its four fields
     * are written and read in a fixed order.
     */
    public static class EmoticonListBean implements Parcelable {

        private int id;
        private String image;
        private String webp;
        private String png;

        /**
         * Reads id, image, webp and png in exactly the order writeToParcel writes them. Reordering
         * one side without the other puts values into the wrong fields. The constructor is
         * protected, so code outside the package and subclasses rebuilds instances through
         * CREATOR.
         */
        protected EmoticonListBean(Parcel in) {
            id = in.readInt();
            image = in.readString();
            webp = in.readString();
            png = in.readString();
        }

        /**
         * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
         * newArray only allocates an array of nulls of the requested size.
         */
        public static final Creator<EmoticonListBean> CREATOR = new Creator<EmoticonListBean>() {
            @Override
            public EmoticonListBean createFromParcel(Parcel in) {
                return new EmoticonListBean(in);
            }

            @Override
            public EmoticonListBean[] newArray(int size) {
                return new EmoticonListBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getPng() {
            return png;
        }

        public String getWebp() {
            return webp;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setPng(String png) {
            this.png = png;
        }

        public void setWebp(String webp) {
            this.webp = webp;
        }

        @Override
        public int describeContents() {
            // Zero means the parcelled content holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor: int id, then image, webp and png
            // as strings.
            dest.writeInt(id);
            dest.writeString(image);
            dest.writeString(webp);
            dest.writeString(png);
        }
    }

    /**
     * A lighter room user: ids, nickname, avatar, grade, score, entry time, setting and frame.
     * Interface members it has no data for return empty strings, nulls, zeros or false.
     */
    public static class OnlineListBean implements IChatRoomUser {

        private int uid;
        private int uidx;
        private String nickname;
        private String avatar;
        private int gender;
        private int age;
        /**
         * Uses OnlineListBean.GradeBean, a separate class from SelfBean.GradeBean with the same
         * fields.
         */
        private GradeBean grade;
        private long score;
        private long exp;
        /**
         * into_timeline is an int, returned unchanged by getInto_timeline.
         */
        private int into_timeline;
        private SettingBean setting;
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

        /**
         * Unlike SelfBean, this type carries no icons. getIco answers an empty string, and all
         * three icon-list methods answer null rather than an empty list, so callers must check for
         * null.
         */
        @Override
        public String getIco() {
            return "";
        }

        @Override
        public List<String> getIco_list() {
            return null;
        }

        @Override
        public List<String> getIco_list(int i) {
            return null;
        }

        @Override
        public List<String> getIco_outside_list() {
            return null;
        }

        public int getInto_timeline() {
            return into_timeline;
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        @Override
        public long getScore() {
            return score;
        }

        @Override
        public int getUid() {
            return uid;
        }

        @Override
        public int getUidx() {
            return uidx;
        }

        /**
         * Carries no noble data and returns null.
         */
        @Override
        public IUserNoble getUser_noble() {
            return null;
        }

        @Override
        public List<String> getUser_Medal_list() {
            return Collections.emptyList();
        }

        @Override
        public int getFan_level() {
            return 0;
        }

        @Override
        public int getFan_level_type() {
            return 0;
        }

        /**
         * Always reports 0, whatever was passed to setGold.
         */
        @Override
        public long getGold() {
            return 0L;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setExp(long exp) {
            this.exp = exp;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        @Override
        public boolean isBeautiful() {
            return false;
        }

        @Override
        public boolean isIs_exclusive_nickname() {
            return false;
        }

        public void setInto_timeline(int into_timeline) {
            this.into_timeline = into_timeline;
        }

        /**
         * Covariant return: the frame comes back as UserFrameBean rather than IUserAvatarFrame.
         */
        @Override
        public UserFrameBean getUser_frame() {
            return user_frame;
        }

        @Override
        public IUserGuardian getGuard() {
            return null;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setScore(long score) {
            this.score = score;
        }

        @Override
        public IUserChatBg getChat_bg() {
            return null;
        }

        @Override
        public IUserRole getRole() {
            return null;
        }

        public void setSetting(SettingBean setting) {
            this.setting = setting;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        /**
         * The body is empty, so the argument is dropped. A caller that sets 500 through
         * IChatRoomUser reads 0 back from getGold.
         */
        @Override
        public void setGold(long gold) {
        }

        public void setUser_frame(UserFrameBean user_frame) {
            this.user_frame = user_frame;
        }

        /**
         * Same ordering as SelfBean.compareTo: a higher score sorts first. Scores of 40 and 10
         * give a negative result when the 40 entry is the receiver, so it sorts ahead.
         */
        @Override
        public int compareTo(IChatRoomUser user) {
            return Long.compare(user.getScore(), getScore());
        }

        /**
         * Returns SettingBean, whose only value is is_mysterious.
         */
        @Override
        public SettingBean getSetting() {
            return setting;
        }

        /**
         * Holds only the mysterious flag, which satisfies IUserSetting's isIs_mysterious.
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
         * Has the same fields as SelfBean.GradeBean, but the exp setter here is named setExpX
         * rather than setExp. Code that copies values between the two classes must use the two
         * different names.
         */
        public static class GradeBean implements IUserGrade {

            private int id;
            private String name;
            private String image;
            private String color;
            private String bg_color_from;
            private String bg_color_to;
            private String border_color;
            private int lv;
            private long exp;
            private long next;
            private long upgrade;
            private float progress;
            private int ranking;
            private String ranking_bg;
            private String ranking_ico;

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

            /**
             * Writes exp despite the X suffix; getExp reads the same field.
             */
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

            public void setUpgrade(long p) {
                this.upgrade = p;
            }
        }

        /**
         * Wraps one FrameBean. getFrame narrows IUserAvatarFrame's return type to FrameBean.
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
             * A frame identified by id, with an image string and a webp string, each returned as
             * stored.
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
    }

    /**
     * Groups gifts under a tag, with flags, a text and an optional number list. The gifts are
     * stored as ListBean and exposed as ILiveGift.
     */
    public static class GiftTagListBean {

        private int id;
        private String name;
        private boolean is_all;
        private boolean is_pack;
        private boolean is_send_user;
        private boolean is_tip;
        private boolean is_free_gold;
        private boolean is_gift_number;
        private boolean is_customize;
        private String text;
        /**
         * number_list is returned by reference; list is reachable only through getList.
         */
        private List<Integer> number_list;
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        /**
         * Passes list through IListCreateUtils.createList so callers see ILiveGift items rather
         * than ListBean.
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

        public String getText() {
            return text;
        }

        public boolean isIs_all() {
            return is_all;
        }

        public boolean isIs_customize() {
            return is_customize;
        }

        /**
         * Reads is_default, whose field is declared near the end of the class. Where a field is
         * declared has no effect on behaviour.
         */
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

        public void setIs_all(boolean is_all) {
            this.is_all = is_all;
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
         * A boolean here, while PKDurationListBean keeps its is_default as an int.
         */
        private boolean is_default;

        /**
         * Adds nothing to ChatRoomGiftInfo beyond a Parcel constructor that hands the parcel to
         * the parent.
         */
        public static class ListBean extends ChatRoomGiftInfo {
            protected ListBean(Parcel in) {
                super(in);
            }
        }
    }

    /**
     * Same shape as ListBean, but isPack is fixed to true. Any code branching on isPack treats
     * every instance as a pack gift.
     */
    public static class GiftPackListBean extends ChatRoomGiftInfo {
        protected GiftPackListBean(Parcel in) {
            super(in);
        }

        @Override
        public boolean isPack() {
            return true;
        }
    }

    /**
     * One selectable duration in seconds plus an int default marker, parcelled as two ints.
     */
    public static class PKDurationListBean implements Parcelable {

        private int second;
        private int is_default;

        /**
         * Reads second, then is_default, the order writeToParcel uses.
         */
        protected PKDurationListBean(Parcel in) {
            second = in.readInt();
            is_default = in.readInt();
        }

        public static final Creator<PKDurationListBean> CREATOR = new Creator<PKDurationListBean>() {
            @Override
            public PKDurationListBean createFromParcel(Parcel in) {
                return new PKDurationListBean(in);
            }

            @Override
            public PKDurationListBean[] newArray(int size) {
                return new PKDurationListBean[size];
            }
        };

        public int getIs_default() {
            return is_default;
        }

        public int getSecond() {
            return second;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must keep the same order the Parcel constructor reads.
            dest.writeInt(second);
            dest.writeInt(is_default);
        }
    }

    /**
     * An activity entry. getActive_list exposes it to callers as ILiveAdBind.
     */
    public static class ActiveListBean implements ILiveAdBind {

        private int id;
        private String name;
        private String logo;
        private String logo2;
        private int type;
        private String url;
        /**
         * member, praise and unit have no interface methods here and need the concrete type.
         */
        private boolean member;
        private int show_level;
        private int showRed;
        private long praise;
        private String unit;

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
         * The ILiveAdBind text is the entry's name, so getText and getName return the same string.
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

        /**
         * The only setter that overrides an interface method. It lets code holding an ILiveAdBind
         * change showRed.
         */
        @Override
        public void setShowRed(int showRed) {
            this.showRed = showRed;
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
}
