/*
 * Models a task-center sign-in response: a message, a return code and a DataBean holding a week
 * number, a continuous-day count, a sign flag, remaining days and two lists. The lists are a
 * per-day WeekListBean list and a ContinuousListBean list, and each entry in either list carries
 * TaskCenterRewardBean rewards. Data is reached only by walking getters from the module to
 * DataBean, then to either list, then to its rewards, and nothing is computed here.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class TaskCenterSignModule extends ErrorModule {

    private String msg;
    private int ret;
    /**
     * Null until setData is called; the lists inside DataBean are likewise null, not empty, until
     * set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String getMsg() {
        return this.msg;
    }

    @Override
    public int getRet() {
        return this.ret;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class DataBean {

        private int weekNum;
        private int signContinuousDay;
        /**
         * Read through isSign(), following the boolean isX getter pattern.
         */
        private boolean sign;
        private int remainingDays;
        private List<WeekListBean> weekList;
        private List<ContinuousListBean> continuousList;

        public List<ContinuousListBean> getContinuousList() {
            return continuousList;
        }

        public int getRemainingDays() {
            return remainingDays;
        }

        public int getSignContinuousDay() {
            return signContinuousDay;
        }

        public List<WeekListBean> getWeekList() {
            return weekList;
        }

        public int getWeekNum() {
            return weekNum;
        }

        public boolean isSign() {
            return sign;
        }

        public void setContinuousList(List<ContinuousListBean> continuousList) {
            this.continuousList = continuousList;
        }

        public void setRemainingDays(int remainingDays) {
            this.remainingDays = remainingDays;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }

        public void setSignContinuousDay(int signContinuousDay) {
            this.signContinuousDay = signContinuousDay;
        }

        public void setWeekList(List<WeekListBean> weekList) {
            this.weekList = weekList;
        }

        public void setWeekNum(int weekNum) {
            this.weekNum = weekNum;
        }
    }

    /**
     * Shares its simple name with SignModule.WeekListBean but is a different type, and its rewards
     * are TaskCenterRewardBean values.
     */
    public static class WeekListBean {

        private int day;
        private int signType;
        private List<TaskCenterRewardBean> rewards;
        /**
         * currentDay is the only field here with an explicit initializer, 0; day and signType also
         * read 0 when unset.
         */
        private int currentDay = 0;

        public int getCurrentDay() {
            return currentDay;
        }

        public int getDay() {
            return day;
        }

        public List<TaskCenterRewardBean> getRewards() {
            return rewards;
        }

        public int getSignType() {
            return signType;
        }

        public void setCurrentDay(int currentDay) {
            this.currentDay = currentDay;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setRewards(List<TaskCenterRewardBean> rewards) {
            this.rewards = rewards;
        }

        public void setSignType(int signType) {
            this.signType = signType;
        }
    }

    /**
     * Like WeekListBean but with its own signContinuousDay, so each entry carries a day count
     * separate from the signContinuousDay held in DataBean.
     */
    public static class ContinuousListBean {

        private int day;
        private int signContinuousDay;
        private int signType;
        /**
         * Null until setRewards is called, so callers iterating it need a null check first.
         */
        private List<TaskCenterRewardBean> rewards;

        public int getDay() {
            return day;
        }

        public List<TaskCenterRewardBean> getRewards() {
            return rewards;
        }

        public int getSignContinuousDay() {
            return signContinuousDay;
        }

        public int getSignType() {
            return signType;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setRewards(List<TaskCenterRewardBean> rewards) {
            this.rewards = rewards;
        }

        public void setSignContinuousDay(int signContinuousDay) {
            this.signContinuousDay = signContinuousDay;
        }

        public void setSignType(int signType) {
            this.signType = signType;
        }
    }
}
