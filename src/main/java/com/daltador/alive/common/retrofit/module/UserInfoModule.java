/*
 * Holds one user's profile from a response: a status code and message, five boolean flags, an
 * optional family record, a commend record and an InfoBean with the profile itself. InfoBean,
 * GradeBean, UserFrameBean and FrameBean also implement chat-room interfaces, so the same objects
 * can be handed to code that expects an IChatRoomUser, IUserGrade, IUserAvatarFrame or
 * IAvatarFrame without copying. Most members store and return a value. The members with logic are
 * InfoBean's icon-list selection, which consults a singleton helper on every call, and the
 * InfoBean interface members that return fixed values because no field backs them. No call order
 * is required, and fields read as null, 0 or false until set.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module_interface.IAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserChatBg;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.common.retrofit.module_interface.IUserRole;
import com.daltador.alive.common.retrofit.module_interface.IUserSetting;

import java.util.List;

/**
 * Because ret and msg are declared again here and getMsg/getRet are overridden, a caller that
 * holds this object as an ErrorModule still gets these fields, since Java dispatches on the
 * runtime class.
 */
public class UserInfoModule extends ErrorModule {
    private FamilyBean family;
    private InfoBean info;
    /**
     * These five flags are primitive booleans, so a flag that was never set reads false and cannot
     * be told apart from an explicit false.
     */
    private boolean is_ban;
    private boolean is_black;
    private boolean is_follow;
    private boolean is_manager;
    private boolean is_mic;
    private String msg;
    private int ret;
    /**
     * Typed by a class nested in CommendSendModule; this module only stores and returns the
     * reference, which is null until set.
     */
    private CommendSendModule.UserCommendBean user_commend;

    public FamilyBean getFamily() {
        return family;
    }

    public InfoBean getInfo() {
        return info;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public CommendSendModule.UserCommendBean getUser_commend() {
        return user_commend;
    }

    public boolean isIs_ban() {
        return is_ban;
    }

    public boolean isIs_black() {
        return is_black;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public boolean isIs_manager() {
        return is_manager;
    }

    public boolean isIs_mic() {
        return is_mic;
    }

    public void setFamily(FamilyBean family) {
        this.family = family;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setIs_ban(boolean is_ban) {
        this.is_ban = is_ban;
    }

    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_manager(boolean is_manager) {
        this.is_manager = is_manager;
    }

    public void setIs_mic(boolean is_mic) {
        this.is_mic = is_mic;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setUser_commend(CommendSendModule.UserCommendBean user_commend) {
        this.user_commend = user_commend;
    }

    /**
     * Optional family record; getFamily returns null when none was set, so callers check it first.
     * It carries id and uid as separate ints, and nothing here relates either one to InfoBean's
     * uid.
     */
    public static class FamilyBean {
        private String avatar;
        private int id;
        private String name;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getUid() {
            return uid;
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

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * Profile data that doubles as an IChatRoomUser. Members backed by a field return it as
     * stored. Interface members without a field return fixed values, so code treating this bean as
     * a chat-room user sees no noble, guard, role or chat background, and zero fan level, gold and
     * score, whatever the profile holds.
     */
    public static class InfoBean implements IChatRoomUser {
        private int age;
        private String avatar;
        private boolean beautiful;
        private String city;
        private String country;
        private String culture;
        private boolean excellent;
        private String flag_circle;
        private int gender;
        private GradeBean grade;
        /**
         * Two icon lists are kept side by side; getIco_list picks between them at read time, and
         * neither setter touches the other list.
         */
        private List<String> ico_list;
        private List<String> ico_outside_list;
        private boolean is_authenticate;
        private boolean is_exclusive_nickname;
        private boolean is_task_medal_3;
        private long lastver;
        private String nickname;
        private int parent_uid;
        private String province;
        /**
         * role_id, userRoleId and the role_id inside user_role are three separately set values;
         * nothing in this class copies one into another or checks that they agree.
         */
        private int role_id;
        /**
         * This class has no setter for setting, so code that goes through these methods cannot
         * change it from null. getSetting hands it out as IUserSetting, which compiles because
         * UserSetting implements that interface.
         */
        private UserSetting setting;
        private String sign;
        private long sum_commend;
        private long sum_credits;
        private long sum_fans;
        private long sum_follow;
        /**
         * sum_gold is read only by getSum_gold; the interface's getGold below returns 0 instead,
         * and setGold leaves this field untouched.
         */
        private long sum_gold;
        private int uid;
        private int uidx;
        private String uidxUrl;
        private int userRoleId;
        private UserFrameBean user_frame;
        private List<String> user_medal_list_new;
        private UserRoleBean user_role;

        /**
         * Every comparison returns 0, so this bean ranks equal to any IChatRoomUser, and a stable
         * sort by this method leaves these beans in their input order.
         */
        @Override
        public int compareTo(IChatRoomUser user) {
            return 0;
        }

        public int getAge() {
            return age;
        }

        @Override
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

        @Override
        public String getFan_lamp_name() {
            return "";
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public int getGender() {
            return gender;
        }

        /**
         * Picks ico_outside_list when HPChatContextHelper's singleton reports isEnabled() true,
         * and ico_list otherwise. The helper is asked on each call, so the same bean can return
         * different lists as that state changes. The chosen list is returned even when it is null,
         * with no fallback to the other list.
         */
        @Override
        public List<String> getIco_list() {
            return HPChatContextHelper.getInstance().isEnabled() ? ico_outside_list
                    : ico_list;
        }

        /**
         * Returns the outside list directly, without the helper check, so it matches getIco_list()
         * only while the helper is enabled.
         */
        @Override
        public List<String> getIco_outside_list() {
            return ico_outside_list;
        }

        /**
         * From here through getScore, and in setGold, interface members with no backing field
         * return fixed values: null for object results and 0 for numbers. Callers going through
         * IChatRoomUser therefore get null from getChat_bg, getGuard and getIco.
         */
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

        /**
         * Always 0, even when sum_gold holds a value; getSum_gold gives the stored figure.
         */
        @Override
        public long getGold() {
            return 0;
        }

        @Override
        public IUserGuardian getGuard() {
            return null;
        }

        @Override
        public String getIco() {
            return null;
        }

        @Override
        public long getScore() {
            return 0;
        }

        /**
         * The argument is discarded, so a later getGold still returns 0 and sum_gold is unchanged.
         */
        @Override
        public void setGold(long gold) {

        }

        public long getLastver() {
            return lastver;
        }

        /**
         * An argument of exactly 1 forces ico_list whatever the helper reports, and any other
         * value defers to getIco_list(). With the helper enabled, getIco_list(1) gives ico_list,
         * while getIco_list(0) or getIco_list(2) gives ico_outside_list.
         */
        @Override
        public List<String> getIco_list(int i) {
            return i == 1 ? ico_list : getIco_list();
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        @Override
        public IUserNoble getUser_noble() {
            return null;
        }

        public int getParent_uid() {
            return parent_uid;
        }

        public String getProvince() {
            return province;
        }

        /**
         * Returns null even when user_role is set; the role record is reached through
         * getUser_role, and the ids through getRole_id and getUserRoleId.
         */
        @Override
        public IUserRole getRole() {
            return null;
        }

        public int getRole_id() {
            return role_id;
        }

        @Override
        public IUserSetting getSetting() {
            return setting;
        }

        public String getSign() {
            return sign;
        }

        public long getSum_commend() {
            return sum_commend;
        }

        public long getSum_credits() {
            return sum_credits;
        }

        public long getSum_fans() {
            return sum_fans;
        }

        public long getSum_follow() {
            return sum_follow;
        }

        public long getSum_gold() {
            return sum_gold;
        }

        @Override
        public int getUid() {
            return uid;
        }

        @Override
        public int getUidx() {
            return uidx;
        }

        public String getUidxUrl() {
            return uidxUrl;
        }

        public int getUserRoleId() {
            return userRoleId;
        }

        /**
         * Returns the same list reference as getUser_medal_list_new, so a change made through
         * either result shows through the other.
         */
        @Override
        public List<String> getUser_Medal_list() {
            return user_medal_list_new;
        }

        public List<String> getUser_medal_list_new() {
            return user_medal_list_new;
        }

        public UserRoleBean getUser_role() {
            return user_role;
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

        @Override
        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public boolean isIs_task_medal_3() {
            return is_task_medal_3;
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

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCulture(String culture) {
            this.culture = culture;
        }

        public void setExcellent(boolean excellent) {
            this.excellent = excellent;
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

        public void setIco_list(List<String> ico_list) {
            this.ico_list = ico_list;
        }

        public void setIco_outside_list(List<String> ico_outside_list) {
            this.ico_outside_list = ico_outside_list;
        }

        public void setIs_authenticate(boolean is_authenticate) {
            this.is_authenticate = is_authenticate;
        }

        public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
            this.is_exclusive_nickname = is_exclusive_nickname;
        }

        public void setIs_task_medal_3(boolean is_task_medal_3) {
            this.is_task_medal_3 = is_task_medal_3;
        }

        public void setLastver(long lastver) {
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

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSum_commend(long sum_commend) {
            this.sum_commend = sum_commend;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }

        public void setSum_fans(long sum_fans) {
            this.sum_fans = sum_fans;
        }

        public void setSum_follow(long sum_follow) {
            this.sum_follow = sum_follow;
        }

        public void setSum_gold(long sum_gold) {
            this.sum_gold = sum_gold;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public void setUidxUrl(String uidxUrl) {
            this.uidxUrl = uidxUrl;
        }

        public void setUserRoleId(int userRoleId) {
            this.userRoleId = userRoleId;
        }

        public void setUser_frame(UserFrameBean user_frame) {
            this.user_frame = user_frame;
        }

        public void setUser_medal_list_new(List<String> user_medal_list_new) {
            this.user_medal_list_new = user_medal_list_new;
        }

        public void setUser_role(UserRoleBean user_role) {
            this.user_role = user_role;
        }

        /**
         * Declared to return GradeBean, a covariant return the interface accepts because GradeBean
         * implements IUserGrade; callers that hold the concrete bean can use its setters without a
         * cast.
         */
        @Override
        public GradeBean getGrade() {
            return grade;
        }

        /**
         * Returns the concrete UserFrameBean in the same way as getGrade, and null until
         * setUser_frame runs.
         */
        @Override
        public UserFrameBean getUser_frame() {
            return user_frame;
        }

        /**
         * Role record attached to the user. dateline and expire are kept as raw strings: nothing
         * here parses them or compares expire with the current time, so an expired role still
         * reads as set. Its uid and role_id are separate from the InfoBean fields of the same
         * names.
         */
        public static class UserRoleBean {
            private String dateline;
            private String expire;
            private RoleBean role;
            private int role_id;
            private int uid;

            public String getDateline() {
                return dateline;
            }

            public String getExpire() {
                return expire;
            }

            public RoleBean getRole() {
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

            public void setRole(RoleBean role) {
                this.role = role;
            }

            public void setRole_id(int role_id) {
                this.role_id = role_id;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            /**
             * Role definition made of name, icon and background strings, boolean flags and int
             * settings. pair_from and pair_to are stored independently, with no check that one is
             * not greater than the other, and translate and moment_video are plain ints with no
             * range enforced here.
             */
            public static class RoleBean {
                private String background;
                private String ico;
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
                private int moment_video;
                private String name;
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

        public static class GradeBean  implements  IUserGrade{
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
             * progress is stored as set, not derived from exp, next or upgrade, and nothing here
             * keeps it consistent with them or within any range.
             */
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

        /**
         * Wraps one avatar frame for IUserAvatarFrame. Absence can show at two levels: InfoBean's
         * user_frame may be null, or it may be a wrapper whose frame is null, so callers check
         * both before reading frame fields.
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
             * Frame data for IAvatarFrame: id, image and webp implement the interface, while the
             * card colour and wing strings have their own plain getters. Both image and webp are
             * kept, and this class does not choose between them.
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
