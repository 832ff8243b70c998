package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class RoomTagModule extends ErrorModule {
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
        private int id;
        private boolean is_default;
        private boolean is_family_tag;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public boolean isIs_family_tag() {
            return is_family_tag;
        }
    }
}
