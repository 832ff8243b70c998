/*
 * Carries a response code, message and one nested status record for a box, with countdowns in
 * seconds, room counters, spin results and the details of a prop. The record is stored in a field
 * named data but reached through getSelf and setSelf, so a field-based mapper such as Gson would
 * fill it from a data key. getMsg and getRet override methods inherited through ErrorModule so
 * shared error handling reads this object's msg and ret.
 */
package com.daltador.alive.common.retrofit.module;

public class BoxStatusModule extends ErrorModule {

    private SelfBean data;
    private String msg;
    private int ret;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    /**
     * Returns null when no data object was set, so callers should check before reading the nested
     * record.
     */
    public SelfBean getSelf() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setSelf(SelfBean self) {
        this.data = self;
    }

    /**
     * Some fields are public and also have getters and setters; reading the field or calling the
     * getter gives the same value, and neither path checks ranges.
     */
    public static class SelfBean {
        private int boxState;
        /**
         * Second counts held as plain ints; nothing here ticks them down, so they keep the values
         * last set until replaced.
         */
        public int countdownSecond;
        /**
         * maxCountRoomDay and todayRoomCount are stored separately and never compared here, so a
         * caller must test one against the other itself, for example 3 of 5 leaving 2.
         */
        private int maxCountRoomDay;
        private int nextCountdownSecond;
        private int preCountdownSecond;
        public int propCount;
        public int propId;
        public String propImgUrl;
        public String propName;
        public int propType;
        public int spinStatus;
        public int spinSuccess;
        private int todayRoomCount;

        public int getBoxState() {
            return boxState;
        }

        public int getCountdownSecond() {
            return countdownSecond;
        }

        public int getMaxCountRoomDay() {
            return maxCountRoomDay;
        }

        public int getNextCountdownSecond() {
            return nextCountdownSecond;
        }

        public int getPreCountdownSecond() {
            return preCountdownSecond;
        }

        public int getPropCount() {
            return propCount;
        }

        public int getPropId() {
            return propId;
        }

        public String getPropImgUrl() {
            return propImgUrl;
        }

        public String getPropName() {
            return propName;
        }

        public int getPropType() {
            return propType;
        }

        public int getSpinStatus() {
            return spinStatus;
        }

        public int getSpinSuccess() {
            return spinSuccess;
        }

        public int getTodayRoomCount() {
            return todayRoomCount;
        }

        public void setBoxState(int boxState) {
            this.boxState = boxState;
        }

        public void setCountdownSecond(int countdownSecond) {
            this.countdownSecond = countdownSecond;
        }

        public void setMaxCountRoomDay(int maxCountRoomDay) {
            this.maxCountRoomDay = maxCountRoomDay;
        }

        public void setNextCountdownSecond(int nextCountdownSecond) {
            this.nextCountdownSecond = nextCountdownSecond;
        }

        public void setPreCountdownSecond(int preCountdownSecond) {
            this.preCountdownSecond = preCountdownSecond;
        }

        public void setPropCount(int propCount) {
            this.propCount = propCount;
        }

        public void setPropId(int propId) {
            this.propId = propId;
        }

        public void setPropImgUrl(String propImgUrl) {
            this.propImgUrl = propImgUrl;
        }

        public void setPropName(String propName) {
            this.propName = propName;
        }

        public void setPropType(int propType) {
            this.propType = propType;
        }

        public void setSpinStatus(int spinStatus) {
            this.spinStatus = spinStatus;
        }

        public void setSpinSuccess(int spinSuccess) {
            this.spinSuccess = spinSuccess;
        }

        public void setTodayRoomCount(int todayRoomCount) {
            this.todayRoomCount = todayRoomCount;
        }
    }
}
