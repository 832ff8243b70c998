/*
 * Mutable data holders for one response: a status code and message, the caller's own profile, a
 * list of emoticon tag groups, a group record with its member entries, one extra member entry, and
 * a list of per-user role flags. Every class only stores and returns values through getters and
 * setters, except SelfBean, which also answers several IChatRoomUser methods with fixed values.
 * Data enters only through setters or reflection-based filling, and leaves through getters
 * unchanged. Nothing validates, copies or cross-checks values, so any consistency between nested
 * parts is up to whoever fills them. Several nested field types come from UserChatModule rather
 * than from the same-named classes declared here.
 */
package com.daltador.alive.common.retrofit.module;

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
 * Root response object. It overrides getRet and getMsg so that both read the ret and msg fields
 * declared here. A caller that holds it as an ErrorModule therefore sees whatever was set through
 * this class's setRet and setMsg. The remaining fields are independent slots with no code linking
 * them to each other.
 */
public class TeamInfoModule extends ErrorModule {

    /**
     * Primitive int, so it reads as 0 until setRet is called or the field is filled by reflection.
     * Callers cannot tell an explicit 0 from an unset value.
     */
    private int ret;
    /**
     * Stays null until set. getMsg returns it as-is, with no fallback text.
     */
    private String msg;
    /**
     * The caller's own profile. Its class, SelfBean, is the one type in this file that implements
     * IChatRoomUser.
     */
    private SelfBean self;
    /**
     * Elements are UserChatModule.EmoticonTagListBean, not the EmoticonTagListBean nested at the
     * bottom of this file. Edits to the nested class therefore do not change what this list holds.
     */
    private List<UserChatModule.EmoticonTagListBean> emoticon_tag_list;
    /**
     * Group record carrying its own member list. It is null until set, so the chain
     * getInfo().getTeam_user_list() needs a null check at each step.
     */
    private InfoBean info;
    /**
     * Same type as the entries of info's team_user_list, but stored on its own. No code here keeps
     * the two in step, so replacing one leaves the other unchanged.
     */
    private InfoBean.TeamUserListBean team_user;
    /**
     * Compact flag records keyed by uid. They hold a subset of the flags on TeamUserListBean, and
     * nothing ties them to the member list.
     */
    private List<RoleBean> role_list;

    /**
     * Returns the stored list reference itself, so adding or removing through the result changes
     * this bean's contents.
     */
    public List<UserChatModule.EmoticonTagListBean> getEmoticon_tag_list() {
        return emoticon_tag_list;
    }

    public TeamInfoModule.InfoBean getInfo() {
        return info;
    }

    /**
     * Reads this class's msg field, so the value comes only from setMsg or from reflection-based
     * filling of this object.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    /**
     * Returns this class's ret field. If it was never set, the result is 0.
     */
    @Override
    public int getRet() {
        return ret;
    }

    /**
     * Live reference. It is null if never set, and an empty list if the source held no entries.
     */
    public List<RoleBean> getRole_list() {
        return role_list;
    }

    public TeamInfoModule.SelfBean getSelf() {
        return self;
    }

    public InfoBean.TeamUserListBean getTeam_user() {
        return team_user;
    }

    /**
     * Stores the caller's list without copying it, so later changes made through the caller's
     * reference show up here.
     */
    public void setEmoticon_tag_list(List<UserChatModule.EmoticonTagListBean> emoticon_tag_list) {
        this.emoticon_tag_list = emoticon_tag_list;
    }

    /**
     * Replaces the whole group record at once. Lists held by the old record are not carried over.
     */
    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Keeps the given reference. Passing null clears the list, and getRole_list then returns null.
     */
    public void setRole_list(List<RoleBean> role_list) {
        this.role_list = role_list;
    }

    public void setSelf(TeamInfoModule.SelfBean self) {
        this.self = self;
    }

    /**
     * Sets only the standalone member entry. It does not insert that entry into info's
     * team_user_list.
     */
    public void setTeam_user(InfoBean.TeamUserListBean team_user) {
        this.team_user = team_user;
    }

    /**
     * Group record: identifiers, text fields, counters, a welcome flag with its text, and the
     * member entries. Every accessor is a plain read or write of one field.
     */
    public static class InfoBean {
        /**
         * Kept as the raw string it was given. No parsing happens here, so any date handling falls
         * to the caller.
         */
        private String dateline;
        /**
         * Primitive int. It reads as 0 when not provided, which looks the same as a real id of 0.
         */
        private int family_id;
        private int id;
        /**
         * Boolean with the default false. Its accessors, setIs_welcome and isIs_welcome, follow
         * the JavaBeans boolean pattern applied to a property literally named is_welcome.
         */
        private boolean is_welcome;
        private String name;
        private String notice;
        /**
         * sum_member and sum_online are stored counts. They are not derived from team_user_list
         * and are never compared with its size. A list of 3 entries can sit beside a sum_member of
         * 50.
         */
        private int sum_member;
        private int sum_online;
        /**
         * Element type is the nested TeamUserListBean. The list may be null or partial, whatever
         * its source provided.
         */
        private List<TeamUserListBean> team_user_list;
        /**
         * String, while id and uid are ints. Both kinds of identifier are stored side by side and
         * never converted into one another.
         */
        private String tid;
        private int uid;
        /**
         * Free text held apart from is_welcome. Nothing here hides it when the flag is false, so
         * callers that show it should check the flag themselves.
         */
        private String welcome;

        public String getDateline() {
            return dateline;
        }

        public int getFamily_id() {
            return family_id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNotice() {
            return notice;
        }

        public int getSum_member() {
            return sum_member;
        }

        public int getSum_online() {
            return sum_online;
        }

        /**
         * Returns the stored list, not a copy. Sorting or filtering the result rearranges the
         * bean's own data.
         */
        public List<InfoBean.TeamUserListBean> getTeam_user_list() {
            return team_user_list;
        }

        public String getTid() {
            return tid;
        }

        public int getUid() {
            return uid;
        }

        public String getWelcome() {
            return welcome;
        }

        /**
         * Reads is_welcome. Because a boolean is a primitive, a missing value reads as false
         * rather than null.
         */
        public boolean isIs_welcome() {
            return is_welcome;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setFamily_id(int family_id) {
            this.family_id = family_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_welcome(boolean is_welcome) {
            this.is_welcome = is_welcome;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setSum_member(int sum_member) {
            this.sum_member = sum_member;
        }

        public void setSum_online(int sum_online) {
            this.sum_online = sum_online;
        }

        /**
         * Stores the reference as given. Any later sum_member update has to be made separately.
         */
        public void setTeam_user_list(List<InfoBean.TeamUserListBean> team_user_list) {
            this.team_user_list = team_user_list;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setWelcome(String welcome) {
            this.welcome = welcome;
        }


        /**
         * One member row: ids, an identity number, five boolean status flags and a nested profile.
         * The flags are independent booleans, so nothing stops is_owner and is_manager from both
         * being true.
         */
        public static class TeamUserListBean {
            private String dateline;
            private int id;
            /**
             * Plain int with no range check or mapping in this class. It is 0 when absent.
             */
            private int identity;
            /**
             * is_ban through is_owner all default to false when absent, so an omitted flag cannot
             * be told apart from an explicit false.
             */
            private boolean is_ban;
            private boolean is_ban_media;
            private boolean is_live;
            private boolean is_manager;
            private boolean is_owner;
            /**
             * Not checked against the enclosing InfoBean's id. An entry can carry any team_id.
             */
            private int team_id;
            /**
             * The member's uid. UserBean and UserStateBean below each carry their own uid as well,
             * and no code requires the three values to match.
             */
            private int uid;
            /**
             * Nested profile. It is null until set, so getUser() needs a check before its fields
             * are read.
             */
            private InfoBean.TeamUserListBean.UserBean user;

            public String getDateline() {
                return dateline;
            }

            public int getId() {
                return id;
            }

            public int getIdentity() {
                return identity;
            }

            public int getTeam_id() {
                return team_id;
            }

            public int getUid() {
                return uid;
            }

            /**
             * Returns the stored profile object. Setters called on it modify this member entry
             * directly.
             */
            public InfoBean.TeamUserListBean.UserBean getUser() {
                return user;
            }

            public boolean isIs_ban() {
                return is_ban;
            }

            public boolean isIs_ban_media() {
                return is_ban_media;
            }

            public boolean isIs_live() {
                return is_live;
            }

            public boolean isIs_manager() {
                return is_manager;
            }

            public boolean isIs_owner() {
                return is_owner;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIdentity(int identity) {
                this.identity = identity;
            }

            public void setIs_ban(boolean is_ban) {
                this.is_ban = is_ban;
            }

            public void setIs_ban_media(boolean is_ban_media) {
                this.is_ban_media = is_ban_media;
            }

            public void setIs_live(boolean is_live) {
                this.is_live = is_live;
            }

            public void setIs_manager(boolean is_manager) {
                this.is_manager = is_manager;
            }

            public void setIs_owner(boolean is_owner) {
                this.is_owner = is_owner;
            }

            public void setTeam_id(int team_id) {
                this.team_id = team_id;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUser(InfoBean.TeamUserListBean.UserBean user) {
                this.user = user;
            }


            /**
             * Profile of one member: display strings, demographic ints, social counters,
             * balance-like longs, icon lists and a nested state record. Every method reads or
             * writes exactly one field.
             */
            public static class UserBean {
                /**
                 * URL-like or path strings are kept unvalidated. An empty or null value passes
                 * through getAvatar unchanged.
                 */
                private String avatar;
                private String nickname;
                private String flag;
                private String flag_circle;
                /**
                 * age, gender and region are plain ints with no enum mapping or bounds here. Each
                 * reads 0 when absent.
                 */
                private int age;
                private int gender;
                private int region;
                private String city;
                private String province;
                private String nationality;
                /**
                 * sum_friend, sum_commend and sum_moment are ints, unlike sum_credits and
                 * sum_gold, which are longs. A counter copied from one into the other would need a
                 * cast.
                 */
                private int sum_friend;
                private int sum_commend;
                private int sum_moment;
                private boolean excellent;
                private boolean beautiful;
                /**
                 * Nested state record. It is null until set, so getUser_state() results need a
                 * check.
                 */
                private InfoBean.TeamUserListBean.UserBean.UserStateBean user_state;
                /**
                 * Held as long, so values above Integer.MAX_VALUE (2147483647) fit. Storing it
                 * into an int would truncate a value such as 3000000000.
                 */
                private long sum_credits;
                private boolean is_follow;
                /**
                 * uid and uidx are two separate ints. Neither is derived from the other here.
                 */
                private int uid;
                private int uidx;
                /**
                 * Plain int, 0 when absent. No code resolves it to another entry.
                 */
                private int parent_uid;
                /**
                 * Two independent lists of strings. Each may be null, and getIco_list and
                 * getIco_outside_list return the stored references directly.
                 */
                private List<String> ico_list;
                private List<String> ico_outside_list;
                /**
                 * Kept as an unparsed string, like the other dateline-style fields in this file.
                 */
                private String lastvisit;
                /**
                 * lastver is an int, while lastvisit is a string. Neither is interpreted by this
                 * class.
                 */
                private int lastver;
                private boolean is_authenticate;
                /**
                 * A long like sum_credits, so large balances keep their full value.
                 * family_dateline beside it is a raw string.
                 */
                private long family_credits;
                private String family_dateline;
                private int region_pay;
                private long sum_gold;
                private int sum_follow;
                private int sum_fans;
                /**
                 * Plain int. It is not checked against any RoleBean id in this file.
                 */
                private int role_id;

                public int getAge() {
                    return age;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getCity() {
                    return city;
                }

                public long getFamily_credits() {
                    return family_credits;
                }

                public String getFamily_dateline() {
                    return family_dateline;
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

                /**
                 * The returned list is live, so adding to it changes the bean.
                 */
                public List<String> getIco_list() {
                    return ico_list;
                }

                public List<String> getIco_outside_list() {
                    return ico_outside_list;
                }

                public int getLastver() {
                    return lastver;
                }

                public String getLastvisit() {
                    return lastvisit;
                }

                public String getNationality() {
                    return nationality;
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

                public int getRegion() {
                    return region;
                }

                public int getRegion_pay() {
                    return region_pay;
                }

                public int getRole_id() {
                    return role_id;
                }

                public int getSum_commend() {
                    return sum_commend;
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

                public int getSum_friend() {
                    return sum_friend;
                }

                public long getSum_gold() {
                    return sum_gold;
                }

                public int getSum_moment() {
                    return sum_moment;
                }

                public int getUid() {
                    return uid;
                }

                public int getUidx() {
                    return uidx;
                }

                public InfoBean.TeamUserListBean.UserBean.UserStateBean getUser_state() {
                    return user_state;
                }

                public boolean isBeautiful() {
                    return beautiful;
                }

                public boolean isExcellent() {
                    return excellent;
                }

                public boolean isIs_authenticate() {
                    return is_authenticate;
                }

                public boolean isIs_follow() {
                    return is_follow;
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

                public void setFamily_credits(long family_credits) {
                    this.family_credits = family_credits;
                }

                public void setFamily_dateline(String family_dateline) {
                    this.family_dateline = family_dateline;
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

                public void setIco_list(List<String> ico_list) {
                    this.ico_list = ico_list;
                }

                public void setIco_outside_list(List<String> ico_outside_list) {
                    this.ico_outside_list = ico_outside_list;
                }

                public void setIs_authenticate(boolean is_authenticate) {
                    this.is_authenticate = is_authenticate;
                }

                public void setIs_follow(boolean is_follow) {
                    this.is_follow = is_follow;
                }

                public void setLastver(int lastver) {
                    this.lastver = lastver;
                }

                public void setLastvisit(String lastvisit) {
                    this.lastvisit = lastvisit;
                }

                public void setNationality(String nationality) {
                    this.nationality = nationality;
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

                public void setRegion(int region) {
                    this.region = region;
                }

                public void setRegion_pay(int region_pay) {
                    this.region_pay = region_pay;
                }

                public void setRole_id(int role_id) {
                    this.role_id = role_id;
                }

                public void setSum_commend(int sum_commend) {
                    this.sum_commend = sum_commend;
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

                public void setSum_friend(int sum_friend) {
                    this.sum_friend = sum_friend;
                }

                public void setSum_gold(long sum_gold) {
                    this.sum_gold = sum_gold;
                }

                public void setSum_moment(int sum_moment) {
                    this.sum_moment = sum_moment;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setUidx(int uidx) {
                    this.uidx = uidx;
                }

                /**
                 * Replaces the nested state wholesale. Fields of the old state object are not
                 * merged in.
                 */
                public void setUser_state(InfoBean.TeamUserListBean.UserBean.UserStateBean user_state) {
                    this.user_state = user_state;
                }


                /**
                 * Per-user state snapshot: three first-pay ints, two flag groups each with their
                 * values, and a uid. Each flag and its values are separate fields, so they are not
                 * kept consistent with each other.
                 */
                public static class UserStateBean {
                    /**
                     * first_pay_countdown, first_pay_recharge_fee and first_pay_recharge_id are
                     * independent ints, each 0 when absent. This class never computes or
                     * decrements the countdown.
                     */
                    private int first_pay_countdown;
                    private int first_pay_recharge_fee;
                    private int first_pay_recharge_id;
                    /**
                     * Boolean with the default false. Its companion fields keep whatever they were
                     * given, even when it is false.
                     */
                    private boolean is_netease;
                    /**
                     * A string form and a long form stored side by side. Nothing converts one into
                     * the other, so they can disagree.
                     */
                    private String is_netease_dateline;
                    private long is_netease_timestamp;
                    private boolean is_trace;
                    /**
                     * Plain int. Unlike trace_roomid, it is not widened to long.
                     */
                    private int trace_id;
                    /**
                     * String kept as given. An empty or null value is returned unchanged by
                     * getTrace_play_flv.
                     */
                    private String trace_play_flv;
                    /**
                     * Long, so room numbers beyond the int range survive. Callers passing it where
                     * an int is expected need an explicit cast.
                     */
                    private long trace_roomid;
                    /**
                     * Plain int with no mapping here. It is 0 when absent.
                     */
                    private int trace_type;
                    private int uid;

                    public int getFirst_pay_countdown() {
                        return first_pay_countdown;
                    }

                    public int getFirst_pay_recharge_fee() {
                        return first_pay_recharge_fee;
                    }

                    public int getFirst_pay_recharge_id() {
                        return first_pay_recharge_id;
                    }

                    public String getIs_netease_dateline() {
                        return is_netease_dateline;
                    }

                    public long getIs_netease_timestamp() {
                        return is_netease_timestamp;
                    }

                    public int getTrace_id() {
                        return trace_id;
                    }

                    public String getTrace_play_flv() {
                        return trace_play_flv;
                    }

                    public long getTrace_roomid() {
                        return trace_roomid;
                    }

                    public int getTrace_type() {
                        return trace_type;
                    }

                    public int getUid() {
                        return uid;
                    }

                    public boolean isIs_netease() {
                        return is_netease;
                    }

                    public boolean isIs_trace() {
                        return is_trace;
                    }

                    public void setFirst_pay_countdown(int first_pay_countdown) {
                        this.first_pay_countdown = first_pay_countdown;
                    }

                    public void setFirst_pay_recharge_fee(int first_pay_recharge_fee) {
                        this.first_pay_recharge_fee = first_pay_recharge_fee;
                    }

                    public void setFirst_pay_recharge_id(int first_pay_recharge_id) {
                        this.first_pay_recharge_id = first_pay_recharge_id;
                    }

                    public void setIs_netease(boolean is_netease) {
                        this.is_netease = is_netease;
                    }

                    public void setIs_netease_dateline(String is_netease_dateline) {
                        this.is_netease_dateline = is_netease_dateline;
                    }

                    public void setIs_netease_timestamp(long is_netease_timestamp) {
                        this.is_netease_timestamp = is_netease_timestamp;
                    }

                    public void setIs_trace(boolean is_trace) {
                        this.is_trace = is_trace;
                    }

                    public void setTrace_id(int trace_id) {
                        this.trace_id = trace_id;
                    }

                    public void setTrace_play_flv(String trace_play_flv) {
                        this.trace_play_flv = trace_play_flv;
                    }

                    public void setTrace_roomid(long trace_roomid) {
                        this.trace_roomid = trace_roomid;
                    }

                    public void setTrace_type(int trace_type) {
                        this.trace_type = trace_type;
                    }

                    public void setUid(int uid) {
                        this.uid = uid;
                    }
                }


            }
        }
    }

    /**
     * The caller's own profile, adapted to IChatRoomUser. Fields with a matching interface method
     * are returned from storage. Interface methods with no backing field return null, 0, an empty
     * string or an immutable empty list. Several nested parts use UserChatModule's types rather
     * than the same-named classes declared inside this one.
     */
    public static class SelfBean  implements IChatRoomUser {
        private int age;
        private String avatar;
        private String bday;
        private boolean beautiful;
        /**
         * Typed as UserChatModule.SelfBean.BindingBean, not the BindingBean nested in this class.
         * The two are separate types, so one cannot be assigned to the other.
         */
        private UserChatModule.SelfBean.BindingBean binding;
        private String city;
        /**
         * credits, gold, score, sum_credits and sum_gold are longs, while rmb_credits is a double.
         * No code here converts between them.
         */
        private long credits;
        private String culture;
        private boolean excellent;
        private int family_id;
        private String flag;
        private String flag_circle;
        private int gender;
        private long gold;
        private UserChatModule.SelfBean.GradeBean grade;
        private String hobby;

        /**
         * Single icon string, held apart from ico_list. Nothing keeps the two in step.
         */
        private String ico;

        /**
         * Backs both getIco_list() and getIco_list(int). It is null until set, and that null is
         * returned as-is.
         */
        private List<String> ico_list;
        private boolean is_authenticate;
        private boolean is_exclusive_nickname;
        private boolean is_new_user;
        private boolean is_password;
        private boolean is_service;
        private String job;
        private String lang_learning;
        private String lang_native;
        /**
         * lastver and status are plain ints, each 0 when absent.
         */
        private int lastver;
        private String mobile;
        private String nationality;
        private String netease_token;
        private String nickname;
        private int parent_uid;
        private String province;
        private String regdate;
        /**
         * Stored as double, so decimal amounts such as 0.1 are binary approximations. Sums of many
         * values can drift by small fractions.
         */
        private double rmb_credits;
        private long score;
        private String sign;
        private int status;
        private int sum_commend;
        private long sum_credits;
        private int sum_fans;
        private int sum_follow;
        private int sum_friend;
        private long sum_gold;
        private int sum_moment;

        /**
         * uid and uidx both override IChatRoomUser getters. They read 0 until filled.
         */
        private int uid;
        private int uidx;

        /**
         * Typed as UserChatModule.SelfBean.UserRoleBean, not the UserRoleBean nested here. It is
         * also separate from getRole(), which always returns null.
         */
        private UserChatModule.SelfBean.UserRoleBean user_role;

        private String zone;

        /**
         * Every comparison with this object as the receiver returns 0, whatever the other user
         * holds. A stable sort that calls this method, such as List.sort, keeps such entries in
         * their incoming order.
         */
        @Override
        public int compareTo(IChatRoomUser other) {
            return 0;
        }

        public int getAge() {
            return age;
        }

        /**
         * Returns the avatar field, so IChatRoomUser consumers see exactly what was set, including
         * null.
         */
        @Override
        public String getAvatar() {
            return avatar;
        }

        public String getBday() {
            return bday;
        }

        public UserChatModule.SelfBean.BindingBean getBinding() {
            return binding;
        }

        public String getCity() {
            return city;
        }

        public long getCredits() {
            return credits;
        }

        public String getCulture() {
            return culture;
        }

        public int getFamily_id() {
            return family_id;
        }

        /**
         * Always an empty string rather than null. Callers can call string methods on the result
         * without a null check, but should not expect a value.
         */
        @Override
        public String getFan_lamp_name() {
            return "";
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

        /**
         * getGold and setGold both override IChatRoomUser methods. Code that holds only the
         * interface can therefore update the stored gold.
         */
        @Override
        public long getGold() {
            return gold;
        }

        public String getHobby() {
            return hobby;
        }

        /**
         * Returns the single ico string. It is not derived from ico_list.
         */
        @Override
        public String getIco() {
            return ico;
        }

        /**
         * The no-argument list getter. It is also the fallback branch of getIco_list(int).
         */
        @Override
        public List<String> getIco_list() {
            return ico_list;
        }

        public String getJob() {
            return job;
        }

        public String getLang_learning() {
            return lang_learning;
        }

        public String getLang_native() {
            return lang_native;
        }

        public int getLastver() {
            return lastver;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNationality() {
            return nationality;
        }

        public String getNetease_token() {
            return netease_token;
        }

        /**
         * Returns the stored nickname. is_exclusive_nickname is a separate flag and does not
         * change this value.
         */
        @Override
        public String getNickname() {
            return nickname;
        }

        public int getParent_uid() {
            return parent_uid;
        }

        public String getProvince() {
            return province;
        }

        public String getRegdate() {
            return regdate;
        }

        public double getRmb_credits() {
            return rmb_credits;
        }

        /**
         * Returns the stored long score. BindingBean's int score is unrelated to it.
         */
        @Override
        public long getScore() {
            return score;
        }

        public String getSign() {
            return sign;
        }

        public int getStatus() {
            return status;
        }

        public int getSum_commend() {
            return sum_commend;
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

        public int getSum_friend() {
            return sum_friend;
        }

        public long getSum_gold() {
            return sum_gold;
        }

        public int getSum_moment() {
            return sum_moment;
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
         * Returns Collections.emptyList(), which is immutable. Calling add on the result throws
         * UnsupportedOperationException.
         */
        @Override
        public List<String> getUser_Medal_list() {
            return Collections.emptyList();
        }

        public UserChatModule.SelfBean.UserRoleBean getUser_role() {
            return user_role;
        }

        public String getZone() {
            return zone;
        }

        @Override
        public boolean isBeautiful() {
            return beautiful;
        }

        public boolean isExcellent() {
            return excellent;
        }

        public boolean isIs_authenticate() {
            return is_authenticate;
        }

        /**
         * Reads is_exclusive_nickname, which defaults to false when absent.
         */
        @Override
        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public boolean isIs_new_user() {
            return is_new_user;
        }

        public boolean isIs_password() {
            return is_password;
        }

        public boolean isIs_service() {
            return is_service;
        }

        public void setAge(int age) {
            this.age = age;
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

        public void setBinding(UserChatModule.SelfBean.BindingBean binding) {
            this.binding = binding;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public void setCulture(String culture) {
            this.culture = culture;
        }

        public void setExcellent(boolean excellent) {
            this.excellent = excellent;
        }

        public void setFamily_id(int family_id) {
            this.family_id = family_id;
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

        @Override
        public void setGold(long gold) {
            this.gold = gold;
        }

        /**
         * Stores a UserChatModule grade object. getGrade returns the same reference.
         */
        public void setGrade(UserChatModule.SelfBean.GradeBean grade) {
            this.grade = grade;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        /**
         * Replaces the list that both ico-list getters read.
         */
        public void setIco_list(List<String> ico_list) {
            this.ico_list = ico_list;
        }

        public void setIs_authenticate(boolean is_authenticate) {
            this.is_authenticate = is_authenticate;
        }

        public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
            this.is_exclusive_nickname = is_exclusive_nickname;
        }

        public void setIs_new_user(boolean is_new_user) {
            this.is_new_user = is_new_user;
        }

        public void setIs_password(boolean is_password) {
            this.is_password = is_password;
        }

        public void setIs_service(boolean is_service) {
            this.is_service = is_service;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setLang_learning(String lang_learning) {
            this.lang_learning = lang_learning;
        }

        public void setLang_native(String lang_native) {
            this.lang_native = lang_native;
        }

        public void setLastver(int lastver) {
            this.lastver = lastver;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setNetease_token(String netease_token) {
            this.netease_token = netease_token;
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

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public void setRmb_credits(double rmb_credits) {
            this.rmb_credits = rmb_credits;
        }

        public void setScore(long score) {
            this.score = score;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSum_commend(int sum_commend) {
            this.sum_commend = sum_commend;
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

        public void setSum_friend(int sum_friend) {
            this.sum_friend = sum_friend;
        }

        public void setSum_gold(long sum_gold) {
            this.sum_gold = sum_gold;
        }

        public void setSum_moment(int sum_moment) {
            this.sum_moment = sum_moment;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public void setUser_role(UserChatModule.SelfBean.UserRoleBean user_role) {
            this.user_role = user_role;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        /**
         * Returns the stored reference, or null if the grade was never set.
         */
        @Override
        public UserChatModule.SelfBean.GradeBean getGrade() {
            return grade;
        }

        /**
         * With version 1 it reads the field directly. Any other version goes through
         * getIco_list(). For example, version 2 calls getIco_list(), which here returns the same
         * ico_list. The two branches differ only if a subclass overrides getIco_list().
         */
        @Override
        public List<String> getIco_list(int version) {
            return version == 1 ? ico_list : getIco_list();
        }

        /**
         * Always null, so IChatRoomUser callers must null-check before using the result.
         */
        @Override
        public IUserChatBg getChat_bg() {
            return null;
        }

        /**
         * getFan_level and getFan_level_type both always return 0. No field backs them.
         */
        @Override
        public int getFan_level() {
            return 0;
        }

        @Override
        public int getFan_level_type() {
            return 0;
        }

        /**
         * Always null. No guardian data is stored on this type.
         */
        @Override
        public IUserGuardian getGuard() {
            return null;
        }

        /**
         * Always null, unlike UserBean, which stores an ico_outside_list field.
         */
        @Override
        public List<String> getIco_outside_list() {
            return null;
        }

        /**
         * Always null. The role data held in user_role is not exposed through this method.
         */
        @Override
        public IUserRole getRole() {
            return null;
        }

        /**
         * getSetting, getUser_frame and getUser_noble all return null. Each result needs a check
         * before use.
         */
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
         * Binding state implementing IUserBind. The four boolean is_ getters are the interface
         * overrides. The other getters are plain reads of fields that this class offers no setter
         * for.
         */
        public static class BindingBean  implements IUserBind {

            /**
             * email and mobile are raw strings. They sit beside the is_email and is_mobile
             * booleans, which are not derived from them.
             */
            private String email;
            private boolean is_certification_video;
            private boolean is_email;
            private boolean is_idcard;
            private boolean is_mobile;
            private String mobile;
            /**
             * score and the four score_ fields are independent ints. score is not computed as
             * their sum here, so score_email 10 plus score_mobile 20 can sit beside a score of 0.
             */
            private int score;
            private int score_email;
            private int score_idcard;
            private int score_mobile;
            private int score_tip;
            /**
             * zone string kept beside mobile. The two are not combined here.
             */
            private String zone;

            public String getEmail() {
                return email;
            }

            public String getMobile() {
                return mobile;
            }

            public int getScore() {
                return score;
            }

            public int getScore_email() {
                return score_email;
            }

            public int getScore_idcard() {
                return score_idcard;
            }

            public int getScore_mobile() {
                return score_mobile;
            }

            public int getScore_tip() {
                return score_tip;
            }

            public String getZone() {
                return zone;
            }

            @Override
            public boolean isIs_certification_video() {
                return is_certification_video;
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
            public boolean isIs_mobile() {
                return is_mobile;
            }

            /**
             * is_certification_video is the only field in this class with a public setter. The
             * rest can change only through reflection-based filling.
             */
            public void setIs_certification_video(boolean is_certification_video) {
                this.is_certification_video = is_certification_video;
            }
        }

        /**
         * Grade display data implementing IUserGrade. All getters are overrides, and setLv is the
         * one setter the interface also declares.
         */
        public static class GradeBean  implements IUserGrade {

            /**
             * bg_color_from, bg_color_to, border_color and color are strings kept as given. No
             * parsing into colour values happens here.
             */
            private String bg_color_from;
            private String bg_color_to;
            private String border_color;
            private String color;
            /**
             * exp, next and upgrade are longs. progress is stored separately and is never computed
             * from them.
             */
            private long exp;
            private int id;
            private String image;
            private int lv;
            private String name;
            private long next;
            /**
             * A float supplied as-is. If exp is 50 and next is 100, progress still holds whatever
             * was set, not 0.5.
             */
            private float progress;
            /**
             * ranking is an int. ranking_bg and ranking_ico are strings stored next to it.
             */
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

            /**
             * Overrides IUserGrade, so code holding the interface can change the level. Changing
             * lv does not update exp, next or progress.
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
         * A user's role assignment: two date-like strings, a role_id, a uid and a nested role. No
         * code checks role_id against role.getId().
         */
        public static class UserRoleBean {

            private String dateline;
            /**
             * dateline and expire are unparsed strings. Any expiry check is the caller's job.
             */
            private String expire;
            /**
             * Typed as UserChatModule's nested RoleBean, not the RoleBean declared just below. The
             * two are different types.
             */
            private UserChatModule.SelfBean.UserRoleBean.RoleBean role;
            private int role_id;
            private int uid;

            public String getDateline() {
                return dateline;
            }

            public String getExpire() {
                return expire;
            }

            public UserChatModule.SelfBean.UserRoleBean.RoleBean getRole() {
                return role;
            }

            public int getRole_id() {
                return role_id;
            }

            public int getUid() {
                return uid;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            public void setRole(UserChatModule.SelfBean.UserRoleBean.RoleBean role) {
                this.role = role;
            }

            public void setRole_id(int role_id) {
                this.role_id = role_id;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            /**
             * Role capabilities: strings, an id, ten boolean switches and four int settings. It
             * shares its simple name with TeamInfoModule.RoleBean, so imports and references must
             * use the qualified name to pick the right one.
             */
            public static class RoleBean {

                private String background;
                private String ico;
                private int id;
                /**
                 * Each is_ switch defaults to false when absent, so a missing capability reads as
                 * disabled.
                 */
                private boolean is_badge;
                private boolean is_car;
                private boolean is_chat_video;
                private boolean is_disturb;
                private boolean is_moment_comment_del;
                private boolean is_pair_list;
                private boolean is_search_gender;
                private boolean is_search_location;
                private boolean is_search_nationality;
                private boolean is_stealthy;
                /**
                 * moment_video and translate are plain ints with no range check here.
                 */
                private int moment_video;
                private String name;
                /**
                 * pair_from and pair_to are separate ints. Nothing enforces pair_from <= pair_to.
                 */
                private int pair_from;
                private int pair_to;
                private int translate;

                public String getBackground() {
                    return background;
                }

                public String getIco() {
                    return ico;
                }

                public int getId() {
                    return id;
                }

                public int getMoment_video() {
                    return moment_video;
                }

                public String getName() {
                    return name;
                }

                public int getPair_from() {
                    return pair_from;
                }

                public int getPair_to() {
                    return pair_to;
                }

                public int getTranslate() {
                    return translate;
                }

                public boolean isIs_badge() {
                    return is_badge;
                }

                public boolean isIs_car() {
                    return is_car;
                }

                public boolean isIs_chat_video() {
                    return is_chat_video;
                }

                public boolean isIs_disturb() {
                    return is_disturb;
                }

                public boolean isIs_moment_comment_del() {
                    return is_moment_comment_del;
                }

                public boolean isIs_pair_list() {
                    return is_pair_list;
                }

                public boolean isIs_search_gender() {
                    return is_search_gender;
                }

                public boolean isIs_search_location() {
                    return is_search_location;
                }

                public boolean isIs_search_nationality() {
                    return is_search_nationality;
                }

                public boolean isIs_stealthy() {
                    return is_stealthy;
                }

                public void setBackground(String background) {
                    this.background = background;
                }

                public void setIco(String ico) {
                    this.ico = ico;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIs_badge(boolean is_badge) {
                    this.is_badge = is_badge;
                }

                public void setIs_car(boolean is_car) {
                    this.is_car = is_car;
                }

                public void setIs_chat_video(boolean is_chat_video) {
                    this.is_chat_video = is_chat_video;
                }

                public void setIs_disturb(boolean is_disturb) {
                    this.is_disturb = is_disturb;
                }

                public void setIs_moment_comment_del(boolean is_moment_comment_del) {
                    this.is_moment_comment_del = is_moment_comment_del;
                }

                public void setIs_pair_list(boolean is_pair_list) {
                    this.is_pair_list = is_pair_list;
                }

                public void setIs_search_gender(boolean is_search_gender) {
                    this.is_search_gender = is_search_gender;
                }

                public void setIs_search_location(boolean is_search_location) {
                    this.is_search_location = is_search_location;
                }

                public void setIs_search_nationality(boolean is_search_nationality) {
                    this.is_search_nationality = is_search_nationality;
                }

                public void setIs_stealthy(boolean is_stealthy) {
                    this.is_stealthy = is_stealthy;
                }

                public void setMoment_video(int moment_video) {
                    this.moment_video = moment_video;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPair_from(int pair_from) {
                    this.pair_from = pair_from;
                }

                public void setPair_to(int pair_to) {
                    this.pair_to = pair_to;
                }

                public void setTranslate(int translate) {
                    this.translate = translate;
                }
            }
        }
    }

    /**
     * Per-user role flags used by the root's role_list: uid plus is_live, is_manager and is_owner.
     * It repeats a subset of TeamUserListBean's flags without linking to those entries.
     */
    public static class RoleBean {
        /**
         * All three flags default to false, so an entry with only uid set reads as having none of
         * them.
         */
        private boolean is_live;
        private boolean is_manager;
        private boolean is_owner;
        private int uid;

        public int getUid() {
            return uid;
        }

        public boolean isIs_live() {
            return is_live;
        }

        public boolean isIs_manager() {
            return is_manager;
        }

        public boolean isIs_owner() {
            return is_owner;
        }

        public void setIs_live(boolean is_live) {
            this.is_live = is_live;
        }

        public void setIs_manager(boolean is_manager) {
            this.is_manager = is_manager;
        }

        public void setIs_owner(boolean is_owner) {
            this.is_owner = is_owner;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * Emoticon tag group holding its emoticons. The root's emoticon_tag_list uses UserChatModule's
     * class of the same name, not this one.
     */
    public static class EmoticonTagListBean {

        /**
         * May be null or empty. getEmoticon_list returns the stored reference.
         */
        private List<EmoticonListBean> emoticon_list;
        private int id;
        private String image;

        public List<EmoticonListBean> getEmoticon_list() {
            return emoticon_list;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public void setEmoticon_list(List<EmoticonListBean> emoticon_list) {
            this.emoticon_list = emoticon_list;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * One emoticon with several image strings. Which format a caller uses is chosen outside
         * this class.
         */
        public static class EmoticonListBean {

            private int id;
            private String image;
            private String name;
            /**
             * png, webp and image are independent strings. No fallback is applied here when one of
             * them is empty.
             */
            private String png;
            /**
             * Stored as one string, not a list. Any splitting into separate ids happens in the
             * caller.
             */
            private String random_ids;
            /**
             * Not checked against the enclosing tag group's id, so an entry can name a different
             * tag.
             */
            private int tag_id;
            private String webp;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getPng() {
                return png;
            }

            public String getRandom_ids() {
                return random_ids;
            }

            public int getTag_id() {
                return tag_id;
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

            public void setName(String name) {
                this.name = name;
            }

            public void setPng(String png) {
                this.png = png;
            }

            public void setRandom_ids(String random_ids) {
                this.random_ids = random_ids;
            }

            public void setTag_id(int tag_id) {
                this.tag_id = tag_id;
            }

            public void setWebp(String webp) {
                this.webp = webp;
            }
        }
    }
}
