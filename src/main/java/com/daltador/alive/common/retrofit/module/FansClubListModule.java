package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class FansClubListModule extends ErrorModule {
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
        private List<listBean> list;

        public List<listBean> getList() {
            return list;
        }

        public static class ListBean {
        }
    }

    public static class listBean {
        private String avatar;
        private int anchorId;
        private String nickname;
        private int level;
        private int levelType;
        private String lampName;

        public String getAvatar() {
            return avatar;
        }

        public int getAnchorId() {
            return anchorId;
        }

        public String getNickname() {
            return nickname;
        }

        public int getLevel() {
            return level;
        }

        public int getLevelType() {
            return levelType;
        }

        public String getLampName() {
            return lampName;
        }
    }
}
