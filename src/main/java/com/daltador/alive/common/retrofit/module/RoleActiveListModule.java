/*
 * Holds a status code, a message and a list of ListBean entries, each exposed as an IBarBind.
 * getList passes the stored rows through IListCreateUtils.createList, so callers see them through
 * the IBarBind interface rather than as ListBean. Each ListBean keeps its image in logo and its
 * parameters in url.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;

import java.util.List;

public class RoleActiveListModule extends ErrorModule {

    private int ret;
    private String msg;
    private List<ListBean> list;

    public List<IBarBind> getList() {
        return IListCreateUtils.createList(list);
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class ListBean implements IBarBind {

        private int id;
        private String logo;
        private String name;
        private String url;
        private int show_level;
        private int showRed;

        @Override
        public int getId() {
            return id;
        }

        /**
         * Maps the interface's image onto logo; getLogo returns the same field.
         */
        @Override
        public String getImage() {
            return logo;
        }

        public String getLogo() {
            return logo;
        }

        @Override
        public String getName() {
            return name;
        }

        /**
         * Maps the interface's parameters onto url, the same value getUrl returns.
         */
        @Override
        public String getParameters() {
            return url;
        }

        @Override
        public int getShowRed() {
            return showRed;
        }

        @Override
        public int getShow_level() {
            return show_level;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public void setId(int id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void setShowRed(int showRed) {
            this.showRed = showRed;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Empty body: setImage leaves logo unchanged, so the image seen through getImage can only
         * be changed with setLogo.
         */
        @Override
        public void setImage(String img) {

        }

        /**
         * Also empty: to change what getParameters returns, call setUrl.
         */
        @Override
        public void setParameters(String str) {

        }
    }
}
