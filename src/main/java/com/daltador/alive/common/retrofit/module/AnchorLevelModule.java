/*
 * Holds a return code and message and an InfoBean with a change type and a level string. The
 * nested object is stored in a field named data but accessed through getInfoBean and setInfoBean.
 * No value is validated.
 */
package com.daltador.alive.common.retrofit.module;

public class AnchorLevelModule implements BaseModule {
    /* 错误消息 */
    private String msg;

    /* 错误码 */
    private int ret;

    /**
     * Field named data, reached only through getInfoBean and setInfoBean. It is null until the
     * setter runs.
     */
    private InfoBean data;

    public InfoBean getInfoBean() {
        return this.data;
    }

    /* 获取错误信息 */
    @Override
    public String getMsg() {
        return this.msg;
    }

    /* 获取返回码值 */
    @Override
    public int getRet() {
        return this.ret;
    }

    public void setInfoBean(InfoBean data) {
        this.data = data;
    }

    /* 设置错误信息 */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /* 设置返回码 */
    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class InfoBean {
        /*等级变更类型*/
        private int changeType;

        /*等级*/
        private String level;

        /**
         * Returns the raw int. This class defines no constants for its values, so its meaning lies
         * with the code that sets and reads it.
         */
        public int getChangeType() {
            return changeType;
        }

        public String getLevel() {
            return level;
        }

        public void setChangeType(int changeType) {
            this.changeType = changeType;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
