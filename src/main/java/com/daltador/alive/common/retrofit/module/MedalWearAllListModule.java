/*
 * Holds medals grouped by type: data is an InfoBean whose list holds InfoListBean groups, each
 * with an int type and its own list of ListBean medals. A single medal is reached as
 * getData().getList().get(i).getList().get(j). ListBean keeps an isShow flag beside its progress,
 * target, level, text and image fields. The nested classes are inner rather than static, so
 * creating one directly needs an enclosing MedalWearAllListModule instance.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class MedalWearAllListModule extends ErrorModule {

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

    public class InfoBean {
        private List<InfoListBean> list;

        public List<InfoListBean> getList() {
            return list;
        }

        public void setList(List<InfoListBean> list) {
            this.list = list;
        }
    }

    public class ListBean {

        /**
         * An int here, while MedalWearListModule holds currentValue as a long.
         */
        private int currentValue;
        /**
         * Set to false when the constructor runs; setShow can store null, and getShow then returns
         * null.
         */
        private Boolean isShow = false;
        private int isUse;
        private int medalId;
        /**
         * An int, while MedalWearListModule holds taskTarget as a long.
         */
        private int taskTarget;
        private String des;
        private String name;
        private int medalLevel;
        /**
         * inactiveImage and image are kept as separate strings; choosing between them is left to
         * callers.
         */
        private String inactiveImage;
        private String image;

        public Boolean getShow() {
            return isShow;
        }

        public void setShow(Boolean show) {
            isShow = show;
        }

        public int getCurrentValue() {
            return currentValue;
        }

        public int getIsUse() {
            return isUse;
        }

        public int getMedalId() {
            return medalId;
        }

        public int getTaskTarget() {
            return taskTarget;
        }

        public String getDes() {
            return des;
        }

        public String getName() {
            return name;
        }

        public int getMedalLevel() {
            return medalLevel;
        }

        public String getInactiveImage() {
            return inactiveImage;
        }

        public String getImage() {
            return image;
        }

        public void setCurrentValue(int currentValue) {
            this.currentValue = currentValue;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public void setMedalId(int medalId) {
            this.medalId = medalId;
        }

        public void setTaskTarget(int taskTarget) {
            this.taskTarget = taskTarget;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMedalLevel(int medalLevel) {
            this.medalLevel = medalLevel;
        }

        public void setInactiveImage(String inactiveImage) {
            this.inactiveImage = inactiveImage;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * One group of medals; type is an int code that nothing here interprets or checks.
     */
    public class InfoListBean {

        private int type;
        private List<ListBean> list;

        public int getType() {
            return type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }
}
