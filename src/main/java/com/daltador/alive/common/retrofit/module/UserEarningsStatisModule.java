/*
 * Holds one user's earnings statistics as five StatisBean groups (earning, party, live, family and
 * other), next to a status code ret, a message msg and an is_outside flag, all read and written
 * through plain accessors with no checks. getRet and getMsg override BaseModule, so code that only
 * knows that type can still read the status and message. Each StatisBean is also a
 * MultiItemEntity, which lets a list of groups feed a multi-item list adapter. Its getItemType is
 * the one method here that computes a value instead of returning a field.
 */
package com.daltador.alive.common.retrofit.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.retrofit.entities.UserEarningsValueInfo;

import java.util.List;

public class UserEarningsStatisModule implements BaseModule{

    /**
     * Each group is a reference that stays null until set, so a group absent from the data must be
     * null-checked before its numbers are read. All five share the StatisBean shape even where
     * only some of its fields apply.
     */
    private StatisBean earning;
    private StatisBean party;
    private StatisBean live;
    private StatisBean family;
    private StatisBean other;
    /**
     * ret and msg are returned exactly as set; nothing here checks ret, so callers decide which
     * values count as success.
     */
    private int ret;
    private String msg;

    /**
     * This flag is independent of StatisBean.is_outside; setting one never changes the other, so
     * callers must pick which level they mean.
     */
    private boolean is_outside;

    public StatisBean getEarning() {
        return earning;
    }

    public StatisBean getParty() {
        return party;
    }

    public StatisBean getLive() {
        return live;
    }

    public StatisBean getFamily() {
        return family;
    }

    public StatisBean getOther() {
        return other;
    }

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public boolean isIs_outside() {
        return is_outside;
    }

    public void setEarning(StatisBean earning) {
        this.earning = earning;
    }

    public void setParty(StatisBean party) {
        this.party = party;
    }

    public void setLive(StatisBean live) {
        this.live = live;
    }

    public void setFamily(StatisBean family) {
        this.family = family;
    }

    public void setOther(StatisBean other) {
        this.other = other;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setIs_outside(boolean is_outside) {
        this.is_outside = is_outside;
    }

    /**
     * Flat holder for one group's figures, reused by all five groups. Any field left unset reads
     * as 0, false or null by Java defaults, so a zero can mean either a real zero or a value that
     * never arrived.
     */
    public static class StatisBean implements MultiItemEntity{

        private long contact;
        private long contact_water;
        private long settle_credits;
        /**
         * rmb is the only float, which keeps about seven significant digits: a stored 123456.78
         * reads back as 123456.78125, so display code should round before formatting.
         */
        private float rmb;
        private long party_credits;
        private long credits;
        private int minute;
        private long fukubukuro_credits;
        private long fukubukuro_credits_water;
        private long fukubukuro;
        /**
         * total_credits is stored as given, not computed from the other credit fields, so it can
         * disagree with their sum.
         */
        private long total_credits;
        private long family_credits;
        private String title;
        private String begin_dateline;
        private String end_dateline;
        /**
         * local_type feeds getItemType only: any positive value selects item type 1, and zero or a
         * negative value selects 0.
         */
        private int local_type;
        private List<UserEarningsValueInfo> local_value_list;      //可点击查详情的列表
        private boolean local_less;
        //直播
        private int person;     //送礼人数
        private int gift_person;    //收礼人数
        /**
         * This is a boxed Long, unlike the other counters, so it can be null, and unboxing a null
         * result into a long throws NullPointerException.
         */
        private Long active_water;
        //motp看播
        private long credits_water;
        /**
         * This earning is a long figure inside one group and is unrelated to the outer class's
         * earning group of the same name.
         */
        private long earning;
        private long gold;
        private boolean is_outside;
        private long water;
        /**
         * need_detail is read through getNeed_detail rather than an is-prefixed getter, unlike
         * local_less and is_outside.
         */
        private boolean need_detail;

        private long fukubukuro_water;//直供历史(现金)

        private long guard_credits_water;   //护航流水
        private long guard_credits; //护航会员（名誉）收益

        private long water_credits;
        private long water_credits_water;

        private long earning_1; //小于等于两个的星星的所有礼物
        private long earning_2; //大于等于3个星的所有礼物

        private int uid;
        //(motp看播)粉丝团
        private int fans;

        /**
         * The multi-item adapter calls this to pick a row layout, so only two layouts are
         * possible: local_type 3 returns 1, while local_type 0 or -2 returns 0.
         */
        @Override
        public int getItemType() {
            if (local_type > 0) return 1;
            return 0;
        }

        public long getContact() {
            return contact;
        }

        public long getContact_water() {
            return contact_water;
        }

        public long getSettle_credits() {
            return settle_credits;
        }

        public float getRmb() {
            return rmb;
        }

        public long getParty_credits() {
            return party_credits;
        }

        public long getCredits() {
            return credits;
        }

        public int getMinute() {
            return minute;
        }

        public long getFukubukuro_credits() {
            return fukubukuro_credits;
        }

        public long getFukubukuro_credits_water() {
            return fukubukuro_credits_water;
        }

        public long getFukubukuro() {
            return fukubukuro;
        }

        public long getTotal_credits() {
            return total_credits;
        }

        public long getFamily_credits() {
            return family_credits;
        }

        public String getTitle() {
            return title;
        }

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public String getEnd_dateline() {
            return end_dateline;
        }

        public int getLocal_type() {
            return local_type;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean; it is null when never set.
         */
        public List<UserEarningsValueInfo> getLocal_value_list() {
            return local_value_list;
        }

        public boolean isLocal_less() {
            return local_less;
        }

        public int getPerson() {
            return person;
        }

        public int getGift_person() {
            return gift_person;
        }

        public Long getActive_water() {
            return active_water;
        }

        public long getCredits_water() {
            return credits_water;
        }

        public long getEarning() {
            return earning;
        }

        public long getGold() {
            return gold;
        }

        public boolean isIs_outside() {
            return is_outside;
        }

        public long getWater() {
            return water;
        }

        public boolean getNeed_detail() {
            return need_detail;
        }

        public long getFukubukuro_water() {
            return fukubukuro_water;
        }

        public long getGuard_credits_water() {
            return guard_credits_water;
        }

        public long getGuard_credits() {
            return guard_credits;
        }

        public long getWater_credits() {
            return water_credits;
        }

        public long getWater_credits_water() {
            return water_credits_water;
        }

        /**
         * earning_1 and earning_2 are stored apart and never summed here, so any total must be
         * computed by the caller.
         */
        public long getEarning_1() {
            return earning_1;
        }

        public long getEarning_2() {
            return earning_2;
        }

        public int getUid() {
            return uid;
        }

        public int getFans() {
            return fans;
        }

        public void setContact(long contact) {
            this.contact = contact;
        }

        public void setContact_water(long contact_water) {
            this.contact_water = contact_water;
        }

        public void setSettle_credits(long settle_credits) {
            this.settle_credits = settle_credits;
        }

        public void setRmb(float rmb) {
            this.rmb = rmb;
        }

        public void setParty_credits(long party_credits) {
            this.party_credits = party_credits;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public void setFukubukuro_credits(long fukubukuro_credits) {
            this.fukubukuro_credits = fukubukuro_credits;
        }

        public void setFukubukuro_credits_water(long fukubukuro_credits_water) {
            this.fukubukuro_credits_water = fukubukuro_credits_water;
        }

        public void setFukubukuro(long fukubukuro) {
            this.fukubukuro = fukubukuro;
        }

        public void setTotal_credits(long total_credits) {
            this.total_credits = total_credits;
        }

        public void setFamily_credits(long family_credits) {
            this.family_credits = family_credits;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setBegin_dateline(String begin_dateline) {
            this.begin_dateline = begin_dateline;
        }

        public void setEnd_dateline(String end_dateline) {
            this.end_dateline = end_dateline;
        }

        public void setLocal_type(int local_type) {
            this.local_type = local_type;
        }

        /**
         * Stores the caller's list reference as given, so later changes to that list are seen
         * through getLocal_value_list.
         */
        public void setLocal_value_list(List<UserEarningsValueInfo> local_value_list) {
            this.local_value_list = local_value_list;
        }

        public void setLocal_less(boolean local_less) {
            this.local_less = local_less;
        }

        public void setPerson(int person) {
            this.person = person;
        }

        public void setGift_person(int gift_person) {
            this.gift_person = gift_person;
        }

        /**
         * Accepts null, which getActive_water then returns unchanged.
         */
        public void setActive_water(Long active_water) {
            this.active_water = active_water;
        }

        public void setCredits_water(long credits_water) {
            this.credits_water = credits_water;
        }

        public void setEarning(long earning) {
            this.earning = earning;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public void setIs_outside(boolean is_outside) {
            this.is_outside = is_outside;
        }

        public void setWater(long water) {
            this.water = water;
        }

        public void setNeed_detail(boolean need_detail) {
            this.need_detail = need_detail;
        }

        public void setFukubukuro_water(long fukubukuro_water) {
            this.fukubukuro_water = fukubukuro_water;
        }

        public void setGuard_credits_water(long guard_credits_water) {
            this.guard_credits_water = guard_credits_water;
        }

        public void setGuard_credits(long guard_credits) {
            this.guard_credits = guard_credits;
        }

        public void setWater_credits(long water_credits) {
            this.water_credits = water_credits;
        }

        public void setWater_credits_water(long water_credits_water) {
            this.water_credits_water = water_credits_water;
        }

        public void setEarning_1(long earning_1) {
            this.earning_1 = earning_1;
        }

        public void setEarning_2(long earning_2) {
            this.earning_2 = earning_2;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * Like every other setter here, this stores the value without range checks, so negative
         * counts pass through.
         */
        public void setFans(int fans) {
            this.fans = fans;
        }
    }
}
