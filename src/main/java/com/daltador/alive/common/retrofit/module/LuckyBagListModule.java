package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class LuckyBagListModule extends ErrorModule {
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

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private LiveBean live;
        private LiveModule.LivePartyBean live_party;

        public int getType() {
            return type;
        }

        public LiveBean getLive() {
            return live;
        }

        public LiveModule.LivePartyBean getLive_party() {
            return live_party;
        }

        public static class LiveBean {
        }
    }
}
