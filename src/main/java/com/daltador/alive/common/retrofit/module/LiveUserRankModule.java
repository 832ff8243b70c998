package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class LiveUserRankModule extends ErrorModule {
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

    public static class ListBean implements java.io.Serializable {
        private String name;
        private int id;
        private List<ListBean> sub_list;
        private int mode;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public List<ListBean> getSub_list() {
            return sub_list;
        }

        public int getMode() {
            return mode;
        }
    }
}
