/*
 * Holds the state of one 连麦 session between a "from" side and a "to" side as a mutable bean. Each
 * side has a uid, a long value, a user, a TRTCBean, stream address strings, a LivePKGradeBean, a
 * list of PkUserInfo and a mute flag. Shared fields cover status, winner, loser, countdowns and
 * mode. The nested TRTCBean, LivePKGradeBean and PKGradeBean are plain holders too, and the two
 * grade types expose their data through the IUserDan and IDan interfaces. No method computes
 * anything: getters return fields, setters store arguments, and toString renders most fields as
 * text.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.retrofit.module_interface.IDan;
import com.daltador.alive.common.retrofit.module_interface.IUserDan;

import java.util.List;

/**
 * 连麦信息
 */
public class LiveMikeInfo {

    /**
     * The record's own id, separate from the two uids; it stays 0 until setId is called.
     */
    private int id;
    private int from_uid;
    private int to_uid;
    /**
     * The two side values are long while the uids beside them are int, so a value can go past the
     * int range without overflowing here; from_value pairs with from_uid and to_value with to_uid.
     */
    private long from_value;
    private long to_value;
    /**
     * status, win_uid, lose_uid and result are plain ints with no range check in this class; each
     * is 0 until its setter runs, so 0 cannot be told apart from unset.
     */
    private int status;
    private int win_uid;
    private int lose_uid;
    /**
     * Both flags start false and change only through setIs_end and setIs_kick.
     */
    private boolean is_end;
    private boolean is_kick;
    private PkUserInfo from_user;
    private PkUserInfo to_user;
    /**
     * Three separate countdown ints plus duration; none is derived from another here, so a caller
     * that changes one must set the others itself.
     */
    private int countdown_result;
    private int countdown_end;
    private int countdown;
    private int duration;
    private int result;
    /**
     * mode is the only outer field with a non-default start value: a new LiveMikeInfo reports
     * getMode() == 1 until setMode stores something else.
     */
    private int mode = 1;

    /**
     * Each side carries its own TRTCBean; either may be null, and the getters return the held
     * instance rather than a copy.
     */
    private TRTCBean from_trtc;

    private TRTCBean to_trtc;
    /**
     * Stream addresses for the two sides plus one mix_rtmp shared by both; they are stored as
     * given, with no format check.
     */
    private String to_push_rtmp;
    private String to_play_rtmp;
    private String to_play_flv;
    private String mix_rtmp;
    private String from_push_rtmp;
    private String from_play_rtmp;
    private String from_play_flv;
    /**
     * The four *_rtc strings are kept and exposed like the rest, but toString leaves them out, so
     * they never show in its output.
     */
    private String to_play_rtc;
    private String from_play_rtc;
    private String from_push_rtc;
    private String to_push_rtc;
    /**
     * Per-side grade data; LivePKGradeBean carries its own uid, which this class never compares
     * with from_uid or to_uid.
     */
    private LivePKGradeBean from_pk_grade;
    private LivePKGradeBean to_pk_grade;
    /**
     * The setters keep the passed list reference and the getters hand it back, so changes a caller
     * makes through either reference are seen by this object.
     */
    private List<PkUserInfo> from_value_list;
    private List<PkUserInfo> to_value_list;
    /**
     * Per-side mute flags, false by default.
     */
    private boolean from_set_mute;
    private boolean to_set_mute;

    /**
     * Room number, signature string and CDN switch flag for one side; toString prints all three
     * fields.
     */
    public static class TRTCBean {
        @Override
        public String toString() {
            return "TRTCBean{" +
                    "roomid=" + roomid +
                    ", user_sig='" + user_sig + '\'' +
                    ", is_switch_cdn=" + is_switch_cdn +
                    '}';
        }

        private int roomid;
        private String user_sig;
        /**
         * Starts true, unlike the other booleans here, so a TRTCBean that never had
         * setIs_switch_cdn called reports isIs_switch_cdn() == true.
         */
        private boolean is_switch_cdn = true;

        public int getRoomid() {
            return roomid;
        }

        public String getUser_sig() {
            return user_sig;
        }

        public boolean isIs_switch_cdn() {
            return is_switch_cdn;
        }

        public void setIs_switch_cdn(boolean is_switch_cdn) {
            this.is_switch_cdn = is_switch_cdn;
        }

        public void setRoomid(int roomid) {
            this.roomid = roomid;
        }

        public void setUser_sig(String user_sig) {
            this.user_sig = user_sig;
        }
    }

    /**
     * Grade entry for one user; getUid, getPk_grade, getScore and getVictory implement IUserDan,
     * so code written against that interface reads these fields directly.
     */
    public static class LivePKGradeBean implements IUserDan {
        @Override
        public String toString() {
            // Prints uid, score and victory, then pk_grade through PKGradeBean.toString, or null
            // when it is unset.
            return "LivePKGradeBean{" +
                    "uid=" + uid +
                    ", score=" + score +
                    ", victory=" + victory +
                    ", pk_grade=" + pk_grade +
                    '}';
        }

        private int uid;
        private PKGradeBean pk_grade;
        /**
         * score is long and victory is int; both default to 0.
         */
        private long score;
        private int victory;

        @Override
        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        @Override
        public PKGradeBean getPk_grade() {
            return pk_grade;
        }

        public void setPk_grade(PKGradeBean pk_grade) {
            this.pk_grade = pk_grade;
        }

        @Override
        public long getScore() {
            return score;
        }

        public void setScore(long score) {
            this.score = score;
        }

        @Override
        public int getVictory() {
            return victory;
        }

        public void setVictory(int victory) {
            this.victory = victory;
        }

        /**
         * Grade level description whose getters implement IDan; it holds level, sub-level, display
         * name, image, colour strings and star data, and validates none of them.
         */
        public static class PKGradeBean implements IDan {

            private int id;
            private int lv;
            private int sub_lv;
            private String name;
            private String image;
            private String color;
            private String color_from;
            private String color_to;
            /**
             * Pairs with star; both are returned as stored and neither changes the other.
             */
            private boolean is_star_digital;
            private int star;

            @Override
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            @Override
            public int getLv() {
                return lv;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

            @Override
            public int getSub_lv() {
                return sub_lv;
            }

            public void setSub_lv(int sub_lv) {
                this.sub_lv = sub_lv;
            }

            @Override
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            @Override
            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            @Override
            public String getColor_from() {
                return color_from;
            }

            public void setColor_from(String color_from) {
                this.color_from = color_from;
            }

            @Override
            public String getColor_to() {
                return color_to;
            }

            public void setColor_to(String color_to) {
                this.color_to = color_to;
            }

            @Override
            public boolean isIs_star_digital() {
                return is_star_digital;
            }

            public void setIs_star_digital(boolean is_star_digital) {
                this.is_star_digital = is_star_digital;
            }

            @Override
            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            @Override
            public String toString() {
                // Prints star before is_star_digital, the reverse of field order; string fields
                // are wrapped in single quotes, so a null shows as 'null'.
                return "PKGradeBean{" +
                        "id=" + id +
                        ", lv=" + lv +
                        ", sub_lv=" + sub_lv +
                        ", name='" + name + '\'' +
                        ", image='" + image + '\'' +
                        ", color='" + color + '\'' +
                        ", color_from='" + color_from + '\'' +
                        ", color_to='" + color_to + '\'' +
                        ", star=" + star +
                        ", is_star_digital=" + is_star_digital +
                        '}';
            }
        }
    }

    /**
     * The accessors below run in alphabetical order, not field order; each returns its field
     * unchanged.
     */
    public int getCountdown() {
        return countdown;
    }

    public int getCountdown_end() {
        return countdown_end;
    }

    public int getCountdown_result() {
        return countdown_result;
    }

    public int getDuration() {
        return duration;
    }

    public LivePKGradeBean getFrom_pk_grade() {
        return from_pk_grade;
    }

    public String getFrom_play_flv() {
        return from_play_flv;
    }

    public String getFrom_play_rtc() {
        return from_play_rtc;
    }

    public String getFrom_play_rtmp() {
        return from_play_rtmp;
    }

    public String getFrom_push_rtc() {
        return from_push_rtc;
    }

    public String getFrom_push_rtmp() {
        return from_push_rtmp;
    }

    public TRTCBean getFrom_trtc() {
        return from_trtc;
    }

    public int getFrom_uid() {
        return from_uid;
    }

    public PkUserInfo getFrom_user() {
        return from_user;
    }

    public long getFrom_value() {
        return from_value;
    }

    /**
     * Returns the stored list itself, which is null if none was set.
     */
    public List<PkUserInfo> getFrom_value_list() {
        return from_value_list;
    }

    public int getId() {
        return id;
    }

    public int getLose_uid() {
        return lose_uid;
    }

    public String getMix_rtmp() {
        return mix_rtmp;
    }

    public int getMode() {
        return mode;
    }

    public int getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public LivePKGradeBean getTo_pk_grade() {
        return to_pk_grade;
    }

    public String getTo_play_flv() {
        return to_play_flv;
    }

    public String getTo_play_rtc() {
        return to_play_rtc;
    }

    public String getTo_play_rtmp() {
        return to_play_rtmp;
    }

    public String getTo_push_rtc() {
        return to_push_rtc;
    }

    public String getTo_push_rtmp() {
        return to_push_rtmp;
    }

    public TRTCBean getTo_trtc() {
        return to_trtc;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public PkUserInfo getTo_user() {
        return to_user;
    }

    public long getTo_value() {
        return to_value;
    }

    public List<PkUserInfo> getTo_value_list() {
        return to_value_list;
    }

    public int getWin_uid() {
        return win_uid;
    }

    public boolean isFrom_set_mute() {
        return from_set_mute;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public boolean isIs_kick() {
        return is_kick;
    }

    public boolean isTo_set_mute() {
        return to_set_mute;
    }

    /**
     * The setters below store their argument without checks, so negative counts or null strings
     * are kept as given.
     */
    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setCountdown_end(int countdown_end) {
        this.countdown_end = countdown_end;
    }

    public void setCountdown_result(int countdown_result) {
        this.countdown_result = countdown_result;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFrom_pk_grade(LivePKGradeBean from_pk_grade) {
        this.from_pk_grade = from_pk_grade;
    }

    public void setFrom_play_flv(String from_play_flv) {
        this.from_play_flv = from_play_flv;
    }

    public void setFrom_play_rtc(String from_play_rtc) {
        this.from_play_rtc = from_play_rtc;
    }

    public void setFrom_play_rtmp(String from_play_rtmp) {
        this.from_play_rtmp = from_play_rtmp;
    }

    public void setFrom_push_rtc(String from_push_rtc) {
        this.from_push_rtc = from_push_rtc;
    }

    public void setFrom_push_rtmp(String from_push_rtmp) {
        this.from_push_rtmp = from_push_rtmp;
    }

    public void setFrom_set_mute(boolean from_set_mute) {
        this.from_set_mute = from_set_mute;
    }

    public void setFrom_trtc(TRTCBean from_trtc) {
        this.from_trtc = from_trtc;
    }

    public void setFrom_uid(int from_uid) {
        this.from_uid = from_uid;
    }

    public void setFrom_user(PkUserInfo from_user) {
        this.from_user = from_user;
    }

    public void setFrom_value(long from_value) {
        this.from_value = from_value;
    }

    public void setFrom_value_list(List<PkUserInfo> from_value_list) {
        this.from_value_list = from_value_list;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public void setIs_kick(boolean is_kick) {
        this.is_kick = is_kick;
    }

    public void setLose_uid(int lose_uid) {
        this.lose_uid = lose_uid;
    }

    public void setMix_rtmp(String mix_rtmp) {
        this.mix_rtmp = mix_rtmp;
    }

    /**
     * Overwrites the default of 1; nothing here restricts which ints are allowed.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTo_pk_grade(LivePKGradeBean to_pk_grade) {
        this.to_pk_grade = to_pk_grade;
    }

    public void setTo_play_flv(String to_play_flv) {
        this.to_play_flv = to_play_flv;
    }

    public void setTo_play_rtc(String to_play_rtc) {
        this.to_play_rtc = to_play_rtc;
    }

    public void setTo_play_rtmp(String to_play_rtmp) {
        this.to_play_rtmp = to_play_rtmp;
    }

    public void setTo_push_rtc(String to_push_rtc) {
        this.to_push_rtc = to_push_rtc;
    }

    public void setTo_push_rtmp(String to_push_rtmp) {
        this.to_push_rtmp = to_push_rtmp;
    }

    public void setTo_set_mute(boolean to_set_mute) {
        this.to_set_mute = to_set_mute;
    }

    public void setTo_trtc(TRTCBean to_trtc) {
        this.to_trtc = to_trtc;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public void setTo_user(PkUserInfo to_user) {
        this.to_user = to_user;
    }

    public void setTo_value(long to_value) {
        this.to_value = to_value;
    }

    public void setTo_value_list(List<PkUserInfo> to_value_list) {
        this.to_value_list = to_value_list;
    }

    public void setWin_uid(int win_uid) {
        this.win_uid = win_uid;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString and string fields are quoted, so a null
        // string shows as 'null' while a null object shows as null.
        return "LiveMikeInfo{" +
                "id=" + id +
                ", from_uid=" + from_uid +
                ", to_uid=" + to_uid +
                ", from_value=" + from_value +
                ", to_value=" + to_value +
                ", status=" + status +
                ", win_uid=" + win_uid +
                ", lose_uid=" + lose_uid +
                ", is_end=" + is_end +
                ", is_kick=" + is_kick +
                ", from_user=" + from_user +
                ", to_user=" + to_user +
                ", countdown_result=" + countdown_result +
                ", countdown_end=" + countdown_end +
                ", countdown=" + countdown +
                ", duration=" + duration +
                ", result=" + result +
                ", mode=" + mode +
                ", from_trtc=" + from_trtc +
                ", to_trtc=" + to_trtc +
                ", to_push_rtmp='" + to_push_rtmp + '\'' +
                ", to_play_rtmp='" + to_play_rtmp + '\'' +
                ", to_play_flv='" + to_play_flv + '\'' +
                ", mix_rtmp='" + mix_rtmp + '\'' +
                ", from_push_rtmp='" + from_push_rtmp + '\'' +
                ", from_play_rtmp='" + from_play_rtmp + '\'' +
                ", from_play_flv='" + from_play_flv + '\'' +
                ", from_pk_grade=" + from_pk_grade +
                ", to_pk_grade=" + to_pk_grade +
                ", from_value_list=" + from_value_list +
                ", to_value_list=" + to_value_list +
                ", from_set_mute=" + from_set_mute +
                ", to_set_mute=" + to_set_mute +
                '}';
    }
}
