package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class FansClubTaskModule extends ErrorModule {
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
        private List<ListBean> list;
        private int levelType;
        private int level;
        private int progress;
        private int totalNum;

        public List<ListBean> getList() {
            return list;
        }

        public int getLevelType() {
            return levelType;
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
    }

    public static class ListBean {
        private int targetType;
        private String taskName;
        private String taskContent;
        private int progress;
        private int targetValue;

        public int getTargetType() {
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
