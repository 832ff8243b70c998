/*
 * Holds a response code, message and a list of entries pairing a url with an integer showRed flag.
 * getList and setList use the field named data, so a field-based mapper such as Gson would fill it
 * from a key called data, not list.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class BannerListRedModule extends ErrorModule {
    private List<ListBean> data;
    private String msg;
    private int ret;

    public List<ListBean> getList() {
        return data;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setList(List<ListBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class ListBean {
        private int showRed;
        private String url;

        public int getShowRed() {
            return showRed;
        }

        public String getUrl() {
            return url;
        }

        public void setShowRed(int showRed) {
            this.showRed = showRed;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
