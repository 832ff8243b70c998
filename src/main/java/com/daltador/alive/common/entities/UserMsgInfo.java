/*
 * Holds one chat-room user's display data and serves it through IChatRoomUser, mostly as plain
 * fields with getters and setters. Several getters work out their result instead of returning a
 * field. getUser_frame and getUser_noble copy the flat frame and noble fields into cached wrapper
 * objects. getGuard can build a GuardianInfo from user_guard when no guard was set. The badge-list
 * getters pick between two lists by live type or by the shared HPChatContextHelper state.
 * compareTo ranks users by score, highest first, then by uid, and the role, gold and medal-list
 * parts of the interface return fixed values.
 */
package com.daltador.alive.common.entities;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.ChatBgInfo;
import com.daltador.alive.common.retrofit.entities.GuardianInfo;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.common.retrofit.module_interface.IUserRole;

import java.util.Collections;
import java.util.List;

/**
 * 聊天室
 */
public class UserMsgInfo implements IChatRoomUser {

    private int age;
    private String avatar;
    private String avatar_original;
    private String nickname;
    private String body;
    private int total;
    private boolean beautiful;
    private int type;
    private int role_id;
    /**
     * Primary sort key in compareTo; a higher score ranks earlier.
     */
    private long score;
    private String ico;
    /**
     * Raw frame and noble values; callers of the interface only see them after getUser_frame or
     * getUser_noble copies them into the wrappers below.
     */
    private UserAvatarFrame.FrameBean frame;
    private UserNobleInfo.Noble noble;
    private ChatBgInfo chat_bg;
    /**
     * Wrapper objects are created by their getters on first use and reused after that. There are
     * no setters, so they only ever mirror frame and noble.
     */
    private UserAvatarFrame user_frame;
    private UserNobleInfo user_noble;
    private int uidx;
    /**
     * Identity in compareTo: equal uids compare as 0, and uid breaks ties between equal scores.
     */
    private int uid;
    private UserGradeInfo grade;
    private UserCarInfo car;
    private GuardianInfo guard_renew;
    //是否已经折叠
    private boolean is_folding;
    private int gender;
    private boolean is_beautiful_vfx;
    private String fan_car_url;
    private boolean is_moment;
    private String flag_circle;
    private boolean is_moment_tag_highlight;
    private long sum_credits;// 贡献力
    private UserSetting setting;
    private boolean is_exclusive_nickname;// 是否是专属的用户昵称
    private String fan_lamp_name;//粉丝灯名称
    private GuardianInfo guard;// 守护者图标信息
    private int fan_level;// 粉丝等级
    private int fan_level_type;
    private int pk_victory; // 连胜
    private boolean is_fan;
    private List<String> ico_list;// 徽章列表
    private List<String> ico_outside_list;// 徽章列表
    private String flag;
    private List<String> user_medal_list_new;// 徽章
    /**
     * Fallback source for getGuard when guard is null. Its nested guard supplies the colours, icon
     * and name, and the object itself supplies the level.
     */
    private LiveGuardianInfo user_guard;// 守护信息

    /**
     * Orders by descending score, then by descending uid. For example, this score 50 against
     * another user's 80 gives 80 - 50 = 30 > 0, so 1 is returned and this user sorts after the
     * other.
     */
    @Override
    public int compareTo(IChatRoomUser user) {
        // Checked before the score, so two objects for the same user compare as 0 even when their
        // scores differ.
        if (user.getUid() == getUid()){
            return 0;
        }

        // The long difference is reduced to its sign because compareTo must return an int.
        if (user.getScore() - getScore() != 0){
            return user.getScore() - getScore() > 0 ? 1 : -1;
        }
        // Equal scores fall back to uid, larger first: this uid 3 against another 7 gives 7 - 3 =
        // 4, so this user sorts after.
        return user.getUid() - getUid();
    }

    public int getAge() {
        return age;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_original() {
        return avatar_original;
    }


    public String getBody() {
        return body;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public int getRole_id() {
        return role_id;
    }

    @Override
    public long getScore() {
        return score;
    }

    @Override
    public String getIco() {
        return ico;
    }

    public UserAvatarFrame.FrameBean getFrame() {
        return frame;
    }

    public UserNobleInfo.Noble getNoble() {
        return noble;
    }

    @Override
    public int getUidx() {
        return uidx;
    }

    @Override
    public int getUid() {
        return uid;
    }

    @Override
    public UserGradeInfo getGrade() {
        return grade;
    }

    /**
     * Returns the immutable shared list from Collections.emptyList, so callers get no medals and
     * cannot add to the result.
     */
    @Override
    public List<String> getUser_Medal_list() {
        return Collections.emptyList();
    }

    public UserCarInfo getCar() {
        return car;
    }

    /**
     * No role is kept on this type; callers of the interface get null and must check for it.
     */
    @Override
    public IUserRole getRole() {
        return null;
    }

    public GuardianInfo getGuard_renew() {
        return guard_renew;
    }

    public boolean isIs_folding() {
        return is_folding;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatar_original(String avatar_original) {
        this.avatar_original = avatar_original;
    }


    public void setBody(String body) {
        this.body = body;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setBeautiful(boolean beautiful) {
        this.beautiful = beautiful;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public void setChat_bg(ChatBgInfo chat_bg) {
        this.chat_bg = chat_bg;
    }

    public void setFrame(UserAvatarFrame.FrameBean frame) {
        this.frame = frame;
    }

    public void setNoble(UserNobleInfo.Noble noble) {
        this.noble = noble;
    }

    @Override
    public void setGold(long gold) {

    }

    public void setUidx(int uidx) {
        this.uidx = uidx;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setGrade(UserGradeInfo grade) {
        this.grade = grade;
    }

    public void setCar(UserCarInfo car) {
        this.car = car;
    }

    public void setGuard_renew(GuardianInfo guard_renew) {
        this.guard_renew = guard_renew;
    }

    public void setIs_folding(boolean is_folding) {
        this.is_folding = is_folding;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isIs_beautiful_vfx() {
        return is_beautiful_vfx;
    }

    public void setIs_beautiful_vfx(boolean is_beautiful_vfx) {
        this.is_beautiful_vfx = is_beautiful_vfx;
    }

    public String getFan_car_url() {
        return fan_car_url;
    }

    public void setFan_car_url(String fan_car_url) {
        this.fan_car_url = fan_car_url;
    }

    public boolean isIs_moment() {
        return is_moment;
    }

    public void setIs_moment(boolean is_moment) {
        this.is_moment = is_moment;
    }

    public String getFlag_circle() {
        return flag_circle;
    }

    public void setFlag_circle(String flag_circle) {
        this.flag_circle = flag_circle;
    }

    public boolean isIs_moment_tag_highlight() {
        return is_moment_tag_highlight;
    }

    public void setIs_moment_tag_highlight(boolean is_moment_tag_highlight) {
        this.is_moment_tag_highlight = is_moment_tag_highlight;
    }

    public long getSum_credits() {
        return sum_credits;
    }

    public void setSum_credits(long sum_credits) {
        this.sum_credits = sum_credits;
    }

    @Override
    public UserSetting getSetting() {
        return setting;
    }

    public void setSetting(UserSetting setting) {
        this.setting = setting;
    }

    @Override
    public boolean isIs_exclusive_nickname() {
        return is_exclusive_nickname;
    }

    public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
        this.is_exclusive_nickname = is_exclusive_nickname;
    }

    @Override
    public String getFan_lamp_name() {
        return fan_lamp_name;
    }

    public void setFan_lamp_name(String fan_lamp_name) {
        this.fan_lamp_name = fan_lamp_name;
    }

    @Override
    public int getFan_level() {
        return fan_level;
    }

    @Override
    public int getFan_level_type() {
        return fan_level_type;
    }

    public void setFan_level(int fan_level) {
        this.fan_level = fan_level;
    }

    public void setFan_level_type(int fan_level_type) {
        this.fan_level_type = fan_level_type;
    }


    @Override
    public ChatBgInfo getChat_bg() {
        return chat_bg;
    }

    @Override
    public boolean isBeautiful() {
        return beautiful;
    }

    /**
     * Creates the wrapper on the first call and keeps it, then copies the current frame into it on
     * every call, so a setFrame made after an earlier call is still reflected. Every caller gets
     * that one shared instance, so a result held from an earlier call changes too.
     */
    @Override
    public IUserAvatarFrame getUser_frame() {
        if (user_frame == null) {
            user_frame = new UserAvatarFrame();
        }
        user_frame.setFrame(frame);
        return user_frame;
    }

    /**
     * Same pattern as getUser_frame: one UserNobleInfo created on first use and refreshed with the
     * current noble on each call.
     */
    @Override
    public IUserNoble getUser_noble() {
        if (user_noble == null) {
            user_noble = new UserNobleInfo();
        }
        user_noble.setNoble(noble);
        return user_noble;
    }

    public void setPk_victory(int pk_victory) {
        this.pk_victory = pk_victory;
    }

    public int getPk_victory() {
        return pk_victory;
    }

    public boolean isIs_fan() {
        return is_fan;
    }

    public void setIs_fan(boolean is_fan) {
        this.is_fan = is_fan;
    }

    /**
     * Live type 1 returns ico_list directly and ignores the HPChatContextHelper state. Any other
     * value defers to getIco_list(), so type 2 with the helper enabled yields ico_outside_list.
     */
    @Override
    public List<String> getIco_list(int live_type) {
        return live_type == 1 ? ico_list : getIco_list();
    }

    public void setIco_list(List<String> ico_list) {
        this.ico_list = ico_list;
    }

    public void setIco_outside_list(List<String> ico_outside_list) {
        this.ico_outside_list = ico_outside_list;
    }

    /**
     * Reads the HPChatContextHelper singleton on every call, so the same object can return
     * different lists as that state changes. Either list may be null if it was never set.
     */
    @Override
    public List<String> getIco_list() {
        return HPChatContextHelper.getInstance().isEnabled() ? ico_outside_list : this.ico_list;
    }

    @Override
    public List<String> getIco_outside_list() {
        return ico_outside_list;
    }

    /**
     * Prefers the stored guard. When guard is null and user_guard holds a nested guard, each call
     * builds a new GuardianInfo from those values and does not save it into guard. Changing the
     * returned copy therefore leaves this object unchanged. Otherwise the method returns guard,
     * which may be null.
     */
    @Override
    public GuardianInfo getGuard() {
        if (this.guard == null && this.user_guard != null && this.user_guard.getGuard() != null){
            GuardianInfo guardianInfo = new GuardianInfo();
            guardianInfo.setFont_color(this.user_guard.getGuard().getFont_color());
            guardianInfo.setTail_color(this.user_guard.getGuard().getTail_color());
            guardianInfo.setIco(this.user_guard.getGuard().getIco());
            // The level comes from the outer user_guard, not from its nested guard like the other
            // values.
            guardianInfo.setLevel(this.user_guard.getLevel());
            guardianInfo.setBg_color(this.user_guard.getGuard().getBg_color());
            guardianInfo.setName(this.user_guard.getGuard().getName());
            guardianInfo.setId(1);// 添加一个id

            return guardianInfo;
        }

        return guard;
    }

    public void setGuard(GuardianInfo guard) {
        this.guard = guard;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * No gold is stored: this returns 0 and setGold keeps nothing.
     */
    @Override
    public long getGold() {
        return 0;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<String> getUser_medal_list_new() {
        return user_medal_list_new;
    }

    public void setUser_medal_list_new(List<String> user_medal_list_new) {
        this.user_medal_list_new = user_medal_list_new;
    }

    public LiveGuardianInfo getUser_guard() {
        return user_guard;
    }

    public void setUser_guard(LiveGuardianInfo user_guard) {
        this.user_guard = user_guard;
    }
}
