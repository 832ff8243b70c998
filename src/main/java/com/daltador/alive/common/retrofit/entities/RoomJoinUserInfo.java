/*
 * Holds one entry of a room's user list: per-entry flags such as mute, audio, send, lock, owner
 * and member, a position and ids, plus a nested UserBean with the person's avatar, nickname, score
 * and frame. It answers IChatRoomUser in three ways. Avatar, nickname and score are read through
 * user, and the user frame is passed on when user is set. uid is reported by both getUid and
 * getUidx. Most other interface members give fixed answers (null, 0, false or an empty string),
 * and setGold keeps nothing. isJoin is worked out from uid rather than stored, so an entry whose
 * uid is still 0 reads as not joined.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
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

public class RoomJoinUserInfo  implements IChatRoomUser {

    private String emoji;
    private int party_id;
    private int pkStatus;
    private int id;
    private int uid;
    private int position;
    private boolean isMute;
    private boolean isSay;
    private boolean isAudio;
    private boolean isSend;
    private boolean is_exclusive;//是否是主播的专属守护
    private boolean  is_lock;
    private boolean is_owner;//是否是房主
    private boolean is_exclusive_nickname;
    private boolean is_member;
    /**
     * Profile of the person in this entry. getAvatar, getNickname and getScore call into it
     * without a null check, so setUser must have stored a bean before they run; getUser_frame
     * alone returns null when it is missing.
     */
    private UserBean user;

    @Override
    public int compareTo(IChatRoomUser u) {
        // Every pair compares equal, so a stable sort over these entries leaves them in their
        // current order; SelfBean, by contrast, orders by score.
        return 0;
    }

    @Override
    public String getAvatar() {
        return user.getAvatar();
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public boolean isBeautiful() {
        return false;
    }

    @Override
    public IUserSetting getSetting() {
        // Returns null for every entry, so callers reading settings through IChatRoomUser must
        // handle null here.
        return null;
    }

    @Override
    public long getScore() {
        return user.getScore();
    }

    /**
     * Discards the value: there is no gold field, so getGold below keeps returning 0 after any
     * call.
     */
    @Override
    public void setGold(long gold) {

    }

    @Override
    public long getGold() {
        return 0;
    }

    /**
     * getIco and the three icon-list getters after it return null for any input, including every
     * sex value, so a caller must check for null before iterating.
     */
    @Override
    public String getIco() {
        return null;
    }

    @Override
    public List<String> getIco_list() {
        return null;
    }

    @Override
    public List<String> getIco_list(int sex) {
        return null;
    }

    @Override
    public List<String> getIco_outside_list() {
        return null;
    }

    @Override
    public int getUid() {
        return uid;
    }

    @Override
    public int getUidx() {
        // Same value as getUid; this type keeps one id for both.
        return uid;
    }

    @Override
    public IUserChatBg getChat_bg() {
        return null;
    }

    @Override
    public IUserAvatarFrame getUser_frame() {
        // Unlike getAvatar and getNickname, this guards against a missing user and returns null in
        // that case.
        if (user!=null){
            return user.getUser_frame();
        }
        return null;
    }

    @Override
    public boolean isIs_exclusive_nickname() {
        // Reads the outer flag only; UserBean carries its own is_exclusive_nickname, which this
        // does not consult.
        return is_exclusive_nickname;
    }

    @Override
    public String getNickname() {
        return user.getNickname();
    }

    /**
     * The medal, noble, grade, guard and role getters below return null, and both fan level
     * getters return 0, for every entry.
     */
    @Override
    public List<String> getUser_Medal_list() {
        return null;
    }

    @Override
    public IUserNoble getUser_noble() {
        return null;
    }

    @Override
    public IUserGrade getGrade() {
        return null;
    }

    @Override
    public IUserGuardian getGuard() {
        return null;
    }

    @Override
    public int getFan_level_type() {
        return 0;
    }

    @Override
    public IUserRole getRole() {
        return null;
    }

    @Override
    public int getFan_level() {
        return 0;
    }

    @Override
    public String getFan_lamp_name() {
        // Returns an empty string rather than null, so it can be displayed or concatenated without
        // a check.
        return "";
    }

    public int getParty_id() {
        return party_id;
    }

    public int getPkStatus() {
        return pkStatus;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public boolean isIs_owner() {
        return is_owner;
    }

    /**
     * Worked out, not stored: uid 0, the int default when setUid was never called, gives false,
     * and any other uid such as 1024 gives true. RoomUserInfo instead stores its join flag.
     */
    public boolean isJoin(){
        return uid != 0;
    }
    public boolean isMute() {
        return isMute;
    }
    public boolean isSend() {
        return isSend;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public boolean isSay() {
        return isSay;
    }

    public boolean isIs_member() {
        return is_member;
    }

    public boolean isIs_exclusive() {
        return is_exclusive;
    }

    /**
     * Returns the held bean itself, so changes made through it show up in getAvatar, getNickname
     * and getScore.
     */
    public UserBean getUser() {
        return user;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public void setParty_id(int party_id) {
        this.party_id = party_id;
    }

    public void setPkStatus(int pkStatus) {
        this.pkStatus = pkStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public void setSay(boolean say) {
        isSay = say;
    }

    public void setSend(boolean say) {
        isSend = say;
    }
    public void setAudio(boolean audio) {
        isAudio = audio;
    }
    public void setIs_exclusive(boolean is_exclusive) {
        this.is_exclusive = is_exclusive;
    }

    public void setIs_lock(boolean is_lock) {
        this.is_lock = is_lock;
    }
    public boolean isIs_lock() {
        return is_lock;
    }

    public void setIs_owner(boolean is_owner) {
        this.is_owner = is_owner;
    }

    public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
        this.is_exclusive_nickname = is_exclusive_nickname;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Profile part of an entry. Besides the values the outer class reads from it, it keeps a uid,
     * a setting, an into_timeline value and its own member and exclusive-nickname flags, each
     * returned exactly as set.
     */
    public static class UserBean {

        private int uid;
        private String avatar;
        private String nickname;
        private long score;
        private UserSetting setting;
        private long into_timeline;
        private boolean is_member;
        private boolean is_exclusive_nickname;
        private UserFrameBean user_frame;

        public String getAvatar() {
            return avatar;
        }

        public long getInto_timeline() {
            return into_timeline;
        }

        public String getNickname() {
            return nickname;
        }

        public long getScore() {
            return score;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setInto_timeline(long into_timeline) {
            this.into_timeline = into_timeline;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setScore(long score) {
            this.score = score;
        }

        public int getUid() {
            return uid;
        }

        public UserSetting getSetting() {
            return setting;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setSetting(UserSetting setting) {
            this.setting = setting;
        }

        public boolean isIs_member() {
            return is_member;
        }

        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public void setIs_member(boolean is_member) {
            this.is_member = is_member;
        }

        public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
            this.is_exclusive_nickname = is_exclusive_nickname;
        }

        public UserFrameBean getUser_frame() {
            return user_frame;
        }

        public void setUser_frame(UserFrameBean user_frame) {
            this.user_frame = user_frame;
        }

        /**
         * Wraps a single frame and satisfies IUserAvatarFrame, so the outer getUser_frame can hand
         * it out as that interface; the frame it holds is of UserInfoModule's FrameBean type.
         */
        public static class UserFrameBean  implements IUserAvatarFrame {

            private UserInfoModule.InfoBean.UserFrameBean.FrameBean frame;

            @Override
            public UserInfoModule.InfoBean.UserFrameBean.FrameBean getFrame() {
                return frame;
            }

            public void setFrame(UserInfoModule.InfoBean.UserFrameBean.FrameBean frame) {
                this.frame = frame;
            }

            /**
             * Frame data behind IAvatarFrame: id, image and webp, each returned as set with no
             * defaults, so image and webp are null until their setters run.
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
}
