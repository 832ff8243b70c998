/*
 * Holds the data that one gift send returns, as plain mutable objects. The top level has a return
 * code and message, a reward summary (GiftRewardBean with its TotalBean), a per-gift reward
 * record, a snapshot of the sending user (SelfBean), and lists of reward rows, pack entries and
 * chat-room messages. Apart from SelfBean, the nested beans only store values, so unset object and
 * list fields read as null and unset numbers read as zero. SelfBean implements IChatRoomUser: it
 * orders users by score, exposes its grade through GradeBean, and answers the other interface
 * queries with fixed null, empty or zero values.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserChatBg;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.common.retrofit.module_interface.IUserRole;
import com.daltador.alive.common.retrofit.module_interface.IUserSetting;

import java.util.Collections;
import java.util.List;

/**
 * Declares its own ret and msg fields and overrides the inherited getMsg and getRet to return
 * them, so callers of those methods see the values set through this class's setters.
 */
public class LiveSendGiftModule extends ErrorModule{

    /**
     * Reward summary for the send. Callers must check it for null before reading getTotal, because
     * nothing here creates it by default.
     */
    private GiftRewardBean gift_reward;
    private UserGiftRewardBean user_gift_reward;
    /**
     * The sender's profile as a SelfBean, which can be handed to code that works with
     * IChatRoomUser.
     */
    private SelfBean self;
    /**
     * A single chat-room message object, kept beside msg_user_gift_list below. The two are set
     * independently, so either, both or neither may be present.
     */
    private ChatRoomData msg_user_gift;
    /**
     * Reads as 0 when never set, so a zero here cannot be told apart from a missing value.
     */
    private int ret;
    private String msg;
    /**
     * Typed with LiveModule's nested GiftPackListBean, so this class and LiveModule share that
     * entry type, and a change to it affects both.
     */
    private List<LiveModule.GiftPackListBean> gift_pack_list;
    private List<ChatRoomData> msg_user_gift_list;
    /**
     * Each row has the same four fields as GiftRewardBean.TotalBean but is a separate, unrelated
     * class, so moving data between them means copying field by field.
     */
    private List<RewardListBean> reward_list;

    public List<LiveModule.GiftPackListBean> getGift_pack_list() {
        return gift_pack_list;
    }

    public GiftRewardBean getGift_reward() {
        return gift_reward;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public ChatRoomData getMsg_user_gift() {
        return msg_user_gift;
    }

    public List<ChatRoomData> getMsg_user_gift_list() {
        return msg_user_gift_list;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public List<RewardListBean> getReward_list() {
        return reward_list;
    }

    public SelfBean getSelf() {
        return self;
    }

    public UserGiftRewardBean getUser_gift_reward() {
        return user_gift_reward;
    }

    /**
     * Stores the list reference as given, so later changes the caller makes to that list show
     * through getGift_pack_list.
     */
    public void setGift_pack_list(List<LiveModule.GiftPackListBean> gift_pack_list) {
        this.gift_pack_list = gift_pack_list;
    }

    public void setGift_reward(GiftRewardBean gift_reward) {
        this.gift_reward = gift_reward;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_user_gift(ChatRoomData msg_user_gift) {
        this.msg_user_gift = msg_user_gift;
    }

    public void setMsg_user_gift_list(List<ChatRoomData> msg_user_gift_list) {
        this.msg_user_gift_list = msg_user_gift_list;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setReward_list(List<RewardListBean> reward_list) {
        this.reward_list = reward_list;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public void setUser_gift_reward(UserGiftRewardBean user_gift_reward) {
        this.user_gift_reward = user_gift_reward;
    }

    /**
     * Pairs the total reward with two flags; is_shock and is_sound default to false when never
     * set.
     */
    public static class GiftRewardBean {

        private TotalBean total;
        private boolean is_shock;
        private boolean is_sound;

        public TotalBean getTotal() {
            return total;
        }

        public boolean isIs_shock() {
            return is_shock;
        }

        public boolean isIs_sound() {
            return is_sound;
        }

        public void setIs_shock(boolean is_shock) {
            this.is_shock = is_shock;
        }

        public void setIs_sound(boolean is_sound) {
            this.is_sound = is_sound;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        /**
         * Describes one reward total. reward is a long while multiple, number and type are ints,
         * so only reward can hold values beyond int range.
         */
        public static class TotalBean {

            private int multiple;
            private long reward;
            private int number;
            private int type;

            public int getMultiple() {
                return multiple;
            }

            public int getNumber() {
                return number;
            }

            public long getReward() {
                return reward;
            }

            public int getType() {
                return type;
            }

            public void setMultiple(int multiple) {
                this.multiple = multiple;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setReward(long reward) {
                this.reward = reward;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Writes all four fields in declaration order. For example, multiple=2, reward=500,
             * number=1, type=0 gives TotalBean{multiple=2, reward=500, number=1, type=0}.
             */
            @Override
            public String toString() {
                return "TotalBean{" +
                        "multiple=" + multiple +
                        ", reward=" + reward +
                        ", number=" + number +
                        ", type=" + type +
                        '}';
            }
        }
    }

    /**
     * Reward record for one gift. The field is named reward, but its accessors are getReward_total
     * and setReward_total, so code that goes by accessor names sees a property reward_total, while
     * code that reads fields directly sees reward.
     */
    public static class UserGiftRewardBean {

        private int gift_id;
        private String gift_name;
        private int gift_number;
        /**
         * Read and written only through the reward_total accessors below.
         */
        private long reward;

        public int getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public int getGift_number() {
            return gift_number;
        }

        public long getReward_total() {
            return reward;
        }


        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public void setGift_number(int gift_number) {
            this.gift_number = gift_number;
        }

        public void setReward_total(long reward) {
            this.reward = reward;
        }

    }

    /**
     * User profile snapshot that can stand wherever an IChatRoomUser is expected. Most fields are
     * plain stored data with a getter and setter; the interface methods near the end carry the
     * ordering logic and the fixed answers.
     */
    public static class SelfBean implements IChatRoomUser{

        private String nickname;
        private String avatar;
        private int uid;
        private int uidx;
        private int age;
        private int gender;
        /**
         * Exposed to callers as IUserGrade through getGrade; it has a setter but no getter typed
         * as GradeBean.
         */
        private GradeBean grade;
        private boolean beautiful;
        /**
         * credits, exp and score are longs, so they hold values past the int range that ints such
         * as uid, age or channel_id cannot.
         */
        private long credits;
        private long exp;
        /**
         * The only field that compareTo looks at, so changing it changes where this user sorts
         * among others.
         */
        private long score;
        /**
         * Returned by both getIco_list overloads; which one a caller uses does not change the list
         * in this class.
         */
        private List<String> ico_list;
        private int channel_id;
        private int lastver;
        private String lastedit;
        private String regdate;
        private String regip;
        private String regcountry;
        private String regcity;
        private String regprovince;
        /**
         * Exposed through the interface's getGold and setGold, so code that holds only an
         * IChatRoomUser can read and change it.
         */
        private long gold;
        private long agent_credits;
        private long diamond;
        private int height;
        private int weight;
        private String bday;
        private String school;
        private String company;
        private String income;
        private String marriage;
        private boolean sale;

        private String body;
        private String haunt;
        private String sign;
        /**
         * Exposed through the interface method isIs_exclusive_nickname; defaults to false when
         * unset.
         */
        private boolean is_exclusive_nickname;

        private String hobby;
        private String system;
        private String job;
        private String udid;
        private String netease_token;


        private int parent_uid;
        private String parent_dateline;
        private String constellation;
        private int lat;
        private int lng;

        private String city;
        private String ico;
        private String province;

        /**
         * Typed with LiveModule.SelfBean's nested UserPackListBean rather than a type of its own,
         * so it follows any change to that class.
         */
        private List<LiveModule.SelfBean.UserPackListBean> user_pack_list;

        private boolean official;

        private String lastip;
        private String lastvisit;
        private String lastvisit_history;
        /**
         * The sum_ fields are stored as given; nothing here derives them from credits, gold or
         * follower data.
         */
        private long sum_credits;
        private long sum_gold;
        private int sum_fans;
        private int sum_follow;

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

        public String getConstellation() {
            return constellation;
        }

        public long getCredits() {
            return credits;
        }

        public long getDiamond() {
            return diamond;
        }

        public long getExp() {
            return exp;
        }

        public int getGender() {
            return gender;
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
        public List<String> getIco_list() {
            return ico_list;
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

        public String getSchool() {
            return school;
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

        public String getUdid() {
            return udid;
        }

        public List<LiveModule.SelfBean.UserPackListBean> getUser_pack_list() {
            return user_pack_list;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isOfficial() {
            return official;
        }

        public boolean isSale() {
            return sale;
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

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public void setDiamond(long diamond) {
            this.diamond = diamond;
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

        public void setHaunt(String haunt) {
            this.haunt = haunt;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        /**
         * Sets the single ico string returned by getIco; it does not touch ico_list.
         */
        public void setIco(String ico) {
            this.ico = ico;
        }

        public void setIco_list(List<String> ico_list) {
            this.ico_list = ico_list;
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

        public void setScore(long score) {
            this.score = score;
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

        public void setUdid(String udid) {
            this.udid = udid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public void setUser_pack_list(List<LiveModule.SelfBean.UserPackListBean> user_pack_list) {
            this.user_pack_list = user_pack_list;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

    /**
     * Example: if this user's score is 10 and the other's is 5, Long.compare(5, 10) is negative,
     * so this user sorts first. Equal scores give 0 with no tie-break, so their relative order
     * depends on the sort used. Long.compare also avoids the overflow that subtracting two longs
     * could cause.
     */
    @Override
        public int compareTo(IChatRoomUser user) {
            // Descending by score
            return Long.compare(user.getScore(), getScore());
        }

        /**
         * A context of 1 returns the field directly, and any other value goes through
         * getIco_list(). That getter returns the same field in this class, so the two branches
         * give different results only if a subclass overrides the no-argument getter.
         */
        @Override
        public List<String> getIco_list(int context) {
            return context == 1?ico_list:getIco_list();
        }

        @Override
        public String getIco() {
            return ico;
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        /**
         * Always returns null rather than an empty list, so callers must check for null before
         * iterating.
         */
        @Override
        public List<String> getIco_outside_list() {
            return null;
        }

        /**
         * Fan data is fixed here: an empty name, and zero for level and level type, whatever else
         * is set on this object.
         */
        @Override
        public String getFan_lamp_name() {
            return "";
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
            return gold;
        }

        /**
         * Part of the interface, so the gold value can be changed through an IChatRoomUser
         * reference without knowing the concrete type.
         */
        @Override
        public void setGold(long gold) {
            this.gold = gold;
        }

        /**
         * Collections.emptyList returns a shared immutable list, so trying to add a medal to the
         * result throws UnsupportedOperationException.
         */
        @Override
        public List<String> getUser_Medal_list() {
            return Collections.emptyList();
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
        public boolean isBeautiful() {
            return beautiful;
        }

        @Override
        public long getScore() {
            return score;
        }

        /**
         * This and the chat background, avatar frame, noble, setting and role methods below all
         * return null for this type, so interface callers must handle null for each.
         */
        @Override
        public IUserGuardian getGuard() {
            return null;
        }

        @Override
        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        /**
         * Returns whatever setGrade stored, typed as IUserGrade, or null if it was never set.
         */
        @Override
        public IUserGrade getGrade() {
            return grade;
        }

        @Override
        public IUserChatBg getChat_bg() {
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

        @Override
        public IUserSetting getSetting() {
            return null;
        }

        @Override
        public IUserRole getRole() {
            return null;
        }

        /**
         * Grade details behind the IUserGrade interface. Every getter overrides an interface
         * method, but setLv is the only setter that does, so the other setters are reachable only
         * through the concrete GradeBean type.
         */
        public static class GradeBean implements IUserGrade{

            private int id;
            private int lv;
            /**
             * next, upgrade and exp are longs, while progress is a float and lv, id and ranking
             * are ints.
             */
            private long next;
            private float progress;
            private long upgrade;
            private long exp;
            private String name;
            private String image;
            private String bg_color_from;
            private String bg_color_to;
            private String border_color;
            private String ranking_ico;
            private String ranking_bg;
            private String color;
            private int ranking;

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
             * The one setter that overrides IUserGrade, so code that holds only the interface can
             * change the level but no other field.
             */
            @Override
            public void setLv(int lv) {
                this.lv = lv;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Takes an int that Java widens to the long field. Through this setter, next can only
             * receive values within int range, even though getNext returns a long.
             */
            public void setNext(int next) {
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
    }

    /**
     * One row of reward_list, with the same shape as GiftRewardBean.TotalBean but without a
     * toString override, so printing it shows only the default object form.
     */
    public static class RewardListBean {
        private int multiple;
        private long reward;
        private int number;
        private int type;

        public int getMultiple() {
            return multiple;
        }

        public int getNumber() {
            return number;
        }

        public long getReward() {
            return reward;
        }

        public int getType() {
            return type;
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setReward(long reward) {
            this.reward = reward;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
