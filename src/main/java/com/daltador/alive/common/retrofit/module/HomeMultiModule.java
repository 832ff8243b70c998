/*
 * Holds a home-feed response made of several sections (ListBean) plus a bar list, and flattens the
 * sections into one row list for a multi-type list view. format walks every section in order and
 * wraps each of its live entries in a LiveMultiList that copies the section's line and
 * width/height ratios, so each row carries its section's layout. LiveMultiList then maps line to a
 * view type through getItemType. ret and msg are exposed by overriding ErrorModule's getters, and
 * bar entries are handed out as IBarBind through IListCreateUtils.
 */
package com.daltador.alive.common.retrofit.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import java.util.ArrayList;
import java.util.List;

public class HomeMultiModule extends ErrorModule {
    /**
     * Stored as the concrete BarListBean list; callers only see it through getBar_list, typed as
     * IBarBind.
     */
    private List<BarListBean> bar_list;
    private List<ListBean> list;
    private String msg;
    private int ret;

    public List<LiveMultiList> format() {
        // This local shadows the field of the same name, so the loop below must read the field as
        // this.list.
        List<LiveMultiList> list = new ArrayList<>();
        for (HomeMultiModule.ListBean listBean : this.list) {
            for (LiveListData liveListData : listBean.getLive_list()) {
                LiveMultiList liveMultiList = new LiveMultiList();
                liveMultiList.setData(liveListData);
                // Layout values come from the section, not the entry, so every row of one section
                // shares the same line and ratios.
                liveMultiList.setLine(listBean.getLine());
                liveMultiList.setH_ratio(listBean.getH_ratio());
                liveMultiList.setW_ratio(listBean.getW_ratio());
                list.add(liveMultiList);
            }
        }
        return list;
    }

    /**
     * Hands the stored BarListBean list to IListCreateUtils.createList and returns its result
     * typed as IBarBind, so callers don't depend on this nested class.
     */
    public List<IBarBind> getBar_list() {
        return IListCreateUtils.createList(bar_list);
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Overrides ErrorModule's getter so code that only knows the response as an ErrorModule reads
     * this class's own msg field; getRet below works the same way for ret.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setBar_list(List<BarListBean> bar_list) {
        this.bar_list = bar_list;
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
     * One section of the feed; format reads only line, w_ratio, h_ratio and live_list, while the
     * other fields are just stored and returned.
     */
    public static class ListBean {
        private int id;
        private String name;
        private String template;
        private int line;
        private boolean is_show_name;
        private String numerical;
        private int w_ratio;
        private int h_ratio;
        private List<LiveListData> live_list;

        public int getH_ratio() {
            return h_ratio;
        }

        public int getId() {
            return id;
        }

        public int getLine() {
            return line;
        }

        public List<LiveListData> getLive_list() {
            return live_list;
        }

        public String getName() {
            return name;
        }

        public String getNumerical() {
            return numerical;
        }

        public String getTemplate() {
            return template;
        }

        public int getW_ratio() {
            return w_ratio;
        }

        public boolean isIs_show_name() {
            return is_show_name;
        }

        public void setH_ratio(int h_ratio) {
            this.h_ratio = h_ratio;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_show_name(boolean is_show_name) {
            this.is_show_name = is_show_name;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public void setLive_list(List<LiveListData> live_list) {
            this.live_list = live_list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumerical(String numerical) {
            this.numerical = numerical;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public void setW_ratio(int w_ratio) {
            this.w_ratio = w_ratio;
        }
    }

    /**
     * Bar entry exposed through IBarBind; name and show_level have getters but no setter in this
     * class, so nothing here assigns them.
     */
    public static class BarListBean implements IBarBind {
        private int id;
        private String name;
        private String image;
        private String parameters;
        private int showRed;
        private int show_level;

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getImage() {
            return image;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getParameters() {
            return parameters;
        }

        @Override
        public int getShowRed() {
            return showRed;
        }

        @Override
        public int getShow_level() {
            return show_level;
        }

        @Override
        public void setId(int id) {
            this.id = id;
        }

        @Override
        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public void setParameters(String parameters) {
            this.parameters = parameters;
        }

        @Override
        public void setShowRed(int showRed) {
            this.showRed = showRed;
        }
    }

    /**
     * One row of the flattened feed, implementing the multi-item contract of the
     * BaseRecyclerViewAdapterHelper library so a multi-type adapter can choose a layout per row.
     */
    public static class LiveMultiList implements MultiItemEntity {
        /**
         * View-type codes returned by getItemType; SINGLE is also the result for every line value
         * other than 2.
         */
        public static final int SINGLE = 1;
        public static final int GRID = 2;

        LiveListData data;
        int line;
        int w_ratio;
        int h_ratio;

        public LiveListData getData() {
            return data;
        }

        public int getH_ratio() {
            return h_ratio;
        }

        @Override
        public int getItemType() {
            return line == 2 ? GRID : SINGLE;
        }

        public int getLine() {
            return line;
        }

        public int getW_ratio() {
            return w_ratio;
        }

        public void setData(LiveListData data) {
            this.data = data;
        }

        public void setH_ratio(int h_ratio) {
            this.h_ratio = h_ratio;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public void setW_ratio(int w_ratio) {
            this.w_ratio = w_ratio;
        }
    }
}
