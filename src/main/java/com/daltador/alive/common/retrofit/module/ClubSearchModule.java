package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class ClubSearchModule extends ErrorModule {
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

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String id;
        private String uid;
        private boolean is_follow;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }
    }
}
