/*
 * Holds the detail response for one club: a status code and message overriding ErrorModule's
 * accessors, and an InfoBean with the club's figures. It also carries the requester's SelfBean
 * from UserSelfModule, four lists of ClubUserInfo and three flags. Each member is a plain field
 * with a getter and setter, so every list and nested object stays null and each flag false until
 * assigned. The counts inside InfoBean are stored apart from the lists, so nothing here keeps
 * sum_user equal to member_list's size or sum_fans equal to fans_list's size.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.ClubUserInfo;

import java.util.List;

/**
 * @Describe：家族的基本信息 实体
 */
public class ClubInfoModule extends ErrorModule {


    private String msg;
    private int ret;

    /**
     * Null until setInfo runs; all club-level numbers sit inside it, so reading any of them needs
     * a null check on this first.
     */
    private InfoBean info;

    /**
     * 我的信息，我的家族
     */
    private UserSelfModule.SelfBean self;

    /**
     * 家族成员
     */
    private List<ClubUserInfo> member_list;

    /**
     * 家族主播
     */
    private List<ClubUserInfo> live_list;

    /**
     * 家族粉丝
     */
    private List<ClubUserInfo> fans_list;

    /**
     * A fourth ClubUserInfo list beside the three above, filled only through setUser_list and null
     * otherwise.
     */
    private List<ClubUserInfo> user_list;

    /**
     * Three independent flags; nothing here stops more than one from being true at once, and each
     * is false when never set.
     */
    private boolean is_apply;
    private boolean is_follow;
    private boolean is_join;


    /**
     * Like the other list getters, returns the stored reference rather than a copy, so edits to
     * the returned list change this module.
     */
    public List<ClubUserInfo> getFans_list() {
        return fans_list;
    }

    public InfoBean getInfo() {
        return info;
    }

    public List<ClubUserInfo> getLive_list() {
        return live_list;
    }

    public List<ClubUserInfo> getMember_list() {
        return member_list;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    /**
     * Null until setSelf runs; the type belongs to UserSelfModule, so a change to that class
     * changes what this getter hands out.
     */
    public UserSelfModule.SelfBean getSelf() {
        return self;
    }

    public List<ClubUserInfo> getUser_list() {
        return user_list;
    }

    public boolean isIs_apply() {
        return is_apply;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public boolean isIs_join() {
        return is_join;
    }

    public void setFans_list(List<ClubUserInfo> fans_list) {
        this.fans_list = fans_list;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setIs_apply(boolean is_apply) {
        this.is_apply = is_apply;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_join(boolean is_join) {
        this.is_join = is_join;
    }

    public void setLive_list(List<ClubUserInfo> live_list) {
        this.live_list = live_list;
    }

    public void setMember_list(List<ClubUserInfo> member_list) {
        this.member_list = member_list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setSelf(UserSelfModule.SelfBean self) {
        this.self = self;
    }

    public void setUser_list(List<ClubUserInfo> user_list) {
        this.user_list = user_list;
    }

    /**
     * The club's figures. Earnings are long, while counts and ids are int; level, ranking and
     * region are plain ints with no range check here.
     */
    public static class InfoBean {

        private ApplySumBean apply_sum;
        private String avatar;
        /**
         * day_earning, period_earning and total_earning are separate fields; no method derives one
         * from another, so they are only as consistent as whatever set them.
         */
        private long day_earning;
        /**
         * edit_avatar and edit_notice are stored apart from avatar and notice, and this class
         * never copies one pair into the other.
         */
        private String edit_avatar;
        private String edit_notice;
        private int id;
        private int idx;
        /**
         * Kept as text with no format check in this class.
         */
        private String invite_code;
        /**
         * is_earning and is_edit default to false when unset.
         */
        private boolean is_earning;
        private boolean is_edit;
        private int level;
        private String name;
        private String notice;
        private long period_earning;
        /**
         * 0 when unset, so a ranking of zero cannot be told apart from a missing one.
         */
        private int ranking;
        private int region;
        /**
         * The sum_ counters are ints defaulting to 0 and are not computed from the lists of the
         * enclosing module.
         */
        private int sum_best_live;
        private int sum_best_user;
        private int sum_fans;
        private int sum_live;
        private int sum_user;
        private int team_id;
        private long total_earning;
        private int uid;


        public ApplySumBean getApply_sum() {
            return apply_sum;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getDay_earning() {
            return day_earning;
        }

        public String getEdit_avatar() {
            return edit_avatar;
        }

        public String getEdit_notice() {
            return edit_notice;
        }

        public int getId() {
            return id;
        }

        public int getIdx() {
            return idx;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getNotice() {
            return notice;
        }

        public long getPeriod_earning() {
            return period_earning;
        }

        public int getRanking() {
            return ranking;
        }

        public int getRegion() {
            return region;
        }

        public int getSum_best_live() {
            return sum_best_live;
        }

        public int getSum_best_user() {
            return sum_best_user;
        }

        public int getSum_fans() {
            return sum_fans;
        }

        public int getSum_live() {
            return sum_live;
        }

        public int getSum_user() {
            return sum_user;
        }

        public int getTeam_id() {
            return team_id;
        }

        public long getTotal_earning() {
            return total_earning;
        }

        public int getUid() {
            return uid;
        }

        public boolean isIs_earning() {
            return is_earning;
        }

        public boolean isIs_edit() {
            return is_edit;
        }

        public void setApply_sum(ApplySumBean apply_sum) {
            this.apply_sum = apply_sum;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDay_earning(long day_earning) {
            this.day_earning = day_earning;
        }

        public void setEdit_avatar(String edit_avatar) {
            this.edit_avatar = edit_avatar;
        }

        public void setEdit_notice(String edit_notice) {
            this.edit_notice = edit_notice;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public void setIs_earning(boolean is_earning) {
            this.is_earning = is_earning;
        }

        public void setIs_edit(boolean is_edit) {
            this.is_edit = is_edit;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setPeriod_earning(long period_earning) {
            this.period_earning = period_earning;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public void setRegion(int region) {
            this.region = region;
        }

        public void setSum_best_live(int sum_best_live) {
            this.sum_best_live = sum_best_live;
        }

        public void setSum_best_user(int sum_best_user) {
            this.sum_best_user = sum_best_user;
        }

        public void setSum_fans(int sum_fans) {
            this.sum_fans = sum_fans;
        }

        public void setSum_live(int sum_live) {
            this.sum_live = sum_live;
        }

        public void setSum_user(int sum_user) {
            this.sum_user = sum_user;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public void setTotal_earning(long total_earning) {
            this.total_earning = total_earning;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * Two ints, sum_exit and sum_into, each 0 by default; InfoBean holds at most one instance,
         * and it is null until setApply_sum runs.
         */
        public static class ApplySumBean {

            private int sum_exit;
            private int sum_into;

            public int getSum_exit() {
                return sum_exit;
            }

            public int getSum_into() {
                return sum_into;
            }

            public void setSum_exit(int sum_exit) {
                this.sum_exit = sum_exit;
            }

            public void setSum_into(int sum_into) {
                this.sum_into = sum_into;
            }
        }
    }
}
