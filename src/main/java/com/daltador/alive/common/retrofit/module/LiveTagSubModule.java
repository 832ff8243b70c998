/*
 * Holds one response: a message, a status code and a list of second-level live tag entries, each
 * entry a ListBean of plain fields. Values go in through the setters and come back unchanged
 * through the getters. No method checks, copies or derives a value, so any rule about what these
 * fields may contain has to be enforced by whoever fills them.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * 直播标签二级分类
 */
public class LiveTagSubModule extends ErrorModule {


    /**
     * Overrides the ErrorModule accessor to return the msg field declared in this class, so the
     * result is whatever setMsg stored here, or null if it was never set.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    /**
     * Returns this class's own ret field, which stays 0 until setRet stores a value.
     */
    @Override
    public int getRet() {
        return ret;
    }

    private String msg;
    private int ret;
    /**
     * Null until set. getList returns this same list object rather than a copy, so changes a
     * caller makes to it show up here.
     */
    private List<ListBean> list;


    public List<ListBean> getList() {
        return list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One tag entry. Each int defaults to 0, each String to null and each boolean to false, and
     * each setter stores its argument as given, with no range check.
     */
    public static class ListBean {

        private int id;
        private String name;
        private int line;
        private int sum_live;

        private int bar_row;
        /**
         * h_ratio and w_ratio are kept as two separate ints and no ratio is computed from them
         * here, so code that divides one by the other must handle a value of 0.
         */
        private int h_ratio;
        private int w_ratio;
        private String ico;
        private boolean is_bar;
        private boolean is_default;
        private boolean is_recommend;
        /**
         * is_select and is_local_select are independent flags: setting one never changes the
         * other.
         */
        private boolean is_select;
        private boolean is_local_select;
        private boolean is_lock;

        /**
         * Boolean accessors put an is prefix in front of the full field name, giving isIs_default.
         */
        public boolean isIs_default() {
            return is_default;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIs_bar() {
            return is_bar;
        }

        public void setIs_bar(boolean is_bar) {
            this.is_bar = is_bar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSum_live() {
            return sum_live;
        }

        public void setSum_live(int sum_live) {
            this.sum_live = sum_live;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public int getBar_row() {
            return bar_row;
        }

        public void setBar_row(int bar_row) {
            this.bar_row = bar_row;
        }

        public int getH_ratio() {
            return h_ratio;
        }

        public void setH_ratio(int h_ratio) {
            this.h_ratio = h_ratio;
        }

        public int getW_ratio() {
            return w_ratio;
        }

        public void setW_ratio(int w_ratio) {
            this.w_ratio = w_ratio;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }



        public boolean isIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(boolean is_recommend) {
            this.is_recommend = is_recommend;
        }

        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }

        public boolean isIs_local_select() {
            return is_local_select;
        }

        public void setIs_local_select(boolean is_local_select) {
            this.is_local_select = is_local_select;
        }

        public boolean isIs_lock() {
            return is_lock;
        }

        public void setIs_lock(boolean is_lock) {
            this.is_lock = is_lock;
        }
    }
}
