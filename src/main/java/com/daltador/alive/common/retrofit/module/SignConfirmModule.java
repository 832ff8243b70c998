/*
 * Holds a response made of a message, a return code and a list of reward entries, each giving a
 * day and a prop's id, type, count, image URL and unit. Getters and setters are the only logic,
 * and getMsg and getRet override the ErrorModule versions so shared error handling reads the
 * fields kept here.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class SignConfirmModule extends ErrorModule{

    private String msg;
    private int ret;
    /**
     * Stays null until setData is called, so callers get null rather than an empty list when
     * nothing was set.
     */
    private List<RewardInfoListListBean> data;

    public List<RewardInfoListListBean> getData() {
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

    public void setData(List<RewardInfoListListBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * This nested type is separate from SignModule.RewardInfoListListBean, so the two are not
     * interchangeable even though their fields match.
     */
    public static class RewardInfoListListBean {

        private int day;
        /**
         * propCount starts at 0 and propUrl and unit start as empty strings, so an entry whose
         * setters are never called reads as zero and "" rather than null.
         */
        private int propCount = 0;
        private int propId;
        private int propType;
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
