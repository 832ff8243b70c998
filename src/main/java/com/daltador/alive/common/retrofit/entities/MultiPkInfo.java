/*
 * Holds one entry of a PK list. The entry carries an id, a text and a heats count, a uid and a
 * pk_id, two voice-PK flags, a ConnectPK block, and participants stored as fromUser, toUser, user
 * and user_list. getItemType turns the id into an adapter view type, so one class can feed rows
 * with different layouts. The nested UserInfo holds each participant's profile, the play_rtmp and
 * play_flv strings, PK ranking and result, and a list of PKValueUser entries. It also holds view
 * state (selection, start, result, an attached View) that setters change in place. Apart from
 * getItemType, every method only reads or writes its field.
 */
package com.daltador.alive.common.retrofit.entities;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Implementing MultiItemEntity lets a multi-type list adapter ask each entry for its view type
 * through getItemType. No other member takes part in that contract.
 */
public class MultiPkInfo implements MultiItemEntity {
    /**
     * Besides identifying the entry, id decides the row type, and -1 is the only value that
     * changes getItemType's answer.
     */
    private int id;
    private String text;
    private int heats;
    private int uid;
    /**
     * pk_id and uid are independent ints. Nothing here links them to the id inside connect_pk or
     * to the ids of the nested users.
     */
    private int pk_id;
    private boolean is_mike_invite; //是否是申请语音pk
    private boolean is_mike_begin;//是否可以开始PK
    /**
     * fromUser, toUser, user and user_list are four separate references. Setting one never fills
     * or clears the others.
     */
    private UserInfo fromUser;

    /**
     * need_refresh starts false, and only setNeed_refresh changes it. No method in this class
     * reads it.
     */
    private boolean need_refresh;

    private UserInfo toUser;
    /**
     * connect_pk stays null until setConnect_pk runs. Callers that read its status or countdowns
     * through getConnect_pk must handle null.
     */
    private ConnectPK connect_pk;
    private UserInfo user;
    /**
     * getUser_list returns this same list object and setUser_list stores the caller's list.
     * Changes made through either reference show up in this entry.
     */
    private List<UserInfo> user_list;

    public ConnectPK getConnect_pk() {
        return connect_pk;
    }

    public void setConnect_pk(ConnectPK connect_pk) {
        this.connect_pk = connect_pk;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserInfo fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isNeed_refresh() {
        return need_refresh;
    }

    public void setNeed_refresh(boolean need_refresh) {
        this.need_refresh = need_refresh;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public void setUser_list(List<UserInfo> user_list) {
        this.user_list = user_list;
    }

    public boolean isIs_mike_begin() {
        return is_mike_begin;
    }

    public void setIs_mike_begin(boolean is_mike_begin) {
        this.is_mike_begin = is_mike_begin;
    }

    public boolean isIs_mike_invite() {
        return is_mike_invite;
    }

    public void setIs_mike_invite(boolean is_mike_invite) {
        this.is_mike_invite = is_mike_invite;
    }

    public UserInfo getToUser() {
        return toUser;
    }

    public void setToUser(UserInfo touser) {
        this.toUser = touser;
    }

    public List<UserInfo> getUser_list() {
        return user_list;
    }
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getPk_id() {
        return pk_id;
    }

    public void setPk_id(int pk_id) {
        this.pk_id = pk_id;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getHeats() {
        return heats;
    }

    public void setHeats(int heats) {
        this.heats = heats;
    }

    /**
     * Returns 1 only when id is -1 and 3 for every other id, including the default 0. For example,
     * id -1 gives 1, while ids 0 and 42 both give 3. The two numbers have meaning only through the
     * view types the adapter maps them to.
     */
    @Override
    public int getItemType() {
        //id == -1 时使用单独的条目类型
        if (id == -1) {
            return 1;
        } else {
            return 3;
        }
    }

    /**
     * One PK connection record: an id, an int status and two int countdowns. No code here reads a
     * meaning into the status codes or the countdown units.
     */
    public static class ConnectPK {
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        private int id;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        private int status;

        public int getCountdown_end() {
            return countdown_end;
        }

        public void setCountdown_end(int countdown_end) {
            this.countdown_end = countdown_end;
        }

        public int getCountdown_result() {
            return countdown_result;
        }

        public void setCountdown_result(int countdown_result) {
            this.countdown_result = countdown_result;
        }

        /**
         * Both countdowns are stored as given, with no unit or range check, and both default to 0.
         */
        private int countdown_end;
        private int countdown_result;

    }

    /**
     * Describes one participant. It mixes data fields with view-state fields (isStart, isResult,
     * isSelect, view), which are changed only through their setters.
     */
    public static class UserInfo {
        private int uid;
        private String avatar;
        private String nickname;

        private int pk_victory;
        /**
         * sum_credits and roomid are longs while uid and liveUid are ints. Arithmetic that mixes
         * them widens to long.
         */
        private long sum_credits;
        /**
         * liveUid is a second id kept apart from uid. It uses camelCase here, while PKValueUser
         * has its own snake_case live_uid field.
         */
        private int liveUid;

        private String into_dateline;
        private int gender;
        private long roomid;
        private String play_rtmp;
        private String play_flv;
        /**
         * pk_ranking and pk_result are boxed Integers, so they are null when never set. Unboxing
         * either into an int while it is null throws NullPointerException, so check for null
         * before comparing.
         */
        private Integer pk_ranking;
        private Integer pk_result;
        /**
         * This list is stored and returned by reference and is null until setPk_value_list runs.
         */
        private List<PKValueUser> pk_value_list;
        /**
         * One entry of pk_value_list: a contributor's uid, avatar and nickname, the pk_id and
         * live_uid it is tied to, an int value, and its own is_mysterious flag.
         */
        public static final class PKValueUser {
            private int uid;
            private String avatar;
            private String nickname;
            private int pk_id;
            private int live_uid;
            private int value;
            private boolean is_mysterious;

            public boolean isIs_mysterious() {
                return is_mysterious;
            }

            public void setIs_mysterious(boolean is_mysterious) {
                this.is_mysterious = is_mysterious;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getPk_id() {
                return pk_id;
            }

            public void setPk_id(int pk_id) {
                this.pk_id = pk_id;
            }

            public int getLive_uid() {
                return live_uid;
            }

            public void setLive_uid(int live_uid) {
                this.live_uid = live_uid;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
        public SettingBean getSetting() {
            return setting;
        }

        public void setSetting(SettingBean setting) {
            this.setting = setting;
        }

        /**
         * getSetting returns null until setSetting runs. The flag inside is separate from any
         * PKValueUser's is_mysterious.
         */
        private SettingBean setting;

        /**
         * Wraps a single is_mysterious flag that defaults to false.
         */
        public static final class SettingBean {
            private boolean is_mysterious;

            public boolean isIs_mysterious() {
                return is_mysterious;
            }

            public void setIs_mysterious(boolean is_mysterious) {
                this.is_mysterious = is_mysterious;
            }
        }

        public List<PKValueUser> getPk_value_list() {
            return pk_value_list;
        }

        public void setPk_value_list(List<PKValueUser> pk_value_list) {
            this.pk_value_list = pk_value_list;
        }

        public Integer getPk_ranking() {
            return pk_ranking;
        }

        public void setPk_ranking(Integer pk_ranking) {
            this.pk_ranking = pk_ranking;
        }

        public Integer getPk_result() {
            return pk_result;
        }

        public void setPk_result(Integer pk_result) {
            this.pk_result = pk_result;
        }

        public String getPlay_rtmp() {
            return play_rtmp;
        }

        public void setPlay_rtmp(String play_rtmp) {
            this.play_rtmp = play_rtmp;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public void setPlay_flv(String play_flv) {
            this.play_flv = play_flv;
        }

        public long getSum_credits() {
            return sum_credits;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }

        public int getLiveUid() {
            return liveUid;
        }

        public void setLiveUid(int liveUid) {
            this.liveUid = liveUid;
        }

        public long getRoomid() {
            return roomid;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        private String flag_circle;

        public String getFlag_circle() {
            return flag_circle;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        public String getInto_dateline() {
            return into_dateline;
        }

        public void setInto_dateline(String into_dateline) {
            this.into_dateline = into_dateline;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getUidx() {
            return uidx;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        /**
         * uidx is an int distinct from uid. Only its own getter and setter touch it.
         */
        private int uidx;

        /**
         * online, status, age and pk_value are plain ints that default to 0. No method checks
         * their range.
         */
        private int online;
        private int status;
        private int age;
        private int pk_value;
        private boolean isStart;//已发起pk
        private boolean isResult;//是否是pk结算状态
        /**
         * isSelect is a per-object flag with nothing linking it to other participants. If only one
         * may be selected at a time, whoever calls setSelect must clear the others.
         */
        private boolean isSelect;

        /**
         * Holds an Android View for this participant. Because the field is transient, Java
         * serialization leaves it out, and a copy restored that way has view null. While set, it
         * keeps that View reachable for as long as this object is.
         */
        private transient View view;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isResult() {
            return isResult;
        }

        public void setResult(boolean result) {
            isResult = result;
        }

        public boolean isStart() {
            return isStart;
        }

        public void setStart(boolean start) {
            isStart = start;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPk_victory() {
            return pk_victory;
        }

        public void setPk_victory(int pk_victory) {
            this.pk_victory = pk_victory;
        }

        public int getPk_value() {
            return pk_value;
        }

        public void setPk_value(int pk_value) {
            this.pk_value = pk_value;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }


        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }
    }

}
