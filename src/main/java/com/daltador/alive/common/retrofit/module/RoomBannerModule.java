/*
 * Holds a status code, a message and banner rows, each implementing IBarBind. The rows are handed
 * out through IListCreateUtils.createList as a List<IBarBind>. A row keeps image, name, url,
 * show_level and showRed, and serves url as the interface's parameters.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;

import java.util.List;

public class RoomBannerModule extends ErrorModule{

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

    /**
     * Banner row; name and show_level are read but never assigned by its methods.
     */
    public static class ListBean implements IBarBind {

        private String image;
        private String name;
        private String url;
        private int show_level;
        private int showRed;

        /**
         * Rows have no id field, so this returns 0 for every banner and setId has no effect.
         */
        @Override
        public int getId() {
            return 0;
        }

        @Override
        public String getImage() {
            return image;
        }

        @Override
        public String getName() {
            return name;
        }

        /**
         * Parameters come from url, which only setUrl changes, since setParameters has an empty
         * body.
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

        }

        @Override
        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public void setParameters(String str) {

        }

        @Override
        public void setShowRed(int showRed) {
            this.showRed = showRed;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
