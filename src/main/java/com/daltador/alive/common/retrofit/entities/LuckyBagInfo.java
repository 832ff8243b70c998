/*
 * Carries the state of one lucky bag: the creator's display data, coin and count totals and
 * balances, countdown and start time, spin data, and the linked live room in the nested LiveItem.
 * Both classes are plain mutable holders whose setters store values as given and whose getters
 * return them unchanged, with no checks tying balances to totals. Primitive and boxed fields are
 * mixed, so some values default to zero while others can be null.
 */
package com.daltador.alive.common.retrofit.entities;

public class LuckyBagInfo {

    private String avatar;
    /**
     * coinBalance is a primitive long while coinTotal is a boxed Integer, so comparing them
     * unboxes coinTotal and throws NullPointerException when it was never set, while an unset
     * coinBalance reads as 0.
     */
    private long coinBalance;
    private Integer coinTotal;
    /**
     * Same split as the coin pair: countBalance is an int defaulting to 0, and countTotal is an
     * Integer that may be null.
     */
    private int countBalance;
    private Integer countTotal;
    private Integer countdown;
    private Integer createUid;
    private String frameImage;
    private String frameWebp;
    private LiveItem liveInfo;
    private Integer liveUid;
    /**
     * Primitive long, so an unset value reads as 0 and cannot be told apart from a real zero.
     */
    private long localTimeOffset;
    private Integer luckyBagId;
    private String nickName;
    private long spinCount;
    private int spinStatus;
    /**
     * startTimeTicks is a boxed Long and may be null; any arithmetic with a long unboxes it and
     * throws NullPointerException if it is null.
     */
    private Long startTimeTicks;
    /**
     * Boxed, so comparing it with an int such as 1 unboxes it and throws NullPointerException when
     * it is null.
     */
    private Integer type;

    public String getAvatar() {
        return avatar;
    }

    public long getCoinBalance() {
        return coinBalance;
    }

    public Integer getCoinTotal() {
        return coinTotal;
    }

    public int getCountBalance() {
        return countBalance;
    }

    public Integer getCountTotal() {
        return countTotal;
    }

    public Integer getCountdown() {
        return countdown;
    }

    public Integer getCreateUid() {
        return createUid;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public String getFrameWebp() {
        return frameWebp;
    }

    /**
     * Returns the stored LiveItem reference itself, which is null unless setLiveInfo stored one;
     * changes made through it alter the object this bag holds.
     */
    public LiveItem getLiveInfo() {
        return liveInfo;
    }

    public Integer getLiveUid() {
        return liveUid;
    }

    public long getLocalTimeOffset() {
        return localTimeOffset;
    }

    public Integer getLuckyBagId() {
        return luckyBagId;
    }

    public String getNickName() {
        return nickName;
    }

    public long getSpinCount() {
        return spinCount;
    }

    public int getSpinStatus() {
        return spinStatus;
    }

    public Long getStartTimeTicks() {
        return startTimeTicks;
    }

    public Integer getType() {
        return type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoinBalance(long coinBalance) {
        this.coinBalance = coinBalance;
    }

    public void setCoinTotal(Integer coinTotal) {
        this.coinTotal = coinTotal;
    }

    public void setCountBalance(int countBalance) {
        this.countBalance = countBalance;
    }

    public void setCountTotal(Integer countTotal) {
        this.countTotal = countTotal;
    }

    public void setCountdown(Integer countdown) {
        this.countdown = countdown;
    }

    public void setCreateUid(Integer createUid) {
        this.createUid = createUid;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public void setFrameWebp(String frameWebp) {
        this.frameWebp = frameWebp;
    }

    public void setLiveInfo(LiveItem liveInfo) {
        this.liveInfo = liveInfo;
    }

    public void setLiveUid(Integer liveUid) {
        this.liveUid = liveUid;
    }

    public void setLocalTimeOffset(long localTimeOffset) {
        this.localTimeOffset = localTimeOffset;
    }

    public void setLuckyBagId(Integer luckyBagId) {
        this.luckyBagId = luckyBagId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSpinCount(long spinCount) {
        this.spinCount = spinCount;
    }

    public void setSpinStatus(int spinStatus) {
        this.spinStatus = spinStatus;
    }

    public void setStartTimeTicks(Long startTimeTicks) {
        this.startTimeTicks = startTimeTicks;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Describes the live room linked to a bag: cover, open flag, online and robot counts, rating,
     * room and user ids, and three play_ strings. All fields are primitives or Strings, so unset
     * numbers read as 0, the flag reads as false, and unset strings are null.
     */
    public static class LiveItem {

        private String cover;
        private boolean is_open;
        private int online;
        private String play_flv;
        private String play_hls;
        private String play_rtmp;
        private int rating;
        private int robot_count;
        private long roomid;
        private int uid;

        public String getCover() {
            return cover;
        }

        public int getOnline() {
            return online;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public String getPlay_hls() {
            return play_hls;
        }

        public String getPlay_rtmp() {
            return play_rtmp;
        }

        public int getRating() {
            return rating;
        }

        public int getRobot_count() {
            return robot_count;
        }

        public long getRoomid() {
            return roomid;
        }

        public int getUid() {
            return uid;
        }

        /**
         * The getter for is_open is named isIs_open and its setter setIs_open, following the field
         * name as written, so code that looks up accessors by name must use these spellings.
         */
        public boolean isIs_open() {
            return is_open;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setPlay_flv(String play_flv) {
            this.play_flv = play_flv;
        }

        public void setPlay_hls(String play_hls) {
            this.play_hls = play_hls;
        }

        public void setPlay_rtmp(String play_rtmp) {
            this.play_rtmp = play_rtmp;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public void setRobot_count(int robot_count) {
            this.robot_count = robot_count;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
