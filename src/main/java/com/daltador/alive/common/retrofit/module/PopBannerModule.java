/*
 * Holds a banner response: msg and ret for ErrorModule, and a list of ListBean items that getData
 * hands out as IBarBind through IListCreateUtils.createList. ListBean implements IBarBind over its
 * own name, image, parameters, show_level and showRed fields, but it does not store an id.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;

import java.util.List;

public class PopBannerModule extends ErrorModule {

    private String msg;

    private int ret;

    private List<ListBean> data;

    @Override public String getMsg() {
        return msg;
    }

    @Override public int getRet() {
        return ret;
    }

    /**
     * Passes the stored ListBean list to IListCreateUtils.createList and returns that result typed
     * as IBarBind. What happens when the list is null depends on that helper.
     */
    public List<IBarBind> getData() {
       return IListCreateUtils.createList(data);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setData(List<ListBean> data) {
        this.data = data;
    }

    public static class ListBean implements IBarBind{


        /**
         * name and show_level have no setters in this class, unlike image, parameters and showRed.
         */
        private String name;


        private String image;


        private String parameters;


        private int show_level;

        @Override
        public int getShowRed() {
            return showRed;
        }

        /**
         * 是否有红点
         */
        private int showRed;

        @Override
        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public void setParameters(String parameters) {
            this.parameters = parameters;
        }

        /**
         * Ignores its argument, so an id set here is lost and getId keeps returning 0.
         */
        @Override
        public void setId(int id) {

        }

        @Override public int getId() {
            return 0;
        }

        @Override public String getName() {
            return name;
        }

        @Override public String getImage() {
            return image;
        }

        @Override public String getParameters() {
            return parameters;
        }

        @Override public int getShow_level() {
            return show_level;
        }

        @Override
        public void setShowRed(int showRed) {
            this.showRed = showRed;
        }
    }
}
