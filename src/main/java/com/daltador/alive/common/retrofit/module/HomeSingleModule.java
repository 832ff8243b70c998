/*
 * Holds a home response made of one section (InfoBean) plus a bar list, and turns that section's
 * live entries into row objects. format wraps each LiveListData in a LiveSingleList that copies
 * the section's line and width/height ratios, so every row carries the same layout values. ret and
 * msg are served through overrides of ErrorModule's getters, and bar entries are exposed as
 * IBarBind via IListCreateUtils. Unlike the multi-section response, these rows carry no view type;
 * line is kept as a plain number.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import java.util.ArrayList;
import java.util.List;

public class HomeSingleModule extends ErrorModule {
    private int ret;
    private String msg;
    /**
     * The single section behind format; it must be set, with a non-null live_list, before format
     * is called.
     */
    private InfoBean info;
    private List<BarListBean> bar_list;

    public List<LiveSingleList> format() {
        List<LiveSingleList> liveSingleLists = new ArrayList<>();
        for (LiveListData liveListData : this.info.getLive_list()) {
            LiveSingleList liveSingleList = new LiveSingleList();
            liveSingleList.setData(liveListData);
            // Line and ratios come from info, not from the entry, which is why they are identical
            // across all returned rows.
            liveSingleList.setLine(this.info.getLine());
            liveSingleList.setH_ratio(this.info.getH_ratio());
            liveSingleList.setW_ratio(this.info.getW_ratio());
            liveSingleLists.add(liveSingleList);
        }
        return liveSingleLists;
    }

    /**
     * Passes the stored BarListBean list to IListCreateUtils.createList and returns its result
     * typed as IBarBind.
     */
    public List<IBarBind> getBar_list() {
        return IListCreateUtils.createList(bar_list);
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Overrides ErrorModule's getter so callers handling the generic error type get this
     * response's msg; getRet does the same for ret.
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

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Same field set as the section type of the multi-section response but a separate class;
     * format uses only line, w_ratio, h_ratio and live_list.
     */
    public static class InfoBean {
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
     * Bar entry behind getBar_list; name and show_level are readable through IBarBind, but no
     * setter here assigns them.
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
     * Plain row holder: unlike the multi-section row it does not implement MultiItemEntity, so it
     * reports no item type and line is left for callers to interpret.
     */
    public static class LiveSingleList {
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
