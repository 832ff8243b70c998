/*
 * Holds a response describing one round of a numbered draw in a live room. Data carries the
 * round's timers, the user's own number, the drawn target, the winning and losing numbers, status
 * codes and a Winner and a Loser profile. msg and ret form the envelope read through the
 * ErrorModule overrides. Winner and Loser declare the same seven fields but are separate classes,
 * so code that handles both must name each type.
 */
package com.daltador.alive.common.retrofit.module;

/**
 * getMsg and getRet are overridden to return the fields declared below, so calls through an
 * ErrorModule reference read these values.
 */
public class LuckyNumInfoModule extends ErrorModule {

    /**
     * Null until set; callers reach every round field through it, so a missing data object leaves
     * them nothing to read.
     */
    private Data data;
    private String msg;
    /**
     * Primitive, so it reads 0 until set.
     */
    private int ret;

    public Data getData() {
        return data;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Static nested snapshot of one round; every number and code is a primitive that defaults to
     * 0, so only loser and winner can be null.
     */
    public static class Data {

        private int configSecond;//配置的下注时间
        private int gameType;
        /**
         * Held as a long, while the uid fields of Loser and Winner are int.
         */
        private long liveId;
        private Loser loser;//失败者
        private int loserNo;//失败号码
        private int myNumber;//选择号码
        private int rangeType;//号码区间
        private int second;//倒数下注时间
        private int status;//当前游戏状态
        private int targetNumber;//抽奖结果
        /**
         * Primitive count that reads 0 when absent, the same as a round with no users.
         */
        private int userCount;
        private int userStatus;//用户状态
        private Winner winner;//中奖者
        private int winnerNo;//中奖号码

        public int getConfigSecond() {
            return configSecond;
        }

        public int getGameType() {
            return gameType;
        }

        public long getLiveId() {
            return liveId;
        }

        public Loser getLoser() {
            return loser;
        }

        public int getLoserNo() {
            return loserNo;
        }

        public int getMyNumber() {
            return myNumber;
        }

        public int getRangeType() {
            return rangeType;
        }

        public int getSecond() {
            return second;
        }

        public int getStatus() {
            return status;
        }

        public int getTargetNumber() {
            return targetNumber;
        }

        public int getUserCount() {
            return userCount;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public Winner getWinner() {
            return winner;
        }

        public int getWinnerNo() {
            return winnerNo;
        }

        public void setConfigSecond(int configSecond) {
            this.configSecond = configSecond;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }

        public void setLiveId(long liveId) {
            this.liveId = liveId;
        }

        public void setLoser(Loser loser) {
            this.loser = loser;
        }

        public void setLoserNo(int loserNo) {
            this.loserNo = loserNo;
        }

        public void setMyNumber(int myNumber) {
            this.myNumber = myNumber;
        }

        public void setRangeType(int rangeType) {
            this.rangeType = rangeType;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTargetNumber(int targetNumber) {
            this.targetNumber = targetNumber;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public void setWinner(Winner winner) {
            this.winner = winner;
        }

        public void setWinnerNo(int winnerNo) {
            this.winnerNo = winnerNo;
        }
    }

    /**
     * Profile with avatar, frame and id fields; it also has frameImage and frameWebp, which
     * LuckyNumRecordModule's Loser lacks.
     */
    public static class Loser{
        private String avatar;
        private int frameId;
        /**
         * frameImage and frameWebp are stored independently; nothing here chooses between them or
         * derives one from the other.
         */
        private String frameImage;
        private String frameWebp;
        private String nickName;
        /**
         * uid and uidx are two separate int ids kept side by side.
         */
        private int uid;
        private int uidx;

        public String getAvatar() {
            return avatar;
        }

        public int getFrameId() {
            return frameId;
        }

        public String getFrameImage() {
            return frameImage;
        }

        public String getFrameWebp() {
            return frameWebp;
        }

        public String getNickName() {
            return nickName;
        }

        public int getUid() {
            return uid;
        }

        public int getUidx() {
            return uidx;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFrameId(int frameId) {
            this.frameId = frameId;
        }

        public void setFrameImage(String frameImage) {
            this.frameImage = frameImage;
        }

        public void setFrameWebp(String frameWebp) {
            this.frameWebp = frameWebp;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }
    }

    /**
     * Same fields as Loser but a distinct type, so one cannot be passed where the other is
     * expected.
     */
    public static class Winner {

        private String avatar;
        private int frameId;
        private String frameImage;
        private String frameWebp;
        private String nickName;
        private int uid;
        private int uidx;


        public String getAvatar() {
            return avatar;
        }

        public int getFrameId() {
            return frameId;
        }

        public String getFrameImage() {
            return frameImage;
        }

        public String getFrameWebp() {
            return frameWebp;
        }

        public String getNickName() {
            return nickName;
        }

        public int getUid() {
            return uid;
        }

        public int getUidx() {
            return uidx;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFrameId(int frameId) {
            this.frameId = frameId;
        }

        public void setFrameImage(String frameImage) {
            this.frameImage = frameImage;
        }

        public void setFrameWebp(String frameWebp) {
            this.frameWebp = frameWebp;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }
    }
}
