package com.daltador.alive.common.retrofit.module;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class GameListModule extends ErrorModule {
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

    private List<ListDataBean> list;

    public List<ListDataBean> getList() {
        return list;
    }

    /** Orders the games by their type, keeping the server's order within a type. */
    public void sortList() {
        if (list != null) Collections.sort(list, Comparator.comparingInt(ListDataBean::getType));
    }

    public static class ListDataBean {
        private String id;
        private String url;
        private String icon;
        private String name;
        private String whRate;
        private int type;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getWhRate() {
            return whRate;
        }

        public int getType() {
            return type;
        }
    }
}
