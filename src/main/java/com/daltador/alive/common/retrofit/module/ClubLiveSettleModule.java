/*
 * Holds a list of settlement records: a status code and message overriding ErrorModule's
 * accessors, and a list of ListBean entries. Each entry holds a begin and end time as text with
 * counters and amounts for that span. Nothing here computes minute from the two times or totals
 * anything across entries.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class ClubLiveSettleModule extends ErrorModule {

    private String msg;
    private int ret;

    /**
     * Null until setList runs; getList returns this same reference.
     */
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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }


    public static class ListBean {

        /**
         * Both times stay as text; no parsing or ordering check between begin and end happens
         * here.
         */
        private String begin_dateline;
        /**
         * credits, fukubukuro, gold and water are long, while fans, minute and person are int.
         */
        private long credits;
        private String end_dateline;
        private int fans;
        private long fukubukuro;
        private long gold;
        private int minute;
        private int person;
        /**
         * Single-precision float, unlike the double rmb in ClubGetCoinListModule; amounts past
         * about seven significant digits lose precision, so 123456.78 is stored as 123456.78125.
         */
        private float rmb;

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public long getCredits() {
            return credits;
        }

        public String getEnd_dateline() {
            return end_dateline;
        }

        public int getFans() {
            return fans;
        }

        public long getFukubukuro() {
            return fukubukuro;
        }

        public long getGold() {
            return gold;
        }

        public int getMinute() {
            return minute;
        }

        public int getPerson() {
            return person;
        }

        public float getRmb() {
            return rmb;
        }

        /**
         * These getters come before their field declarations; Java lets a method read a field
         * declared later in the class, so the order has no effect.
         */
        public int getUid() {
            return uid;
        }

        public long getWater() {
            return water;
        }

        /**
         * Both default to 0 until their setters run.
         */
        private int uid;
        private long water;

        public void setBegin_dateline(String begin_dateline) {
            this.begin_dateline = begin_dateline;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public void setEnd_dateline(String end_dateline) {
            this.end_dateline = end_dateline;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public void setFukubukuro(long fukubukuro) {
            this.fukubukuro = fukubukuro;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public void setPerson(int person) {
            this.person = person;
        }

        public void setRmb(float rmb) {
            this.rmb = rmb;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setWater(long water) {
            this.water = water;
        }
    }
}
