/*
 * Holds room details and a user list and serves them through the ITRTCRequireInfo and
 * ITRTCRequireUserInfo interfaces. getUserList passes the stored UserBean list to
 * IListCreateUtils.createList to get a list typed by the interface, while getUser_list returns the
 * stored list itself. UserBean is a plain mutable holder whose interface accessors read and write
 * its fields directly.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.retrofit.IListCreateUtils;

import java.util.List;

public class LiveVoiceInfo implements ITRTCRequireInfo {

    private int roomid;
    private boolean is_open;
    private boolean is_udp;

    /**
     * All three flags default to false until their setters run.
     */
    private boolean is_freedom;
    private String user_sig;
    private int uid;
    /**
     * sum_apply is read and written through the ITRTCRequireInfo methods, with no check on its
     * value.
     */
    private int sum_apply;
    private List<UserBean> user_list;

    public int getRoomid() {
        return roomid;
    }

    @Override
    public int getSum_apply() {
        return sum_apply;
    }

    public int getUid() {
        return uid;
    }

    @Override
    public List<ITRTCRequireUserInfo> getUserList() {
        // Delegates to IListCreateUtils.createList, so what an empty or null user_list yields
        // depends on that helper.
        return  IListCreateUtils.createList(user_list);

    }

    /**
     * Returns the field itself, typed as UserBean, for callers that need the concrete class.
     */
    public List<UserBean> getUser_list() {
        return user_list;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public boolean isIs_freedom() {
        return is_freedom;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public boolean isIs_udp() {
        return is_udp;
    }

    public void setIs_freedom(boolean is_freedom) {
        this.is_freedom = is_freedom;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    public void setIs_udp(boolean is_udp) {
        this.is_udp = is_udp;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    @Override
    public void setSum_apply(int sum_apply) {
        this.sum_apply = sum_apply;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser_list(List<UserBean> user_list) {
        this.user_list = user_list;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    /**
     * Each accessor here implements ITRTCRequireUserInfo, so code holding the interface can both
     * read and change a user entry.
     */
    public static class UserBean implements ITRTCRequireUserInfo {

        private int uid;
        private String nickname;
        private String avatar;
        private int age;
        private int gender;
        private String flag;
        private boolean is_mute;
        private int invite;
        private UserSetting setting;
        /**
         * say and the two *_by_room_owner flags start false.
         */
        private boolean say;
        private boolean video_opera_by_room_owner;
        private boolean mute_opera_by_room_owner;
        @Override
        public int getAge() {
            return age;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }
        @Override
        public String getFlag() {
            return flag;
        }

        @Override
        public int getGender() {
            return gender;
        }

        @Override
        public int getInvite() {
            return invite;
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        @Override
        public UserSetting getSetting() {
            return setting;
        }

        @Override
        public int getUid() {
            return uid;
        }

        /**
         * The accessor name differs from the field: this reads video_opera_by_room_owner.
         */
        @Override
        public boolean isCloseVideoOperaByRoomOwner() {
            return this.video_opera_by_room_owner;
        }

        @Override
        public boolean isIs_mute() {
            return is_mute;
        }

        @Override
        public boolean isMuteOperaByRoomOwner() {
            return this.mute_opera_by_room_owner;
        }

        @Override
        public boolean isSay() {
            return say;
        }

        @Override
        public void setAge(int age) {
            this.age = age;
        }

        @Override
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * The parameter is named say, but the value goes to video_opera_by_room_owner, not to the
         * say field.
         */
        @Override
        public void setCloseVideoOperaByRoomOwner(boolean say) {
            this.video_opera_by_room_owner = say;
        }

        @Override
        public void setFlag(String flag) {
            this.flag = flag;
        }

        @Override
        public void setGender(int gender) {
            this.gender = gender;
        }

        @Override
        public void setInvite(int invite) {
            this.invite = invite;
        }

        @Override
        public void setIs_mute(boolean is_mute) {
            this.is_mute = is_mute;
        }

        /**
         * Stores into mute_opera_by_room_owner, which isMuteOperaByRoomOwner reads back; the say
         * field is left alone.
         */
        @Override
        public void setMuteOperaByRoomOwner(boolean say) {
            this.mute_opera_by_room_owner = say;
        }

        @Override
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        @Override
        public void setSay(boolean say) {
            this.say = say;
        }

        @Override
        public void setSetting(UserSetting setting) {
            this.setting = setting;
        }
        /**
         * uid has no range check; the value is kept as given.
         */
        @Override

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
