/*
 * Holds the response that starts a pair search, alongside the msg and ret used by ErrorModule. It
 * carries a recommendation list of id and name pairs, the matched session in UserPairBean, and the
 * retry settings in UserPairFindBean. Each of commend_list, user_pair and user_pair_find is null
 * when not set. The only derived value is UserPairBean.getTrtc_roomid, which falls back to the
 * long roomid when trtc_roomid is not positive.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class PairFindBeginModule extends ErrorModule {

    private String msg;

    private int ret;

    private List<CommendListBean> commend_list;

    private UserPairBean user_pair;

    private UserPairFindBean user_pair_find;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public List<CommendListBean> getCommend_list() {
        return commend_list;
    }

    public UserPairBean getUser_pair() {
        return user_pair;
    }

    public UserPairFindBean getUser_pair_find() {
        return user_pair_find;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setCommend_list(List<CommendListBean> commend_list) {
        this.commend_list = commend_list;
    }

    public void setUser_pair(UserPairBean user_pair) {
        this.user_pair = user_pair;
    }

    public void setUser_pair_find(UserPairFindBean user_pair_find) {
        this.user_pair_find = user_pair_find;
    }

    public static class CommendListBean {

        private int id;

        private String name;


        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Pairing session data. This is a separate type from PairFindModule.UserPairBean despite the
     * same simple name. It also carries room, stream and signature fields, so the two types are
     * not interchangeable.
     */
    public static class UserPairBean {

        private int id;


        private int from_uid;


        private int to_uid;

        private int countdown;


        private int duration;

        private int invite_duration;


        /**
         * Declared long while trtc_roomid is an int; getTrtc_roomid narrows it whenever it is used
         * as the fallback.
         */
        private long roomid;

        private String from_stream_id;

        private String from_user_sig;

        private String to_user_sig;

        private int trtc_roomid;

        public int getInvite_duration() {
            return invite_duration;
        }

        private String begin_dateline;

        public int getId() {
            return id;
        }

        public int getFrom_uid() {
            return from_uid;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public int getDuration() {
            return duration;
        }

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public int getCountdown() {
            return countdown;
        }

        public long getRoomid() {
            return roomid;
        }

        public String getFrom_stream_id() { return from_stream_id; }

        public String getFrom_user_sig(){
            return from_user_sig;
        }

        /**
         * Returns trtc_roomid when it is positive, and otherwise returns roomid cast to int, which
         * keeps only its low 32 bits. For example, trtc_roomid 0 with roomid 5001 gives 5001, and
         * trtc_roomid 7 with roomid 5001 gives 7. A negative trtc_roomid also takes the roomid
         * path.
         */
        public int getTrtc_roomid() {
            return trtc_roomid <= 0 ? (int) roomid : trtc_roomid;
        }

        public String getTo_user_sig() {
            return to_user_sig;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvite_duration(int invite_duration) {
            this.invite_duration = invite_duration;
        }

        public void setFrom_uid(int from_uid) {
            this.from_uid = from_uid;
        }

        public void setTo_uid(int to_uid) {
            this.to_uid = to_uid;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        public void setBegin_dateline(String begin_dateline) {
            this.begin_dateline = begin_dateline;
        }

        public void setFrom_stream_id(String from_stream_id) { this.from_stream_id = from_stream_id; }

        public void setFrom_user_sig(String from_user_sig) { this.from_user_sig = from_user_sig; }

        public void setTo_user_sig(String to_user_sig) {
            this.to_user_sig = to_user_sig;
        }

        public void setTrtc_roomid(int trtc_roomid) {
            this.trtc_roomid = trtc_roomid;
        }
    }

    /**
     * Retry settings for the search. tries and delay are stored as received with no unit, limit or
     * check, and both read 0 when unset.
     */
    public static class UserPairFindBean {

        private int tries;

        private int delay;

        public int getTries() {
            return tries;
        }

        public int getDelay() {
            return delay;
        }

        public void setTries(int tries) {
            this.tries = tries;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }
    }
}
