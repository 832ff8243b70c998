package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class FansClubTaskModule extends ErrorModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String levelType;
        private String level;
        private int progress;
        private String totalNum;

        public List<ListBean> getList() {
            return list;
        }

        public String getLevelType() {
            return levelType;
        }

        public String getLevel() {
            return level;
        }

        public int getProgress() {
            return progress;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public static class ListBean {
        }
    }

    public static class ListBean {
        private String targetType;
        private String taskName;
        private String taskContent;
        private int progress;
        private int targetValue;

        public String getTargetType() {
            return targetType;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public int getProgress() {
            return progress;
        }

        public int getTargetValue() {
            return targetValue;
        }
    }
}
