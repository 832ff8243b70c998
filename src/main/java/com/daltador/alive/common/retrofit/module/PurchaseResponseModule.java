/*
 * Holds a purchase response: top-level success, code, ret, msg, other and a long endTime, plus a
 * Data object whose Config carries a fee, a product id, pay types and item configs. Unlike the
 * other response beans in this package, it does not extend ErrorModule, so it has no getMsg or
 * getRet override and cannot be passed where an ErrorModule is expected. Every method reads or
 * writes one field; nothing is derived or validated.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * success, code and ret are stored independently, and the class does not keep them consistent with
 * one another.
 */
public class PurchaseResponseModule {

    private boolean success;
    private int code;
    private String msg;
    private String other;
    private int ret;
    /**
     * A long, so values beyond the int range fit; the class gives it no unit.
     */
    private long endTime;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getOther() {
        return other;
    }

    public int getRet() {
        return ret;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class Data {

        /**
         * config is null until set. Reaching fee or productId goes through getData().getConfig(),
         * and either step may return null.
         */
        private Config config;
        private int buyState;
        private int countdown;

        public Config getConfig() {
            return config;
        }

        public int getBuyState() {
            return buyState;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setConfig(Config config) {
            this.config = config;
        }

        public void setBuyState(int buyState) {
            this.buyState = buyState;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }
    }

    public static class Config {

        /**
         * Stored as a double, so a fee such as 0.1 is held as the nearest binary value. Summing
         * can show rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double fee;
        private String h5Url;
        private List<ItemConfig> itemConfigList;
        private String productId;
        /**
         * Boxed Integers, so unboxing an element that is null throws NullPointerException.
         */
        private List<Integer> payTypeList;

        public double getFee() {
            return fee;
        }

        public String getH5Url() {
            return h5Url;
        }

        public List<ItemConfig> getItemConfigList() {
            return itemConfigList;
        }

        public List<Integer> getPayTypeList() {
            return payTypeList;
        }

        public String getProductId() {
            return productId;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public void setItemConfigList(List<ItemConfig> itemConfigList) {
            this.itemConfigList = itemConfigList;
        }

        public void setPayTypeList(List<Integer> payTypeList) {
            this.payTypeList = payTypeList;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }

    public static class ItemConfig {

        /**
         * propCount, propId and propType are ints that read 0 when unset; the class does not check
         * that propCount is positive.
         */
        private int propCount;
        private int propId;
        private String propName;
        private int propType;
        private String propUrl;
        private String unit;

        public int getPropCount() {
            return propCount;
        }

        public int getPropId() {
            return propId;
        }

        public String getPropName() {
            return propName;
        }

        public int getPropType() {
            return propType;
        }

        public String getPropUrl() {
            return propUrl;
        }

        public String getUnit() {
            return unit;
        }

        public void setPropCount(int propCount) {
            this.propCount = propCount;
        }

        public void setPropId(int propId) {
            this.propId = propId;
        }

        public void setPropName(String propName) {
            this.propName = propName;
        }

        public void setPropType(int propType) {
            this.propType = propType;
        }

        public void setPropUrl(String propUrl) {
            this.propUrl = propUrl;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
