/*
 * Holds a status code, a message and a list of ListBean game records. Each record carries image
 * and name strings, int ids and three boxed Long values. The list lives in a field named data but
 * is reached only through getList and setList. Every accessor stores or returns values unchanged,
 * and getMsg and getRet override the ErrorModule versions.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class LiveGameRewardModule extends ErrorModule {

    private String msg;
    private int ret;
    /**
     * The accessors say list while the field is data, so anything that maps declared fields by
     * name, such as reflection over this class, sees data rather than list.
     */
    private List<ListBean> data;

    public List<ListBean> getList() {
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

    public void setList(List<ListBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * One game record: strings for images and names, int gameId and gameType, and boxed Long
     * values for betScore, ticks and winScore.
     */
    public static class ListBean {

        private String avatar;
        /**
         * betScore, ticks and winScore are Long rather than long, so they stay null when never
         * set, and unboxing a null one, as in long x = getBetScore(), throws NullPointerException.
         */
        private Long betScore;
        private String frameImage;
        private String frameWebp;
        private String gameIconUrl;
        /**
         * gameId and gameType are primitive int, so an unset value reads as 0 rather than null.
         */
        private int gameId;
        private String gameName;
        private int gameType;
        private String nickName;
        private Long ticks;
        private Long winScore;

        public String getAvatar() {
            return avatar;
        }

        public Long getBetScore() {
            return betScore;
        }

        public String getFrameImage() {
            return frameImage;
        }

        public String getFrameWebp() {
            return frameWebp;
        }

        public String getGameIconUrl() {
            return gameIconUrl;
        }

        public int getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public int getGameType() {
            return gameType;
        }

        public String getNickName() {
            return nickName;
        }

        public Long getTicks() {
            return ticks;
        }

        public Long getWinScore() {
            return winScore;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBetScore(Long betScore) {
            this.betScore = betScore;
        }

        public void setFrameImage(String frameImage) {
            this.frameImage = frameImage;
        }

        public void setFrameWebp(String frameWebp) {
            this.frameWebp = frameWebp;
        }

        public void setGameIconUrl(String gameIconUrl) {
            this.gameIconUrl = gameIconUrl;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setTicks(Long ticks) {
            this.ticks = ticks;
        }

        public void setWinScore(Long winScore) {
            this.winScore = winScore;
        }
    }
}
