/*
 * Holds a return code and message, two top-level family values and an InfoBean with one member's
 * identity and credit amounts. Unlike the ErrorModule subclasses, this class implements BaseModule
 * directly, yet it still overrides getMsg and getRet. The field named info is reached only through
 * getInfoBean and setInfoBean. Inside InfoBean the credit amounts are longs and the ids are ints,
 * and none is derived from another.
 */
package com.daltador.alive.common.retrofit.module;

public class AgentIncomeModule implements BaseModule {
    /* 错误消息 */
    private String msg;

    /* 错误码 */
    private int ret;

    /* 家族身份 */
    private int familyStatus;

    /**
     * Set on its own. Nothing ties it to InfoBean's uid or family_id.
     */
    private int familyUId;

    /**
     * Null until setInfoBean is called, so every read of the nested amounts needs a null check
     * first.
     */
    private InfoBean info;

    public int getFamilyStatus() {
        return familyStatus;
    }

    public int getFamilyUId() {
        return familyUId;
    }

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

    public void setFamilyStatus(int familyStatus) {
        this.familyStatus = familyStatus;
    }

    public void setFamilyUId(int familyUId) {
        this.familyUId = familyUId;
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

    public static class InfoBean {
        /*家族成员用户昵称*/
        private String nickname;

        /*家族成员用户头像*/
        private String avatar;

        /*家族ID*/
        private int family_id;

        /*家族名*/
        private String family_name;

        /**
         * Free-form String; no set of allowed role names is checked here.
         */
        private String rolename;

        /*余额*/
        private long credits;

        /**
         * One of several independent credit totals. No method adds them up or compares them with
         * credits.
         */
        private long club_task_credits;

        /*礼物流水*/
        private long gift_credits;

        /*打赏佣金*/
        private long club_gift_credits;

        /*用户ID*/
        private int uid;

        /**
         * Accessed through getMement_gift_credits and setMement_gift_credits, whose spelling
         * differs from the field name, so search for those names when tracing where this value is
         * used.
         */
        private long moment_gift_credits;

        public String getAvatar() {
            return avatar;
        }

        public long getClub_gift_credits() {
            return club_gift_credits;
        }

        public long getClub_task_credits() {
            return club_task_credits;
        }

        public long getCredits() {
            return credits;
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

        /**
         * Returns moment_gift_credits unchanged. It is 0 until the matching setter runs.
         */
        public long getMement_gift_credits() {
            return moment_gift_credits;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRolename() {
            return rolename;
        }

        public int getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setClub_gift_credits(long club_gift_credits) {
            this.club_gift_credits = club_gift_credits;
        }

        public void setClub_task_credits(long club_task_credits) {
            this.club_task_credits = club_task_credits;
        }

        public void setCredits(long credits) {
            this.credits = credits;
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

        public void setMement_gift_credits(long moment_gift_credits) {
            this.moment_gift_credits = moment_gift_credits;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRolename(String rolename) {
            this.rolename = rolename;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
