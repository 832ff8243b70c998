/*
 * Models a sign-in response: a message, a return code and a DataBean carrying an overall status
 * plus a list of per-day WeekListBean entries, each of which can hold a list of
 * RewardInfoListListBean rewards. Data is reached only through getters, from module to DataBean to
 * day entries to rewards, and no member computes anything. getMsg and getRet override ErrorModule
 * so shared error handling reads the fields held here.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class SignModule extends ErrorModule {

    private String msg;
    private int ret;
    /**
     * Null until setData is called; every nested list below is likewise null rather than empty
     * until its setter runs.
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

    /**
     * This signInStatus is the overall value, kept apart from the per-day signInStatus held in
     * each WeekListBean.
     */
    public static class DataBean {

        private int signInStatus;
        private List<WeekListBean> signInDetailList;

        public List<WeekListBean> getSignInDetailList() {
            return signInDetailList;
        }

        public int getSignInStatus() {
            return signInStatus;
        }

        public void setSignInDetailList(List<WeekListBean> signInDetailList) {
            this.signInDetailList = signInDetailList;
        }

        public void setSignInStatus(int signInStatus) {
            this.signInStatus = signInStatus;
        }
    }

    public static class WeekListBean {

        private int day;
        private int signInStatus;
        private int showBoxFlag;
        /**
         * propFlag is given 0 explicitly; day, signInStatus and showBoxFlag also read 0 when
         * unset, because Java zeroes int fields.
         */
        private int propFlag = 0;

        public int getDay() {
            return day;
        }

        public int getPropFlag() {
            return propFlag;
        }

        public List<RewardInfoListListBean> getRewardInfoList() {
            return rewardInfoList;
        }

        public int getShowBoxFlag() {
            return showBoxFlag;
        }

        public int getSignInStatus() {
            return signInStatus;
        }

        /**
         * Declared after the getters, but it is an ordinary field and stays null until
         * setRewardInfoList is called.
         */
        private List<RewardInfoListListBean> rewardInfoList;

        public void setDay(int day) {
            this.day = day;
        }

        public void setPropFlag(int propFlag) {
            this.propFlag = propFlag;
        }

        public void setRewardInfoList(List<RewardInfoListListBean> rewardInfoList) {
            this.rewardInfoList = rewardInfoList;
        }

        public void setShowBoxFlag(int showBoxFlag) {
            this.showBoxFlag = showBoxFlag;
        }

        public void setSignInStatus(int signInStatus) {
            this.signInStatus = signInStatus;
        }
    }

    /**
     * Has the same fields and defaults as SignConfirmModule.RewardInfoListListBean but is a
     * distinct type, so code moving rewards between the two responses has to copy them field by
     * field.
     */
    public static class RewardInfoListListBean {

        private int day;
        private int propCount = 0;
        private int propId;
        private int propType;
        /**
         * propUrl and unit start as empty strings, so their getters return "" unless a setter
         * stores something else, null included.
         */
        private String propUrl = "";
        private String unit = "";

        public int getDay() {
            return day;
        }

        public int getPropCount() {
            return propCount;
        }

        public int getPropId() {
            return propId;
        }

        public int getPropType() {
            return propType;
        }

        public String getPropUrl() {
            return propUrl;
        }

        public String getUnit() {
            return unit;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setPropCount(int propCount) {
            this.propCount = propCount;
        }

        public void setPropId(int propId) {
            this.propId = propId;
        }

        public void setPropType(int propType) {
            this.propType = propType;
        }

        public void setPropUrl(String propUrl) {
            this.propUrl = propUrl;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
