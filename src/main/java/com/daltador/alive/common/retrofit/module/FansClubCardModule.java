package com.daltador.alive.common.retrofit.module;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class FansClubCardModule extends ErrorModule {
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

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String lampName;
        private boolean fan;
        private int level;
        private int progress;
        private int totalNum;
        private int levelType;

        public String getLampName() {
            return lampName;
        }

        public boolean isFan() {
            return fan;
        }

        public int getLevel() {
            return level;
        }

        public int getProgress() {
            return progress;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getLevelType() {
            return levelType;
        }
    }
}
