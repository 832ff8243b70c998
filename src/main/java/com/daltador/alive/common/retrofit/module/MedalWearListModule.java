/*
 * Holds a medal list: data is an InfoBean with a flat list of ListBean and a showRed flag, and msg
 * and ret are read through the ErrorModule overrides. Unlike MedalWearAllListModule, the medals
 * are not grouped by type, and currentValue and taskTarget are longs. Each ListBean also has its
 * own isShowRed flag and a showLevel.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class MedalWearListModule extends ErrorModule{

    private InfoBean data;
    private String msg;
    private int ret;

    public InfoBean getData() {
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

    public void setData(InfoBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Inner class, so each instance keeps a reference to its enclosing module.
     */
    public class InfoBean {
        private List<ListBean> list;
        private int showRed;//是否展示红点

        /**
         * Returned as a raw int flag, not a boolean, so callers choose which values mean shown.
         */
        public int getShowRed() {
            return showRed;
        }

        public void setShowRed(int showRed) {
            this.showRed = showRed;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * Inner class like InfoBean; its list is what InfoBean.getList returns.
     */
    public class ListBean {

        /**
         * A long: for example 3000000000 fits here but would overflow the int currentValue of
         * MedalWearAllListModule.
         */
        private long currentValue;
        /**
         * Set to false when the constructor runs; getShow returns whatever setShow last stored,
         * null included.
         */
        private Boolean isShow = false;
        private int isUse;
        private int medalId;
        private String des;
        private int showLevel;
        private int isShowRed;//是否需要红点
        private String name;
        private String inactiveImage;
        private String image;
        private long taskTarget;//等级勋章要求的等级值
        private int medalLevel;

        public Boolean getShow() {
            return isShow;
        }

        public void setShow(Boolean show) {
            isShow = show;
        }

        public int getMedalId() {
            return medalId;
        }

        public void setMedalId(int medalId) {
            this.medalId = medalId;
        }

        public long getCurrentValue() {
            return currentValue;
        }

        public int getIsUse() {
            return isUse;
        }

        public String getDes() {
            return des;
        }

        public int getShowLevel() {
            return showLevel;
        }

        public int getIsShowRed() {
            return isShowRed;
        }

        public String getName() {
            return name;
        }

        public String getInactiveImage() {
            return inactiveImage;
        }

        public String getImage() {
            return image;
        }

        public long getTaskTarget() {
            return taskTarget;
        }

        public int getMedalLevel() {
            return medalLevel;
        }

        public void setCurrentValue(long currentValue) {
            this.currentValue = currentValue;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setShowLevel(int showLevel) {
            this.showLevel = showLevel;
        }

        public void setIsShowRed(int isShowRed) {
            this.isShowRed = isShowRed;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setInactiveImage(String inactiveImage) {
            this.inactiveImage = inactiveImage;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTaskTarget(long taskTarget) {
            this.taskTarget = taskTarget;
        }

        public void setMedalLevel(int medalLevel) {
            this.medalLevel = medalLevel;
        }
    }
}
