/*
 * Holds a return code and message and an InfoBean with a list of per-session records plus two
 * summary values. As in the other BaseModule classes, the field named info is reached through
 * getInfoBean and setInfoBean. The summary values sum_credits and sum_valid_minute are set
 * independently of the records, so no code here checks that they match the list. Every value is
 * stored and returned unchanged.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class AnchorEarningsRecordModule implements BaseModule {
    /* 错误消息 */
    private String msg;

    /* 错误码 */
    private int ret;

    /**
     * Null until setInfoBean is called, so getRecords and the sums are unreachable before then.
     */
    private InfoBean info;

    public InfoBean getInfoBean() {
        return this.info;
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

    public void setInfoBean(InfoBean info) {
        this.info = info;
    }

    /* 设置错误信息 */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /* 设置返回码 */
    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Summary plus detail for a set of sessions. A caller that wants totals reads the two sum
     * fields; a caller that wants per-session data iterates records.
     */
    public static class InfoBean {
        /**
         * Null, not empty, when never set. setRecords keeps the given list reference, so outside
         * changes to that list appear here.
         */
        private List<ListBean> records;

        private long sum_credits;

        /**
         * An int of minutes, matching the unit of ListBean's minute and valid_minute fields.
         */
        private int sum_valid_minute;

        public List<ListBean> getRecords() {
            return records;
        }

        public long getSum_credits() {
            return sum_credits;
        }

        public int getSum_valid_minute() {
            return sum_valid_minute;
        }

        public void setRecords(List<ListBean> records) {
            this.records = records;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }

        public void setSum_valid_minute(int sum_valid_minute) {
            this.sum_valid_minute = sum_valid_minute;
        }

        /**
         * One session record. Its begin_dateline and end_dateline are Strings that are never
         * parsed, and minute is set directly rather than computed from those two times.
         */
        public static class ListBean {
            /*开播日期*/
            private String begin_dateline;

            /*开播结束日期*/
            private String end_dateline;

            /*累计收益*/
            private long credits;

            /*直播时长. 单位:分*/
            private int minute;

            /*有效直播时长*/
            private int valid_minute;

            /*累计礼物流水*/
            private long gift_water;

            /*累计收礼人数*/
            private int gift_person;

            /*新增粉丝数*/
            private int fans;

            /*金币流水*/
            private long gold;

            /*座驾流水*/
            private long deluxe_credits;

            /*用户观看人数*/
            private int person;

            /**
             * Plain int identifier with no uniqueness check. Two records may carry the same id.
             */
            private int id;

            /**
             * 运气礼物
             */
            private long lucky_credits;


            /**
             * 豪华座驾
             */
            private long luxury_credits;

            /**
             * A long credit amount like lucky_credits and luxury_credits. No method adds these
             * into credits.
             */
            private long guard_credits;

            public String getBegin_dateline() {
                return begin_dateline;
            }

            public long getCredits() {
                return credits;
            }

            public long getDeluxe_credits() {
                return deluxe_credits;
            }

            public String getEnd_dateline() {
                return end_dateline;
            }

            public int getFans() {
                return fans;
            }

            public int getGift_person() {
                return gift_person;
            }

            public long getGift_water() {
                return gift_water;
            }

            public long getGold() {
                return gold;
            }

            public long getGuard_credits() { return guard_credits; }

            public int getId() {
                return id;
            }

            public long getLucky_credits() {
                return lucky_credits;
            }

            public long getLuxury_credits() {
                return luxury_credits;
            }

            public int getMinute() {
                return minute;
            }

            public int getPerson() {
                return person;
            }

            public int getValid_minute() {
                return valid_minute;
            }

            public void setBegin_dateline(String begin_dateline) {
                this.begin_dateline = begin_dateline;
            }

            public void setCredits(long credits) {
                this.credits = credits;
            }

            /**
             * Takes an int that Java widens into the long field, so amounts set through this
             * method are limited to the int range, while getDeluxe_credits returns a long.
             */
            public void setDeluxe_credits(int deluxe_credits) {
                this.deluxe_credits = deluxe_credits;
            }

            public void setEnd_dateline(String end_dateline) {
                this.end_dateline = end_dateline;
            }

            public void setFans(int fans) {
                this.fans = fans;
            }

            public void setGift_person(int gift_person) {
                this.gift_person = gift_person;
            }

            public void setGift_water(long gift_water) {
                this.gift_water = gift_water;
            }

            public void setGold(long gold) {
                this.gold = gold;
            }

            public void setGuard_credits(long guard_credits) { this.guard_credits = guard_credits; }

            public void setId(int id) {
                this.id = id;
            }

            public void setLucky_credits(long lucky_credits) {
                this.lucky_credits = lucky_credits;
            }

            public void setLuxury_credits(long luxury_credits) {
                this.luxury_credits = luxury_credits;
            }

            /**
             * Minutes of the session, per the field's comment. Nothing checks that valid_minute is
             * at most this value.
             */
            public void setMinute(int minute) {
                this.minute = minute;
            }

            public void setPerson(int person) {
                this.person = person;
            }

            public void setValid_minute(int valid_minute) {
                this.valid_minute = valid_minute;
            }
        }
    }
}
