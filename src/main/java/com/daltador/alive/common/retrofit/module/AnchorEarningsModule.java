/*
 * Holds a return code and message, a live-verification flag and an InfoBean of earnings
 * statistics. Like AgentIncomeModule, it implements BaseModule directly and exposes the info field
 * through getInfoBean and setInfoBean. InfoBean holds about two dozen independent counters and
 * credit amounts. None is computed from the others, so a total such as total_sum_credits holds
 * only what was set and is never checked against the parts. Every field begins at Java's default
 * until its setter runs.
 */
package com.daltador.alive.common.retrofit.module;

public class AnchorEarningsModule implements BaseModule {
    /* 错误消息 */
    private String msg;

    /* 错误码 */
    private int ret;

    /**
     * Null until setInfoBean is called. Every statistic below is reached through this reference.
     */
    private InfoBean info;

    /**
     * A Boolean wrapper, not a primitive. It starts as false, but setLiveVerify(null) replaces it
     * with null, and then unboxing the result of getLiveVerify, as in if (m.getLiveVerify()),
     * throws NullPointerException.
     */
    private Boolean isLiveVerify = false;


    public InfoBean getInfoBean() {
        return this.info;
    }

    /**
     * Returns the stored wrapper as is. It is false by default, or null if null was set.
     */
    public Boolean getLiveVerify() {
        return isLiveVerify;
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

    /**
     * Accepts null, which overwrites the default false. Callers that unbox the value must guard
     * against this.
     */
    public void setLiveVerify(Boolean liveVerify) {
        isLiveVerify = liveVerify;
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
     * Earnings statistics for one user. Counts such as sum_live_times and efficient_live_times are
     * ints, while amounts such as credits and gift totals are longs. Nothing enforces a relation
     * between them. For example, efficient_live_times of 7 with sum_live_times of 5 is stored
     * without complaint.
     */
    public static class InfoBean {
        private String avatar;

        private String nickname;

        private long credits;

        private long total_sum_credits;

        /**
         * anchor_level is a String, not a number, so levels cannot be ordered by comparing this
         * field numerically without parsing.
         */
        private String anchor_level;

        private long add_fans;

        private int sum_live_times;

        private int efficient_live_times;

        private long live_views;

        private long sum_gift_water;

        private long sum_gift_count;

        private int uid;

        private long dynamic_credits;

        private long rich_point;

        private int family_id;

        private String family_name;

        /**
         * Here familyUId sits inside InfoBean, whereas AgentIncomeModule keeps a familyUId at the
         * top level. Code that moves between the two classes must read it from different places.
         */
        private int familyUId;

        private long gift_credits;

        private long lucky_credits;

        private long deluxe_credits;

        private long luxury_credits;

        private long guard_credits;

        private long award_task_credits;

        private long support_task_credits;

        private long task_credits;

        /**
         * Plain int count; no unit or range is checked.
         */
        private int valid_day;

        /**
         * Like the other credit fields, this is an independent long that is not added into any
         * total by this class.
         */
        private long additional_reward_credits;

        public long getAdd_fans() {
            return add_fans;
        }

        /**
         * One-line getter returning the stored long. It is 0 until setAdditional_reward_credits
         * runs.
         */
        public long getAdditional_reward_credits() { return additional_reward_credits; }

        public String getAnchor_level() {
            return anchor_level;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Returns award_task_credits unchanged. It is separate from task_credits and
         * support_task_credits, and no method combines the three.
         */
        public long getAward_task_credits() { return award_task_credits; }

        public long getCredits() {
            return credits;
        }

        public long getDeluxe_credits() {
            return deluxe_credits;
        }

        public long getDynamic_credits() {
            return dynamic_credits;
        }

        public int getEfficient_live_times() {
            return efficient_live_times;
        }

        public int getFamilyUId() {
            return familyUId;
        }

        public int getFamily_id() {
            return family_id;
        }

        public String getFamily_name() {
            return family_name;
        }

        public long getGift_credits() {
            return gift_credits;
        }

        public long getGuard_credits() {
            return guard_credits;
        }

        public long getLive_views() {
            return live_views;
        }

        public long getLucky_credits() {
            return lucky_credits;
        }

        public long getLuxury_credits() {
            return luxury_credits;
        }

        public String getNickname() {
            return nickname;
        }

        public long getRich_point() {
            return rich_point;
        }

        public long getSum_gift_count() {
            return sum_gift_count;
        }

        public long getSum_gift_water() {
            return sum_gift_water;
        }

        public int getSum_live_times() {
            return sum_live_times;
        }

        public long getSupport_task_credits() {
            return support_task_credits;
        }

        public long getTask_credits() {
            return task_credits;
        }

        public long getTotal_sum_credits() {
            return total_sum_credits;
        }

        public int getUid() {
            return uid;
        }

        public int getValid_day() {
            return valid_day;
        }

        public void setAdd_fans(long add_fans) {
            this.add_fans = add_fans;
        }

        public void setAdditional_reward_credits(long additional_reward_credits) {
            this.additional_reward_credits = additional_reward_credits;
        }

        public void setAnchor_level(String anchor_level) {
            this.anchor_level = anchor_level;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAward_task_credits(long award_task_credits) {
            this.award_task_credits = award_task_credits;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public void setDeluxe_credits(long deluxe_credits) {
            this.deluxe_credits = deluxe_credits;
        }

        public void setDynamic_credits(long dynamic_credits) {
            this.dynamic_credits = dynamic_credits;
        }

        public void setEfficient_live_times(int efficient_live_times) {
            this.efficient_live_times = efficient_live_times;
        }

        public void setFamilyUId(int familyUId) {
            this.familyUId = familyUId;
        }

        public void setFamily_id(int family_id) {
            this.family_id = family_id;
        }

        public void setFamily_name(String family_name) {
            this.family_name = family_name;
        }

        public void setGift_credits(long gift_credits) {
            this.gift_credits = gift_credits;
        }

        public void setGuard_credits(long guard_credits) {
            this.guard_credits = guard_credits;
        }

        public void setLive_views(long live_views) {
            this.live_views = live_views;
        }

        public void setLucky_credits(long lucky_credits) {
            this.lucky_credits = lucky_credits;
        }

        public void setLuxury_credits(long luxury_credits) {
            this.luxury_credits = luxury_credits;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRich_point(long rich_point) {
            this.rich_point = rich_point;
        }

        public void setSum_gift_count(long sum_gift_count) {
            this.sum_gift_count = sum_gift_count;
        }

        public void setSum_gift_water(long sum_gift_water) {
            this.sum_gift_water = sum_gift_water;
        }

        public void setSum_live_times(int sum_live_times) {
            this.sum_live_times = sum_live_times;
        }

        public void setSupport_task_credits(long support_task_credits) {
            this.support_task_credits = support_task_credits;
        }

        public void setTask_credits(long task_credits) {
            this.task_credits = task_credits;
        }

        public void setTotal_sum_credits(long total_sum_credits) {
            this.total_sum_credits = total_sum_credits;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setValid_day(int valid_day) {
            this.valid_day = valid_day;
        }
    }
}
