/*
 * Carries a user's income figures from one response: a status code and message beside an InfoBean
 * that groups eight credit categories, each held in its own small bean of long counters. Reading
 * goes top-down: getInfoBean, then a category getter, then a counter getter. No method computes
 * anything, and there are no totals, no checks and no shared state, so calls can come in any
 * order. A category that was never set stays null and every counter that was never set reads 0, so
 * callers check each level for null before reading a number.
 */
package com.daltador.alive.common.retrofit.module;

/**
 * The response-level msg and ret satisfy BaseModule through the two overrides below; ret reads 0
 * and msg reads null until their setters run.
 */
public class UserIncomeModule implements BaseModule {
    /**
     * Held under the name data but exposed through getInfoBean and setInfoBean; while it is null,
     * none of the categories can be reached.
     */
    private InfoBean data;
    private String msg;
    private int ret;

    public InfoBean getInfoBean() {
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

    public void setInfoBean(InfoBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Groups the eight category beans as independent references; any of them may be null, and
     * nothing here checks that at least one is present. Adding a category means a new nested bean
     * plus a field, getter and setter here.
     */
    public static class InfoBean {
        private ActiveCharmBean activeCharm;
        private BdCharmBean bdCharm;
        private ClubAnchorCharmBean clubAnchorCharm;
        private ClubCharmBean clubCharm;
        private GameCharmBean gameCharm;
        private GiftCharmBean giftCharm;
        private OtherCharmBean otherCharm;
        private SystemCharmBean systemCharm;

        public ActiveCharmBean getActiveCharm() {
            return activeCharm;
        }

        public BdCharmBean getBdCharm() {
            return bdCharm;
        }

        public ClubAnchorCharmBean getClubAnchorCharm() {
            return clubAnchorCharm;
        }

        public ClubCharmBean getClubCharm() {
            return clubCharm;
        }

        public GameCharmBean getGameCharm() {
            return gameCharm;
        }

        public GiftCharmBean getGiftCharm() {
            return giftCharm;
        }

        public OtherCharmBean getOtherCharm() {
            return otherCharm;
        }

        public SystemCharmBean getSystemCharm() {
            return systemCharm;
        }

        public void setActiveCharm(ActiveCharmBean activeCharm) {
            this.activeCharm = activeCharm;
        }

        public void setBdCharm(BdCharmBean bdCharm) {
            this.bdCharm = bdCharm;
        }

        public void setClubAnchorCharm(ClubAnchorCharmBean clubAnchorCharm) {
            this.clubAnchorCharm = clubAnchorCharm;
        }

        public void setClubCharm(ClubCharmBean clubCharm) {
            this.clubCharm = clubCharm;
        }

        public void setGameCharm(GameCharmBean gameCharm) {
            this.gameCharm = gameCharm;
        }

        public void setGiftCharm(GiftCharmBean giftCharm) {
            this.giftCharm = giftCharm;
        }

        public void setOtherCharm(OtherCharmBean otherCharm) {
            this.otherCharm = otherCharm;
        }

        public void setSystemCharm(SystemCharmBean systemCharm) {
            this.systemCharm = systemCharm;
        }
    }

    /**
     * Each category bean below follows one pattern: private long counters with plain getters and
     * setters, 0 by default and with no bounds, so a negative value passes through unchanged.
     */
    public static class SystemCharmBean {
        private long systemCredits;

        public long getSystemCredits() {
            return systemCredits;
        }

        public void setSystemCredits(long systemCredits) {
            this.systemCredits = systemCredits;
        }
    }

    /**
     * The two counters sit side by side with no sum or ratio kept between them; a caller that
     * needs a combined figure adds them itself.
     */
    public static class BdCharmBean {
        private long bdCreditsCommission;
        private long bdCreditsStorard;

        public long getBdCreditsCommission() {
            return bdCreditsCommission;
        }

        public long getBdCreditsStorard() {
            return bdCreditsStorard;
        }

        public void setBdCreditsCommission(long bdCreditsCommission) {
            this.bdCreditsCommission = bdCreditsCommission;
        }

        public void setBdCreditsStorard(long bdCreditsStorard) {
            this.bdCreditsStorard = bdCreditsStorard;
        }
    }

    public static class ActiveCharmBean {
        private long activeCredits;
        private long inviteCredits;

        public long getActiveCredits() {
            return activeCredits;
        }

        public long getInviteCredits() {
            return inviteCredits;
        }

        public void setActiveCredits(long activeCredits) {
            this.activeCredits = activeCredits;
        }

        public void setInviteCredits(long inviteCredits) {
            this.inviteCredits = inviteCredits;
        }
    }

    public static class GameCharmBean {
        private long jieSuanWaterCredits;

        public long getJieSuanWaterCredits() {
            return jieSuanWaterCredits;
        }

        public void setJieSuanWaterCredits(long jieSuanWaterCredits) {
            this.jieSuanWaterCredits = jieSuanWaterCredits;
        }
    }

    /**
     * Four independent counters; nothing here keeps them in proportion or offers their total.
     */
    public static class ClubCharmBean {
        private long agentGiftCredits;
        private long agentGuardCredits;
        private long agentRankCredits;
        private long taskCredits;

        public long getAgentGiftCredits() {
            return agentGiftCredits;
        }

        public long getAgentGuardCredits() {
            return agentGuardCredits;
        }

        public long getAgentRankCredits() {
            return agentRankCredits;
        }

        public long getTaskCredits() {
            return taskCredits;
        }

        public void setAgentGiftCredits(long agentGiftCredits) {
            this.agentGiftCredits = agentGiftCredits;
        }

        public void setAgentGuardCredits(long agentGuardCredits) {
            this.agentGuardCredits = agentGuardCredits;
        }

        public void setAgentRankCredits(long agentRankCredits) {
            this.agentRankCredits = agentRankCredits;
        }

        public void setTaskCredits(long taskCredits) {
            this.taskCredits = taskCredits;
        }
    }

    /**
     * supportTaskCreditsDay is a plain long like the rest; nothing here resets it or ties it to a
     * date.
     */
    public static class ClubAnchorCharmBean {
        private long extraTaskCredits;
        private long supportTaskCreditsDay;

        public long getExtraTaskCredits() {
            return extraTaskCredits;
        }

        public long getSupportTaskCreditsDay() {
            return supportTaskCreditsDay;
        }

        public void setExtraTaskCredits(long extraTaskCredits) {
            this.extraTaskCredits = extraTaskCredits;
        }

        public void setSupportTaskCreditsDay(long supportTaskCreditsDay) {
            this.supportTaskCreditsDay = supportTaskCreditsDay;
        }
    }

    public static class OtherCharmBean {
        private long guardCredits;

        public long getGuardCredits() {
            return guardCredits;
        }

        public void setGuardCredits(long guardCredits) {
            this.guardCredits = guardCredits;
        }
    }

    /**
     * When totalling these four counters, add them as long: with int arithmetic, 2000000000 +
     * 2000000000 would wrap to -294967296, while long keeps 4000000000.
     */
    public static class GiftCharmBean {
        private long deluxeCredits;
        private long luckyCredits;
        private long luxuryCredits;
        private long megaLuckyCredits;

        public long getDeluxeCredits() {
            return deluxeCredits;
        }

        public long getLuckyCredits() {
            return luckyCredits;
        }

        public long getLuxuryCredits() {
            return luxuryCredits;
        }

        public long getMegaLuckyCredits() {
            return megaLuckyCredits;
        }

        public void setDeluxeCredits(long deluxeCredits) {
            this.deluxeCredits = deluxeCredits;
        }

        public void setLuckyCredits(long luckyCredits) {
            this.luckyCredits = luckyCredits;
        }

        public void setLuxuryCredits(long luxuryCredits) {
            this.luxuryCredits = luxuryCredits;
        }

        public void setMegaLuckyCredits(long megaLuckyCredits) {
            this.megaLuckyCredits = megaLuckyCredits;
        }
    }
}
