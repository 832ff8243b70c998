/*
 * Holds one parsed response as a tree of plain mutable beans: a status code and message that
 * override ErrorModule's accessors, one RobbedBean, a list of RobbedListBean entries, a
 * UserRedpacketBean record and a SelfBean profile. Each private field is read and written through
 * a matching getter and setter pair. Outside SelfBean, no getter derives its value from another
 * field. SelfBean implements IChatRoomUser: it answers several interface queries with fixed
 * values, picks between two icon lists by a flag read from HPChatContextHelper, and orders users
 * by score, highest first. Several SelfBean fields are typed with LiveModule.SelfBean classes
 * rather than the like-named classes declared here.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveChatBgInfo;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserChatBg;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;
import com.daltador.alive.common.retrofit.module_interface.IUserRole;
import com.daltador.alive.common.retrofit.module_interface.IUserSetting;

import java.util.Collections;
import java.util.List;

/**
 * Every field starts at its Java default (0 for numbers, null for references) until its setter
 * runs. A caller that reads robbed, robbed_list, self or user_redpacket before they are filled
 * gets null and has to check for it.
 */
public class LiveRedEnvelopesRobbedModule extends ErrorModule {

    /**
     * msg and ret back the getMsg and getRet overrides below. Through dynamic dispatch, code
     * holding this object as an ErrorModule reads these two fields.
     */
    private String msg;
    private int ret;
    private RobbedBean robbed;
    /**
     * The list reference passed to the setter is stored and returned as is. Changes made to that
     * list after setRobbed_list are therefore visible through getRobbed_list, and a null list
     * stays null.
     */
    private List<RobbedListBean> robbed_list;
    private SelfBean self;
    /**
     * Holds the single UserRedpacketBean record. Its int field robbed is unrelated to the
     * top-level robbed field, which holds a RobbedBean.
     */
    private UserRedpacketBean user_redpacket;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public RobbedBean getRobbed() {
        return robbed;
    }

    public List<RobbedListBean> getRobbed_list() {
        return robbed_list;
    }

    public SelfBean getSelf() {
        return self;
    }

    public UserRedpacketBean getUser_redpacket() {
        return user_redpacket;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setRobbed(RobbedBean robbed) {
        this.robbed = robbed;
    }

    public void setRobbed_list(List<RobbedListBean> robbed_list) {
        this.robbed_list = robbed_list;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public void setUser_redpacket(UserRedpacketBean user_redpacket) {
        this.user_redpacket = user_redpacket;
    }

    /**
     * Carries one user's avatar, gold, nickname and uid. RobbedListBean has the same fields plus
     * is_mysterious, but the two types are unrelated, so one cannot be passed where the other is
     * expected.
     */
    public static class RobbedBean {

        private String avatar;
        /**
         * gold is an int here but a long in SelfBean, so copying a SelfBean gold value into this
         * field needs a narrowing cast. Values above Integer.MAX_VALUE would wrap.
         */
        private int gold;
        private String nickname;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public int getGold() {
            return gold;
        }

        public String getNickname() {
            return nickname;
        }

        public int getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * One entry of robbed_list. Order and duplicates are whatever the caller stored, because the
     * outer class keeps the list reference as given and never sorts or filters it.
     */
    public static class RobbedListBean {

        private String avatar;
        private int gold;
        /**
         * The flag is exposed through isIs_mysterious, the bean-style boolean getter formed from
         * the field name, and it is false until set.
         */
        private boolean is_mysterious;
        private String nickname;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public int getGold() {
            return gold;
        }

        public String getNickname() {
            return nickname;
        }

        public int getUid() {
            return uid;
        }

        public boolean isIs_mysterious() {
            return is_mysterious;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setIs_mysterious(boolean is_mysterious) {
            this.is_mysterious = is_mysterious;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * Mixes int counters and ids with String values for dateline, delay, expire and show. Those
     * four are kept as text, so any numeric or time use has to parse them and handle null or
     * malformed values itself.
     */
    public static class UserRedpacketBean {

        private String avatar;
        /**
         * back, number and robbed are plain ints stored as given. Nothing in this class keeps them
         * within any range or relates one to another.
         */
        private int back;
        private String dateline;
        private String delay;
        private String expire;
        private int gold;
        /**
         * id and redpacket_id are two separate ints. No method here links them or fills one from
         * the other.
         */
        private int id;
        /**
         * live_uid and uid are independent ints. The class does not check or require that either
         * matches the SelfBean uid.
         */
        private int live_uid;
        private String nickname;
        private int number;
        private int redpacket_id;
        private int robbed;
        private String show;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public int getBack() {
            return back;
        }

        public String getDateline() {
            return dateline;
        }

        public String getDelay() {
            return delay;
        }

        public String getExpire() {
            return expire;
        }

        public int getGold() {
            return gold;
        }

        public int getId() {
            return id;
        }

        public int getLive_uid() {
            return live_uid;
        }

        public String getNickname() {
            return nickname;
        }

        public int getNumber() {
            return number;
        }

        public int getRedpacket_id() {
            return redpacket_id;
        }

        public int getRobbed() {
            return robbed;
        }

        public String getShow() {
            return show;
        }

        public int getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBack(int back) {
            this.back = back;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setDelay(String delay) {
            this.delay = delay;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLive_uid(int live_uid) {
            this.live_uid = live_uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setRedpacket_id(int redpacket_id) {
            this.redpacket_id = redpacket_id;
        }

        public void setRobbed(int robbed) {
            this.robbed = robbed;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * Implements IChatRoomUser by mixing stored profile fields with fixed answers. Fan level and
     * fan level type are always 0, the medal list is always empty, role and avatar frame are
     * always null, and the fan lamp name is always an empty string. No setter changes any of these
     * answers.
     */
    public static class SelfBean implements IChatRoomUser {

        /**
         * family and config are typed with LiveModule.SelfBean classes, not with the nested
         * FamilyBean and Config declared below. Instances of those nested classes cannot be
         * assigned to these fields.
         */
        private LiveModule.SelfBean.FamilyBean family;
        private LiveModule.SelfBean.Config config;

        @Override
        public int getFan_level() {
            // Always 0, with no backing field. Code that ranks or styles users by fan level sees
            // every SelfBean at the same level.
            return 0;
        }

        @Override
        public int getFan_level_type() {
            return 0;
        }

        @Override
        public List<String> getUser_Medal_list() {
            // Collections.emptyList() is immutable, so a caller that tries to add to the returned
            // list gets UnsupportedOperationException.
            return Collections.emptyList();
        }

        @Override
        public IUserRole getRole() {
            // Always null, so any caller that dereferences the role has to null-check it first.
            return null;
        }

        @Override
        public IUserAvatarFrame getUser_frame() {
            // Always null, in the same way as getRole. Rendering code must allow for a missing
            // avatar frame.
            return null;
        }

        @Override
        public String getFan_lamp_name() {
            // Returns an empty string rather than null, so string operations on the result do not
            // throw.
            return "";
        }

        @Override
        public UserNobleListModule.ListBean getUser_noble() {
            // Returns the user_noble field declared further down. It is null until setUser_noble
            // is called.
            return user_noble;
        }

        @Override
        public long getGold() {
            // Backed by the long gold field. Unlike the int gold in RobbedBean and RobbedListBean,
            // it can hold values above Integer.MAX_VALUE.
            return gold;
        }

        @Override
        public void setGold(long gold) {
            this.gold = gold;
        }

        @Override
        public long getScore() {
            return score;
        }

        /**
         * Long.compare avoids the overflow that subtracting two long scores could cause. A null
         * argument throws NullPointerException when getScore is called on it.
         */
        @Override
        public int compareTo(IChatRoomUser iChatRoomUser) {
            // Sorts by score in descending order. Comparing the other user's score with this one's
            // is positive when the other scores higher, so this user goes after it. Example: this 10
            // and other 30 gives a positive result, so the other comes first. Equal scores give 0.
            return Long.compare(iChatRoomUser.getScore(), getScore());
        }

        private int gender;
        private String constellation;
        /**
         * bday is kept as a String and is never parsed here, so its format is whatever the setter
         * received.
         */
        private String bday;
        private String nickname;

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getBday() {
            return bday;
        }

        public void setBday(String bday) {
            this.bday = bday;
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * A separate type from LiveModule.SelfBean.Config, which is the type the config field,
         * setConfig and getConfig use. Values set on an instance of this class never reach
         * getConfig.
         */
        public static class Config {
            /**
             * Three int settings stored as given. A missing value reads as 0.
             */
            private int live_danmu_gold;
            private int exchange_1_limit;
            private int live_mike_invite;

            public int getLive_danmu_gold() {
                return live_danmu_gold;
            }

            public void setLive_danmu_gold(int live_danmu_gold) {
                this.live_danmu_gold = live_danmu_gold;
            }

            public int getExchange_1_limit() {
                return exchange_1_limit;
            }

            public void setExchange_1_limit(int exchange_1_limit) {
                this.exchange_1_limit = exchange_1_limit;
            }

            public int getLive_mike_invite() {
                return live_mike_invite;
            }

            public void setLive_mike_invite(int live_mike_invite) {
                this.live_mike_invite = live_mike_invite;
            }
        }

        /**
         * Takes the LiveModule Config type, matching the field. Passing null clears the stored
         * config, and getConfig then returns null.
         */
        public void setConfig(LiveModule.SelfBean.Config config) {
            this.config = config;
        }

        /**
         * Like Config above, this is a separate type from LiveModule.SelfBean.FamilyBean, which is
         * the type the family field and its accessors use.
         */
        public static class FamilyBean {

            private String avatar;
            private int id;
            /**
             * id and idx are two distinct int fields. Nothing here derives one from the other.
             */
            private int idx;
            /**
             * Read through isIs_follow and false until set.
             */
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
         * Stores the reference as given. getFamily returns that same object, or null if nothing
         * was set.
         */
        public void setFamily(LiveModule.SelfBean.FamilyBean family) {
            this.family = family;
        }

        /**
         * Profile fields follow. Date and time values such as lastedit, lastvisit, regdate and
         * parent_dateline are held as Strings and never parsed in this class.
         */
        private int age;
        private long agent_credits;
        private String avatar;
        private boolean beautiful;
        private String body;
        private int channel_id;
        private String city;
        private String company;
        /**
         * credits, exp, gold, agent_credits, sum_credits and sum_gold are long, while sum_fans and
         * sum_follow are int. Mixing them in arithmetic widens to long.
         */
        private long credits;
        private long exp;
        private long gold;

        /**
         * Typed as LiveModule.SelfBean.GradeBean, so an instance of the nested GradeBean declared
         * below cannot be stored here.
         */
        private LiveModule.SelfBean.GradeBean grade;
        private String haunt;
        private int height;
        private String hobby;
        private String ico;
        /**
         * Two icon lists are held side by side. getIco_list chooses between them, while
         * getIco_outside_list always returns the second.
         */
        private List<String> ico_list;
        private List<String> ico_outside_list;
        private String income;
        private boolean is_exclusive_nickname;
        private String job;
        private String lastedit;
        private String lastip;
        private int lastver;
        private String lastvisit;
        private String lastvisit_history;
        /**
         * lat and lng are ints, so a fractional coordinate cannot be held here without losing its
         * fraction.
         */
        private int lat;
        private int lng;
        private String marriage;
        private String netease_token;
        private boolean official;
        private String parent_dateline;
        private int parent_uid;
        private String province;
        private String regcity;
        private String regcountry;
        private String regdate;
        private String regip;
        private String regprovince;
        private boolean sale;
        private String school;
        private LiveModule.SelfBean.SettingsBean setting;
        private String sign;
        private long sum_credits;
        private int sum_fans;
        private int sum_follow;
        private long sum_gold;
        private String system;
        /**
         * Task list stored by reference. It is null until setTask_list runs.
         */
        private List<TaskInfo> task_list;
        private String udid;
        private int uid;
        private int uidx;
        private UserNobleListModule.ListBean user_noble;

        private long score;

        private int weight;
        /**
         * Element type is LiveModule.SelfBean.UserPackListBean, not the nested UserPackListBean
         * declared below.
         */
        private List<LiveModule.SelfBean.UserPackListBean> user_pack_list;
        /**
         * getGuard returns user_guard as an IUserGuardian and getChat_bg returns user_chat_bg as
         * an IUserChatBg. This compiles only because LiveGuardianInfo and LiveChatBgInfo are
         * assignable to those interfaces.
         */
        private LiveGuardianInfo user_guard;
        private LiveChatBgInfo user_chat_bg;

        @Override
        public IUserGuardian getGuard() {
            return user_guard;
        }


        @Override
        public IUserChatBg getChat_bg() {
            return user_chat_bg;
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

        public String getCity() {
            return city;
        }

        public String getCompany() {
            return company;
        }

        public LiveModule.SelfBean.Config getConfig() {
            // Returns null until setConfig is called.
            return config;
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
        public LiveModule.SelfBean.GradeBean getGrade() {
            return grade;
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

        // The helper's flag selects the outside icon list
        @Override
        public List<String> getIco_list() {
            // The helper instance is consulted on every call, so two calls can return different
            // lists if its flag changes in between. The chosen list is returned even when it is
            // null, with no fallback to the other list.
            return HPChatContextHelper.getInstance().isEnabled()?ico_outside_list:ico_list;
        }

        // Type 1 always returns the plain icon list
        @Override
        public List<String> getIco_list(int i) {
            // Example: with i == 1 the plain list comes back whatever the flag says. With i == 2
            // and the flag enabled, the call falls through to getIco_list() and yields
            // ico_outside_list.
            return i == 1 ? ico_list : getIco_list();
        }

        @Override
        public List<String> getIco_outside_list() {
            // Returns the outside list directly, with no flag check.
            return ico_outside_list;
        }

        public String getIncome() {
            return income;
        }

        @Override
        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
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

        public boolean isOfficial() {
            return official;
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

        public String getRegip() {
            return regip;
        }

        public String getRegprovince() {
            return regprovince;
        }

        public boolean isSale() {
            return sale;
        }

        public String getSchool() {
            return school;
        }

        @Override
        public LiveModule.SelfBean.SettingsBean getSetting() {
            return setting;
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

        public int getWeight() {
            return weight;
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

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public void setExp(long exp) {
            this.exp = exp;
        }

        public void setGrade(LiveModule.SelfBean.GradeBean grade) {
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

        public void setSetting(LiveModule.SelfBean.SettingsBean setting) {
            // Stores the reference as given, so later changes to that SettingsBean show through
            // getSetting.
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
            // Supplies the value that getUser_noble returns through IChatRoomUser.
            this.user_noble = user_noble;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public List<LiveModule.SelfBean.UserPackListBean> getUser_pack_list() {
            return user_pack_list;
        }

        public void setUser_pack_list(List<LiveModule.SelfBean.UserPackListBean> user_pack_list) {
            // Keeps the caller's list reference. No copy or null check is made.
            this.user_pack_list = user_pack_list;
        }

        /**
         * Implements IUserGrade but is a separate type from LiveModule.SelfBean.GradeBean, which
         * is what the grade field holds.
         */
        public static class GradeBean implements IUserGrade{

            private String bg_color_from;
            private String bg_color_to;
            private String border_color;

            private String color;
            private long exp;
            private int id;
            private String image;
            private int lv;
            private String name;
            /**
             * exp, next and upgrade are long, and progress is a float. Each is stored as given and
             * none is computed from another, so a caller that changes exp has to update progress
             * itself.
             */
            private long next;
            private float progress;
            private int ranking;
            private String ranking_bg;
            private String ranking_ico;
            private long upgrade;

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

        public static class SettingsBean implements IUserSetting{

            private boolean is_city;
            private boolean is_gift_shock;
            private boolean is_gift_sound;
            private boolean is_live_mike_invite_auto;
            private boolean is_mysterious;
            /**
             * Read through getUid. No method in this class assigns it, so it is 0 unless the field
             * is filled directly.
             */
            private int uid;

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
         * Its pack field is typed as LiveModule.SelfBean.UserPackListBean.PackBean, not the nested
         * PackBean below, so instances of this nested PackBean cannot be stored in it.
         */
        public static class UserPackListBean {

            private int id;
            /**
             * number and type are stored as given. Nothing here limits their range or relates
             * number to pack.
             */
            private int number;
            private LiveModule.SelfBean.UserPackListBean.PackBean pack;
            private int pack_id;
            private int type;
            private int uid;

            public int getId() {
                return id;
            }

            public int getNumber() {
                return number;
            }

            public LiveModule.SelfBean.UserPackListBean.PackBean getPack() {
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

            public void setPack(LiveModule.SelfBean.UserPackListBean.PackBean pack) {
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
             * Four plain fields with no behaviour. to_id and id are independent ints.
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
}
