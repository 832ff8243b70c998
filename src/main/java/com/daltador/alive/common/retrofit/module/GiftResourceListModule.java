package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class GiftResourceListModule extends ErrorModule {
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

    public static class ListDataBean {
        private long id;
        private long ticks;
        private String url;

        public long getId() {
            return id;
        }

        public long getTicks() {
            return ticks;
        }

        public String getUrl() {
            return url;
        }
    }
}
