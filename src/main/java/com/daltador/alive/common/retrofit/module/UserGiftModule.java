/*
 * Carries a list of gift records and a gift_count total, next to a status code and a message whose
 * getters override ErrorModule's. Each ListBean holds one gift event: gift identity and image,
 * sender and receiver ids and names, gold, exp, credits and related amounts, a time string and an
 * is_pack flag. All members are plain accessors, and no value is derived from another, so totals
 * and balances are only what was set.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserGiftModule extends ErrorModule {

    private String msg;
    private int ret;
    /**
     * The list is null until set, so callers check it before iterating.
     */
    private List<ListBean> list;
    /**
     * gift_count is held apart from list and is not computed from its size, so the two can differ;
     * for example, gift_count can be 120 while the list holds 20 records.
     */
    private long gift_count;//送出礼物礼物数

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public List<ListBean> getList() {
        return list;
    }

    public long getGift_count() {
        return gift_count;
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

    public void setGift_count(long gift_count) {
        this.gift_count = gift_count;
    }

    public static class ListBean {

        private int id;
        private int uid;
        private String avatar;
        private int gift_id;
        /**
         * gift_name, gift_type_name and gift_image are plain strings stored as given, separate
         * from the numeric gift_id and gift_type.
         */
        private String gift_name;
        private int gift_type;
        private String gift_type_name;
        private String gift_image;
        private String dateline;
        /**
         * gift_number is stored as given, and nothing here multiplies any amount by it, so any
         * total for a record must be computed by the caller.
         */
        private int gift_number;
        private int gift_from_gold;
        private int gift_from_sum_gold;
        private int gift_from_exp;
        /**
         * change_gold and after_gold are long while most other amounts are int. after_gold is not
         * derived from change_gold here, so the two are only as consistent as the values set.
         */
        private long change_gold;
        /**
         * change_credits is an int, unlike change_gold, so it can hold at most 2147483647.
         */
        private int change_credits;
        private long after_gold;
        private int gift_to_gold;
        private int gift_to_exp;
        private int gift_to_fukubukuro;
        private int gift_to_credits;
        private int gift_to_credits_water;
        /**
         * nickname, from_nickname and to_nickname are three independent fields, and none is filled
         * from another, so any of them can be null while the others are set.
         */
        private String nickname;
        private String from_nickname;
        private String to_nickname;
        private String flag_circle;
        /**
         * to_uid sits apart from uid with no check between them, so a record can carry the same id
         * in both.
         */
        private int to_uid;
        private int uidx;
        /**
         * gift_active_water is an int with no link to the other amounts.
         */
        private int gift_active_water;
        private boolean is_pack;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public int getGift_type() {
            return gift_type;
        }

        public String getGift_type_name() {
            return gift_type_name;
        }

        public String getGift_image() {
            return gift_image;
        }

        public String getDateline() {
            return dateline;
        }

        public int getGift_number() {
            return gift_number;
        }

        public int getGift_from_gold() {
            return gift_from_gold;
        }

        public int getGift_from_sum_gold() {
            return gift_from_sum_gold;
        }

        public int getGift_from_exp() {
            return gift_from_exp;
        }

        public long getChange_gold() {
            return change_gold;
        }

        public int getChange_credits() {
            return change_credits;
        }

        public long getAfter_gold() {
            return after_gold;
        }

        public int getGift_to_gold() {
            return gift_to_gold;
        }

        public int getGift_to_exp() {
            return gift_to_exp;
        }

        public int getGift_to_fukubukuro() {
            return gift_to_fukubukuro;
        }

        public int getGift_to_credits() {
            return gift_to_credits;
        }

        public int getGift_to_credits_water() {
            return gift_to_credits_water;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFrom_nickname() {
            return from_nickname;
        }

        public String getTo_nickname() {
            return to_nickname;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public int getUidx() {
            return uidx;
        }

        public int getGift_active_water() {
            return gift_active_water;
        }

        /**
         * Read through isIs_pack, which keeps the field's is_ prefix in the accessor name.
         */
        public boolean isIs_pack() {
            return is_pack;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public void setGift_type(int gift_type) {
            this.gift_type = gift_type;
        }

        public void setGift_type_name(String gift_type_name) {
            this.gift_type_name = gift_type_name;
        }

        public void setGift_image(String gift_image) {
            this.gift_image = gift_image;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setGift_number(int gift_number) {
            this.gift_number = gift_number;
        }

        public void setGift_from_gold(int gift_from_gold) {
            this.gift_from_gold = gift_from_gold;
        }

        public void setGift_from_sum_gold(int gift_from_sum_gold) {
            this.gift_from_sum_gold = gift_from_sum_gold;
        }

        public void setGift_from_exp(int gift_from_exp) {
            this.gift_from_exp = gift_from_exp;
        }

        public void setChange_gold(long change_gold) {
            this.change_gold = change_gold;
        }

        public void setChange_credits(int change_credits) {
            this.change_credits = change_credits;
        }

        public void setAfter_gold(long after_gold) {
            this.after_gold = after_gold;
        }

        public void setGift_to_gold(int gift_to_gold) {
            this.gift_to_gold = gift_to_gold;
        }

        public void setGift_to_exp(int gift_to_exp) {
            this.gift_to_exp = gift_to_exp;
        }

        public void setGift_to_fukubukuro(int gift_to_fukubukuro) {
            this.gift_to_fukubukuro = gift_to_fukubukuro;
        }

        public void setGift_to_credits(int gift_to_credits) {
            this.gift_to_credits = gift_to_credits;
        }

        public void setGift_to_credits_water(int gift_to_credits_water) {
            this.gift_to_credits_water = gift_to_credits_water;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setFrom_nickname(String from_nickname) {
            this.from_nickname = from_nickname;
        }

        public void setTo_nickname(String to_nickname) {
            this.to_nickname = to_nickname;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        public void setTo_uid(int to_uid) {
            this.to_uid = to_uid;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        /**
         * Like every setter here, this stores the value with no range check, so negative amounts
         * pass through unchanged.
         */
        public void setGift_active_water(int gift_active_water) {
            this.gift_active_water = gift_active_water;
        }

        public void setIs_pack(boolean is_pack) {
            this.is_pack = is_pack;
        }
    }
}
