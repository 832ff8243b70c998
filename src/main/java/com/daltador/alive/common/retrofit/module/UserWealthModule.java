/*
 * Holds a response of status code, message and one DataBean with gold and credits balances, each
 * stored exactly as set with no arithmetic.
 */
package com.daltador.alive.common.retrofit.module;

public class UserWealthModule extends ErrorModule {

    private int ret;
    private String msg;
    private DataBean data;

    public DataBean getData() {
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

        private long gold;
        private long credits;
        /**
         * Set on its own: nothing here derives it from credits, so the two can disagree. A float
         * holds integers exactly only up to 16,777,216.
         */
        private float creditsFloat;

        public long getCredits() {
            return credits;
        }

        public float getCreditsFloat() {
            return creditsFloat;
        }

        public long getGold() {
            return gold;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public void setCreditsFloat(float creditsFloat) {
            this.creditsFloat = creditsFloat;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }
    }
}
