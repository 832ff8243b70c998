/*
 * Holds a red-point response: a message, a return code, an overall redPoint flag and a list of
 * DataBean entries, each pairing an int type with its own flag. Both flags default to false, so a
 * response whose setters are never called reads as having no red point. getMsg and getRet override
 * ErrorModule.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class TaskCenterRedPointModule extends ErrorModule{

    private String msg;
    private int ret;
    private boolean redPoint = false;
    /**
     * Null until setData is called, so callers need a null check before walking the per-type
     * entries.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String getMsg() {
        return this.msg;
    }

    public boolean getRedPoint() {
        return redPoint;
    }

    @Override
    public int getRet() {
        return this.ret;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class DataBean {

        private int type;
        /**
         * The field is named isRedRot, and its accessors are isRedRot() and setRedRot(), so the
         * setter name drops the is prefix.
         */
        private boolean isRedRot = false;

        public int getType() {
            return type;
        }

        public boolean isRedRot() {
            return isRedRot;
        }

        public void setRedRot(boolean redRot) {
            isRedRot = redRot;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
