/*
 * Carries a return code and message, a type number, and a list of date ranges, where each ListBean
 * holds a start and end dateline as strings. Like the other modules, it overrides the inherited
 * getMsg and getRet to return its own fields, and list stays null until it is set.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class LiveSettleDateModule extends ErrorModule{

    private int ret;
    private String msg;
    private int type;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public int getType() {
        return type;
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

    public void setType(int type) {
        this.type = type;
    }

    public static class ListBean {

        /**
         * Both ends are unparsed strings, so any date comparison or ordering needs parsing by the
         * caller.
         */
        private String dateline_from;
        private String dateline_to;

        public String getDateline_from() {
            return dateline_from;
        }

        public String getDateline_to() {
            return dateline_to;
        }

        public void setDateline_from(String dateline_from) {
            this.dateline_from = dateline_from;
        }

        public void setDateline_to(String dateline_to) {
            this.dateline_to = dateline_to;
        }
    }
}
