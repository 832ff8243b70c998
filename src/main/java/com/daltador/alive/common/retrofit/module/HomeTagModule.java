package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class HomeTagModule extends ErrorModule {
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
        private boolean is_sub;
        private int choice;
        private boolean is_multi;
        private int type;
        private boolean is_default;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public boolean isIs_sub() {
            return is_sub;
        }

        public int getChoice() {
            return choice;
        }

        public boolean isIs_multi() {
            return is_multi;
        }

        public int getType() {
            return type;
        }

        public boolean isIs_default() {
            return is_default;
        }
    }
}
