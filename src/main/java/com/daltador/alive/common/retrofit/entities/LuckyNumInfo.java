/*
 * Carries the state of one lucky number round keyed by liveId: three second counters, game and
 * range types, status, target number, the current user's number, participant count, and the winner
 * and loser with their numbers. Winner and Loser are nested holders with identical fields but
 * separate types. All three classes are plain mutable holders; setters store values as given and
 * getters return them unchanged, with no checks tying numbers, seconds or status together.
 */
package com.daltador.alive.common.retrofit.entities;

public class LuckyNumInfo {
    /**
     * Almost every field is a primitive, so a value never set reads as 0 or false and cannot be
     * told apart from a real zero; only nickName, loser and winner can be null.
     */
    private int configSecond;
    private int gameType;
    /**
     * The field is named isShowEnd but its accessors are isShowEnd() and setShowEnd, so by
     * JavaBeans naming the property is showEnd; reflection over fields and reflection over
     * accessors see different names.
     */
    private boolean isShowEnd;
    private long liveId;
    /**
     * loser and winner stay null until set, so calling getWinner().getNickName() without a null
     * check throws NullPointerException.
     */
    private Loser loser;
    private int loserNo;
    private int myNumber;
    private String nickName;
    private int rangeType;
    private long receiveTime;
    private int second;
    private int status;
    private int targetNumber;
    private int uid;
    private int userCount;
    private int waitSecond;
    private Winner winner;
    private int winnerNo;

    /**
     * Holds one side's display data: avatar, frame id with its image and webp strings, nickname,
     * uid and uidx. Its fields match those of Winner exactly, yet the two types are unrelated, so
     * copying a Loser into a Winner has to go field by field.
     */
    public static class Loser {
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

    /**
     * Has the same seven fields as Loser; a change to one class's fields is not reflected in the
     * other.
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

    public String getNickName() {
        return nickName;
    }

    public int getRangeType() {
        return rangeType;
    }

    public long getReceiveTime() {
        return receiveTime;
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

    public int getUid() {
        return uid;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getWaitSecond() {
        return waitSecond;
    }

    /**
     * Returns the stored Winner reference itself, so edits made through it change this object's
     * winner.
     */
    public Winner getWinner() {
        return winner;
    }

    /**
     * winnerNo and loserNo are separate ints from targetNumber and myNumber; nothing here derives
     * one from another, so each must be set on its own.
     */
    public int getWinnerNo() {
        return winnerNo;
    }

    public boolean isShowEnd() {
        return isShowEnd;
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
    }

    /**
     * Stores receiveTime exactly as passed; no conversion between units or clocks happens here.
     */
    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setShowEnd(boolean showEnd) {
        isShowEnd = showEnd;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetNumber(int targetNumber) {
        this.targetNumber = targetNumber;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public void setWaitSecond(int waitSecond) {
        this.waitSecond = waitSecond;
    }

    public void setWinner(Winner winner) {
        this.winner = winner;
    }

    public void setWinnerNo(int winnerNo) {
        this.winnerNo = winnerNo;
    }
}
