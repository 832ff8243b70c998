package com.daltador.alive.common.retrofit.module;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class ExchangeAddModule extends ErrorModule {
    private int ret;
    private String msg;

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    private SelfBean self;

    public SelfBean getSelf() {
        return self;
    }

    public static class SelfBean {
        private int credits;
        private int gold;

        public int getCredits() {
            return credits;
        }

        public int getGold() {
            return gold;
        }
    }
}
