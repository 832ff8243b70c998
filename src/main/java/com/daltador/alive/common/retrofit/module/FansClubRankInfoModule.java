package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class FansClubRankInfoModule extends ErrorModule {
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

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String intimacyNum;
        private int level;
        private List<ListBean> list;
        private int levelType;
        private int rank;
        private String difference;

        public String getIntimacyNum() {
            return intimacyNum;
        }

        public int getLevel() {
            return level;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getLevelType() {
            return levelType;
        }

        public int getRank() {
            return rank;
        }

        public String getDifference() {
            return difference;
        }

        public static class ListBean {
        }
    }
}
