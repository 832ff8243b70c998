/*
 * Holds a return code, a message, an is_outside flag and one InfoBean of totals such as credits,
 * gold, fans, minutes, earnings and several water values. InfoBean mixes primitive fields, which
 * read as zero when unset, with boxed Long and Double fields, which read as null when unset.
 * rich_point is the exception, starting at 0.0. A caller that unboxes any Long getter into a long
 * must first check it for null, because unboxing null throws NullPointerException.
 */
package com.daltador.alive.common.retrofit.module;

/**
 * ret and msg are declared here and returned by the overriding getters below, so values set
 * through these setters are what getRet and getMsg report.
 */
public class LiveSettleLastModule extends ErrorModule{

    private int ret;
    private InfoBean info;
    private String msg;
    /**
     * Defaults to false when never set.
     */
    private boolean is_outside;

    /**
     * Returns null if no InfoBean was set, so callers must check it before reading any total.
     */
    public InfoBean getInfo() {
        return info;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public boolean isIs_outside() {
        return is_outside;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setIs_outside(boolean is_outside) {
        this.is_outside = is_outside;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class InfoBean {

        /**
         * Boxed Long, so it reads as null rather than 0 when absent, unlike the primitive credits
         * field below.
         */
        private Long contribute_credits;
        private String end_dateline;
        private long credits;
        /**
         * Stored as a double, so fractional amounts are kept, subject to binary floating-point
         * rounding; formatting for display is left to the caller.
         */
        private double rmb;
        private long gold;
        private int fans;
        private int member;
        /**
         * minute and mic_second are stored separately; nothing here converts one into the other.
         */
        private int minute;
        private long mic_second;
        private int person;
        private int gift_person;
        /**
         * credits_water, active_water, water and fukubukuro_water are all boxed Longs that start
         * as null, so each needs its own null check before arithmetic.
         */
        private Long credits_water;
        private Long active_water;
        private Long water;
        private Long fukubukuro_water;
        private int uid;
        private long total_credits;
        /**
         * earning_1, earning_2 and earning are stored independently; nothing here computes earning
         * from the other two.
         */
        private long earning_1;
        private long earning_2;
        private long earning;
        /**
         * Boxed like the water fields, so it reads as null when absent.
         */
        private Long fukubukuro;

        /**
         * Initialised to 0.0 so that getRich_point returns a non-null value unless setRich_point
         * is later passed null.
         */
        private Double rich_point = 0.0;

        public Long getActive_water() {
            return active_water;
        }

        public Long getContribute_credits() {
            return contribute_credits;
        }

        public long getCredits() {
            return credits;
        }

        public Long getCredits_water() {
            return credits_water;
        }

        public long getEarning() {
            return earning;
        }

        public long getEarning_1() {
            return earning_1;
        }

        public long getEarning_2() {
            return earning_2;
        }

        public String getEnd_dateline() {
            return end_dateline;
        }

        public int getFans() {
            return fans;
        }

        public Long getFukubukuro() {
            return fukubukuro;
        }

        public Long getFukubukuro_water() {
            return fukubukuro_water;
        }

        public int getGift_person() {
            return gift_person;
        }

        public long getGold() {
            return gold;
        }

        public int getMember() {
            return member;
        }

        public long getMic_second() {
            return mic_second;
        }

        public int getMinute() {
            return minute;
        }

        public int getPerson() {
            return person;
        }

        public Double getRich_point() {
            return rich_point;
        }

        public double getRmb() {
            return rmb;
        }

        public long getTotal_credits() {
            return total_credits;
        }

        public int getUid() {
            return uid;
        }

        public Long getWater() {
            return water;
        }

        public void setActive_water(Long active_water) {
            this.active_water = active_water;
        }

        public void setContribute_credits(Long contribute_credits) {
            this.contribute_credits = contribute_credits;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public void setCredits_water(Long credits_water) {
            this.credits_water = credits_water;
        }

        public void setEarning(long earning) {
            this.earning = earning;
        }

        public void setEarning_1(long earning_1) {
            this.earning_1 = earning_1;
        }

        public void setEarning_2(long earning_2) {
            this.earning_2 = earning_2;
        }

        public void setEnd_dateline(String end_dateline) {
            this.end_dateline = end_dateline;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public void setFukubukuro(Long fukubukuro) {
            this.fukubukuro = fukubukuro;
        }

        public void setFukubukuro_water(Long fukubukuro_water) {
            this.fukubukuro_water = fukubukuro_water;
        }

        public void setGift_person(int gift_person) {
            this.gift_person = gift_person;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public void setMember(int member) {
            this.member = member;
        }

        public void setMic_second(long mic_second) {
            this.mic_second = mic_second;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public void setPerson(int person) {
            this.person = person;
        }

        /**
         * Passing null here replaces the 0.0 default, and getRich_point then returns null.
         */
        public void setRich_point(Double rich_point) {
            this.rich_point = rich_point;
        }

        public void setRmb(double rmb) {
            this.rmb = rmb;
        }

        public void setTotal_credits(long total_credits) {
            this.total_credits = total_credits;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }


        public void setWater(Long water) {
            this.water = water;
        }
    }
}
