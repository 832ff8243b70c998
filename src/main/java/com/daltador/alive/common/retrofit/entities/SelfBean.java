/*
 * Holds one user's full profile and account figures as flat fields with plain getters and setters,
 * and presents them through IChatRoomUser. Avatar, nickname, uid, uidx, score, gold, grade,
 * setting, icon and beautiful values come from stored fields. Role, chat background, frame, noble,
 * medals, guard and outside icons return null, both fan level getters return 0, and the fan lamp
 * name is an empty string. compareTo orders by score from high to low, so sorting a list of these
 * puts the highest score first. The nested GradeBean is a separate IUserGrade holder of level,
 * experience, colour and ranking values.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserChatBg;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.common.retrofit.module_interface.IUserRole;
import com.daltador.alive.common.retrofit.module_interface.IUserSetting;

import java.util.List;

public class SelfBean implements IChatRoomUser {

    /**
     * uid, nickname and avatar are the values the interface reads through getUid, getNickname and
     * getAvatar.
     */
    private int uid;

    private String nickname;

    private String avatar;

    /**
     * uidx is stored apart from uid and returned by getUidx, unlike RoomJoinUserInfo, where both
     * getters return the same uid.
     */
    private int uidx;

    private String lastvisit;

    private String lastvisit_history;

    private String lastip;

    private String system;

    private String udid;

    private String regip;

    private int gender;

    private int age;

    private String bday;

    private String income;

    private String marriage;

    private String province;

    private String city;

    private String company;

    private String school;

    private String job;

    private String haunt;

    private String hobby;

    private int height;

    private int weight;

    private String sign;

    private String body;

    private String regdate;

    private String lastedit;

    private String regcountry;

    private String regcity;

    private String regprovince;

    /**
     * lng and lat are int fields, so they hold whole numbers only.
     */
    private int lng;

    private int lat;

    private int channel_id;

    /**
     * credits, agent_credits, sum_gold, sum_credits, exp, gold and score are long, while the
     * sum_fans and sum_follow counts are int.
     */
    private long credits;

    private long agent_credits;

    private int parent_uid;

    private String constellation;

    private long sum_gold;

    private int sum_fans;

    private int sum_follow;

    private int role_id;

    private String parent_dateline;

    private long sum_credits;

    private long exp;

    /**
     * official and sale are stored flags read back by isOfficial and isSale, false by default.
     */
    private boolean official;

    private String netease_token;

    private boolean sale;

    /**
     * Typed as LiveSendGiftModule's GradeBean rather than the GradeBean nested below; getGrade
     * hands it out as IUserGrade, so that type must implement IUserGrade.
     */
    private LiveSendGiftModule.SelfBean.GradeBean grade;
    /**
     * audio :
     * background :
     * allow_bag_gift : 1
     */

    private UserSetting setting;

    private String flag_circle;

    /**
     * Backs both getIco_list() and getIco_list(int); setIco_list stores the caller's list
     * reference, so later changes to that list show through both getters.
     */
    private List<String> ico_list;

    private String ico;

    /**
     * gold and score back the IChatRoomUser getters and setGold; score is also the sort key used
     * by compareTo.
     */
    private long gold;
    private long score;
    /**
     * Backs isBeautiful; false until setBeautiful(true).
     */
    private boolean beautiful;

    /**
     * Backs isIs_exclusive_nickname and is written only by setIs_exclusive_nickname.
     */
    private boolean is_exclusive_nickname;

    public int getAge() {
        return age;
    }

    public long getAgent_credits() {
        return agent_credits;
    }
    /**
     * Returns the stored field directly, null until setAvatar runs, whereas RoomJoinUserInfo reads
     * the avatar through its UserBean.
     */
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

    public long getExp() {
        return exp;
    }

    /**
     * Returns an empty string for every user, not the null that the other getters without a field
     * give.
     */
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
     * Value last passed to setGold, 0 by default.
     */
    @Override
    public long getGold() {
        return gold;
    }

    /**
     * Returns the stored grade, null until setGrade runs.
     */
    @Override
    public IUserGrade getGrade() {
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

    /**
     * Stored field, null until setNickname runs; no fallback to another value is made.
     */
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

    public String getRegip() {
        return regip;
    }

    public String getRegprovince() {
        return regprovince;
    }

    public int getRole_id() {
        return role_id;
    }

    public String getSchool() {
        return school;
    }

    /**
     * Sort key for compareTo; a user whose score was never set has 0 and sorts after any user with
     * a positive score, such as 500.
     */
    @Override
    public long getScore() {
        return score;
    }

    @Override
    public IUserSetting getSetting() {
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

    public String getUdid() {
        return udid;
    }

    /**
     * Stored uid, 0 until setUid runs; RoomJoinUserInfo treats uid 0 as not joined, but this class
     * makes no such check.
     */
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

    public void setExp(long exp) {
        this.exp = exp;
    }

    public void setFlag_circle(String flag_circle) {
        this.flag_circle = flag_circle;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrade(LiveSendGiftModule.SelfBean.GradeBean grade) {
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

    public void setRole_id(int role_id) {
        this.role_id = role_id;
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

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * getRole and the chat background, frame, noble, medal, guard and outside icon getters below
     * have no field behind them and return null for every user; getFan_level and getFan_level_type
     * return 0.
     */
    @Override
    public IUserRole getRole() {
        return null;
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
    public List<String> getUser_Medal_list() {
        return null;
    }

    /**
     * Reads the field that setIs_exclusive_nickname sets, false by default.
     */
    @Override
    public boolean isIs_exclusive_nickname() {
        return is_exclusive_nickname;
    }

    @Override
    public IUserGuardian getGuard() {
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
    public List<String> getIco_list(int sex) {
        // Both branches end at the same field: sex 1 returns ico_list directly, and any other
        // value, say 2, calls getIco_list(), which also returns ico_list. So both paths give the
        // same list, which is null until setIco_list runs.
        return sex ==1 ?ico_list:getIco_list();
    }

    @Override
    public List<String> getIco_outside_list() {
        return null;
    }

    @Override
    public void setGold(long gold) {
        // Stores into gold, so getGold reflects the last value set, unlike RoomJoinUserInfo, which
        // drops it.
        this.gold = gold;
    }

    @Override
    public boolean isBeautiful() {
        return beautiful;
    }

    public void setBeautiful(boolean beautiful) {
        this.beautiful = beautiful;
    }

    /**
     * Plain IUserGrade holder: every getter returns its field exactly as last set, with nothing
     * computed, so progress is not worked out from exp, next or upgrade here.
     */
    public static class GradeBean  implements IUserGrade {
        private int id;
        private int lv;
        private long next;
        private long upgrade;
        private long exp;
        /**
         * progress is the only float; id, lv and ranking are ints and exp, next and upgrade are
         * longs.
         */
        private float progress;
        /**
         * The colour, name, image and ranking strings are held as given and are null until set.
         */
        private String color;
        private String name;
        private String image;
        private String bg_color_from;
        private String bg_color_to;
        private String border_color;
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
            // GradeBean keeps its own exp, separate from the outer class's exp field; each has its
            // own getter and setter.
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

        /**
         * Returned as the stored float; no range is enforced, so whatever value was set, including
         * one above 1 or below 0, comes back unchanged.
         */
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
     * Higher score sorts first. For example, o at 500 and this at 200 gives a positive
     * result, so this entry goes after o; equal scores give 0. The long scores are compared with
     * Long.compare, so no difference is narrowed to int.
     */
    @Override
    public int compareTo(IChatRoomUser o) {
        //按钻石（score）降序排列
        return Long.compare(o.getScore(), getScore());
    }
}
