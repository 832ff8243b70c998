/*
 * Holds a push message as an int pushType plus an optional PushExtBean jumpExtra, which carries an
 * activity title and a parameter string. All accessors are plain getters and setters with no
 * checks.
 */
package com.daltador.alive.common.retrofit.module;

public class PushValueModule {

    /**
     * Null until set, so a call such as getJumpExtra().getParam() needs a null check first.
     */
    private PushExtBean jumpExtra;

    /**
     * A primitive, so it reads 0 when never set.
     */
    private int pushType;

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public PushExtBean getJumpExtra() {
        return jumpExtra;
    }

    public void setJumpExtra(PushExtBean jumpExtra) {
        this.jumpExtra = jumpExtra;
    }

    public static class PushExtBean {

        private String activityTitle;
        private String param;

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }
    }

}
