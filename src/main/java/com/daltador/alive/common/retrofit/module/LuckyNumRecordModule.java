/*
 * Holds a history of past rounds: data is a list of ListBean records, each with game and range
 * type, live id, a start time string, the winning and losing numbers, and a Winner and a Loser
 * profile. These Winner and Loser classes are its own, distinct from those in LuckyNumInfoModule,
 * and carry no frameImage or frameWebp. getMsg and getRet override ErrorModule with the fields
 * declared here.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class LuckyNumRecordModule extends ErrorModule {

    /**
     * getData returns this list as stored, without a copy; it is null until set.
     */
    private List<ListBean> data;
    private String msg;
    /**
     * Primitive, so it reads 0 until set.
     */
    private int ret;

    public List<ListBean> getData() {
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

    public void setData(List<ListBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Five fields: avatar, frame id, nickname and two int ids, uid and uidx.
     */
    public static class Loser {

        private String avatar;
        private int frameId;
        private String nickName;
        private int uid;
        private int uidx;

        public String getAvatar() {
            return avatar;
        }

        public int getFrameId() {
            return frameId;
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
     * Same five fields as Loser in this class but a separate type; each ListBean holds one of
     * each.
     */
    public static class Winner {

        private String avatar;
        private int frameId;
        private String nickName;
        private int uid;
        private int uidx;

        public String getAvatar() {
            return avatar;
        }

        public int getFrameId() {
            return frameId;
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
     * One past round. Its numbers and codes are primitives, and its profiles and startTime are
     * references that can be null.
     */
    public static class ListBean {

        private int gameType;
        /**
         * A long, matching Data.liveId in LuckyNumInfoModule, so the two compare without a cast.
         */
        private long liveId;
        private Loser loser;
        /**
         * Primitive, so a record missing its losing number reads 0, the same as a stored 0.
         */
        private int loserNo;
        private int rangeType;
        /**
         * Kept as a String, so any parsing or ordering by time is left to callers.
         */
        private String startTime;
        private Winner winner;
        private int winnerNo;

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

        public int getRangeType() {
            return rangeType;
        }

        public String getStartTime() {
            return startTime;
        }

        public Winner getWinner() {
            return winner;
        }

        public int getWinnerNo() {
            return winnerNo;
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

        public void setRangeType(int rangeType) {
            this.rangeType = rangeType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setWinner(Winner winner) {
            this.winner = winner;
        }

        public void setWinnerNo(int winnerNo) {
            this.winnerNo = winnerNo;
        }
    }
}
