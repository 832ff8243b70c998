package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class FansClubInfoModule extends ErrorModule {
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
        private String level;
        private String anchorAvatar;
        private String anchorName;
        private String totalFansCount;
        private String lampName;
        private List<ListBean> list;
        private String levelType;
        private int progress;
        private int totalNum;
        private String totalFansCountToday;
        private long intimacyTotalToday;

        public String getLevel() {
            return level;
        }

        public String getAnchorAvatar() {
            return anchorAvatar;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public String getTotalFansCount() {
            return totalFansCount;
        }

        public String getLampName() {
            return lampName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getLevelType() {
            return levelType;
        }

        public int getProgress() {
            return progress;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getTotalFansCountToday() {
            return totalFansCountToday;
        }

        public long getIntimacyTotalToday() {
            return intimacyTotalToday;
        }

        public static class ListBean {
        }
    }
}
