/*
 * Carries the state of a multi-user video chat room and exposes it through the ITRTCRequireInfo
 * and ITRTCRequireUserInfo interfaces. VideoChatInfo holds room-wide flags, the roomid, a user_sig
 * string, a single user and the user_list, while the nested UserBean holds each participant's
 * profile, mute and video flags, frame and grade. Callers that know only the interfaces go through
 * getUserList, which hands user_list to IListCreateUtils.createList, and through the overridden
 * UserBean accessors. Fields without an override, such as needAdjust or isPush, are reachable only
 * through the concrete class.
 */
package com.daltador.alive.common.retrofit.entities;

import android.view.View;

import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module.LiveModule;

import java.util.List;

public class VideoChatInfo implements ITRTCRequireInfo {

    /**
     * Room-level booleans all default to false, and nothing here enforces any link between them;
     * setting is_mike_begin, for example, does not change is_mike_invite.
     */
    private boolean is_freedom;
    private boolean is_udp;
    private boolean is_video;
    private boolean is_video_open;
    private boolean is_open;
    private boolean is_mike_invite;
    private boolean is_mike_begin;
    private int roomid;
    private int uid;
    /**
     * user is a single participant kept apart from user_list; nothing here adds it to the list or
     * keeps the two in sync.
     */
    private UserBean user;
    private String user_sig;
    private List<UserBean> user_list;
    /**
     * Apart from getUserList, sum_apply is the only field whose accessors come from
     * ITRTCRequireInfo.
     */
    private int sum_apply;
    private boolean isSelf;

    public int getRoomid() {
        return roomid;
    }

    public int getUid() {
        return uid;
    }

    public UserBean getUser() {
        return user;
    }

    public List<UserBean> getUser_list() {
        return user_list;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public boolean isIs_freedom() {
        return is_freedom;
    }

    public boolean isIs_udp() {
        return is_udp;
    }

    public boolean isIs_video() {
        return is_video;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public boolean isIs_video_open() {
        return is_video_open;
    }

    public boolean isIs_mike_invite() {
        return is_mike_invite;
    }

    public boolean isIs_mike_begin() {
        return is_mike_begin;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    public void setIs_video_open(boolean is_video_open) {
        this.is_video_open = is_video_open;
    }

    public void setIs_mike_invite(boolean is_mike_invite) {
        this.is_mike_invite = is_mike_invite;
    }

    public void setIs_mike_begin(boolean is_mike_begin) {
        this.is_mike_begin = is_mike_begin;
    }

    public void setIs_freedom(boolean is_freedom) {
        this.is_freedom = is_freedom;
    }

    public void setIs_udp(boolean is_udp) {
        this.is_udp = is_udp;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setUser_list(List<UserBean> user_list) {
        this.user_list = user_list;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    /**
     * The field is a boolean named isSelf, so its bean accessors are isSelf and setSelf rather
     * than isIsSelf.
     */
    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    @Override
    public int getSum_apply() {
        return sum_apply;
    }

    @Override
    public void setSum_apply(int sum_apply) {
        this.sum_apply = sum_apply;
    }

    /**
     * Passes the UserBean list to IListCreateUtils.createList so callers receive it typed as the
     * interface, which works because UserBean implements ITRTCRequireUserInfo. Whether the result
     * is a copy, and how a null user_list is handled, depend on createList.
     */
    @Override
    public List<ITRTCRequireUserInfo> getUserList() {
        return IListCreateUtils.createList(user_list);
    }

    public static class UserBean implements ITRTCRequireUserInfo {

        private boolean is_mute;
        /**
         * The two _opera_by_room_owner flags are exposed under different interface names,
         * isMuteOperaByRoomOwner and isCloseVideoOperaByRoomOwner.
         */
        private boolean mute_opera_by_room_owner;
        private int uid;
        /**
         * uidx is a second int id kept next to uid, and nothing here ties the two together.
         */
        private int uidx;
        /**
         * Unlike the other booleans, this starts true on a newly constructed bean, so a
         * participant counts as having video until setIs_video(false) is called.
         */
        private boolean is_video = true;
        private boolean video_opera_by_room_owner;
        private UserFrameBean user_frame;
        private String avatar;
        private String nickname;
        private int gender;
        private int age;
        private String flag;
        private UserSetting setting;
        private boolean say;
        private boolean isSelect;
        private String flag_circle;
        private int state;
        /**
         * grade reuses LiveModule.SelfBean.GradeBean rather than a type of its own, so changes to
         * that class affect this bean too.
         */
        private LiveModule.SelfBean.GradeBean grade;
        private int role_id;
        private long into_ticks;
        private int position;
        private int invite;
        /**
         * needAdjust and isPush, like isSelect, have no interface accessor, so code holding only
         * an ITRTCRequireUserInfo cannot read them.
         */
        private boolean needAdjust;
        private boolean isPush;
        /**
         * Starts at 1 on construction, while every other int field starts at 0.
         */
        private int status = 1;

        @Override
        public int getUid() {
            return uid;
        }

        public boolean isIs_video() {
            return is_video;
        }

        public UserFrameBean getUser_frame() {
            return user_frame;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        @Override
        public int getGender() {
            return gender;
        }

        @Override
        public int getAge() {
            return age;
        }

        @Override
        public String getFlag() {
            return flag;
        }

        @Override
        public boolean isIs_mute() {
            return is_mute;
        }

        @Override
        public void setIs_mute(boolean is_mute) {
            this.is_mute = is_mute;
        }

        public void setUser_frame(UserFrameBean user_frame) {
            this.user_frame = user_frame;
        }

        @Override
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        @Override
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        @Override
        public void setGender(int gender) {
            this.gender = gender;
        }

        @Override
        public void setAge(int age) {
            this.age = age;
        }

        @Override
        public void setFlag(String flag) {
            this.flag = flag;
        }

        /**
         * Returns the stored UserSetting object itself, so edits made through it are shared by all
         * holders of this bean.
         */
        @Override
        public UserSetting getSetting() {
            return setting;
        }

        @Override
        public void setSetting(UserSetting setting) {
            this.setting = setting;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public View getVideoView() {
            return videoView;
        }

        public void setVideoView(View videoView) {
            this.videoView = videoView;
        }

        /**
         * Marked transient, so Java serialization skips it. The bean still holds a strong
         * reference to the View for as long as the bean itself is reachable, and
         * setVideoView(null) drops that reference.
         */
        private transient View videoView;

        @Override
        public boolean isSay() {
            return say;
        }

        @Override
        public void setSay(boolean say) {
            this.say = say;
        }

        @Override
        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setIs_video(boolean is_video) {
            this.is_video = is_video;
        }

        /**
         * Wraps the frame one level deep, so reaching an image goes from user_frame to frame to
         * image or webp, and either level may be null if unset.
         */
        public static class UserFrameBean {

            private FrameBean frame;

            public FrameBean getFrame() {
                return frame;
            }

            public void setFrame(FrameBean frame) {
                this.frame = frame;
            }

            /**
             * Describes the frame picture as an id plus two strings, image and webp, and nothing
             * here chooses between them.
             */
            public static class FrameBean {

                private int id;
                private String image;
                private String webp;

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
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

                public void setWebp(String webp) {
                    this.webp = webp;
                }
            }
        }

        @Override
        public boolean isMuteOperaByRoomOwner() {
            return mute_opera_by_room_owner;
        }

        @Override
        public void setMuteOperaByRoomOwner(boolean mute_opera_by_room_owner) {
            this.mute_opera_by_room_owner = mute_opera_by_room_owner;
        }

        /**
         * Backed by video_opera_by_room_owner, which is separate from is_video, so setting one
         * never updates the other.
         */
        @Override
        public boolean isCloseVideoOperaByRoomOwner() {
            return video_opera_by_room_owner;
        }

        @Override
        public void setCloseVideoOperaByRoomOwner(boolean video_opera_by_room_owner) {
            this.video_opera_by_room_owner = video_opera_by_room_owner;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public LiveModule.SelfBean.GradeBean getGrade() {
            return grade;
        }

        public void setGrade(LiveModule.SelfBean.GradeBean grade) {
            this.grade = grade;
        }

        public int getRole_id() {
            return role_id;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public long getInto_ticks() {
            return into_ticks;
        }

        public void setInto_ticks(long into_ticks) {
            this.into_ticks = into_ticks;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public int getInvite() {
            return invite;
        }

        @Override
        public void setInvite(int invite) {
            this.invite = invite;
        }

        public int getUidx() {
            return uidx;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public boolean isNeedAdjust() {
            return needAdjust;
        }

        public void setNeedAdjust(boolean needAdjust) {
            this.needAdjust = needAdjust;
        }

        public boolean isPush() {
            return isPush;
        }

        public void setPush(boolean push) {
            isPush = push;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }
}
