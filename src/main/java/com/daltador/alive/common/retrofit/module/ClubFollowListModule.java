/*
 * Holds the list of clubs a user follows: a status code and message overriding ErrorModule's
 * accessors, and a list of ListBean club entries. Each entry carries a follow flag that starts
 * true, which setFollow can flip to false in place while the entry stays in the list.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * @Describe：用户已追的家族（关注家族列表） 实体
 */
public class ClubFollowListModule extends ErrorModule {


    private String msg;
    private int ret;
    /**
     * Null until setList runs; getList returns this same reference, so edits through it change
     * this object.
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

    /**
     * One club entry; id, idx and uid are separate ints and none is checked against another here.
     */
    public static class ListBean {

        private String avatar;
        private int id;
        private int idx;
        private int level;
        private String name;
        private String notice;
        private int status;
        /**
         * Counts are plain ints defaulting to 0 and are not derived from anything in this class.
         */
        private int sum_fans;
        private int sum_live;
        private int uid;

        /**
         * Starts true rather than Java's false default; it stays true until setFollow(false) runs
         * or something writes the field directly.
         */
        private boolean follow = true;



        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public int getIdx() {
            return idx;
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

        public int getStatus() {
            return status;
        }

        public int getSum_fans() {
            return sum_fans;
        }

        public int getSum_live() {
            return sum_live;
        }

        public int getUid() {
            return uid;
        }


        /**
         * Reports the follow flag as it stands, including the true default when no one has
         * assigned it.
         */
        public boolean isFollow() {
            return follow;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdx(int idx) {
            this.idx = idx;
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSum_fans(int sum_fans) {
            this.sum_fans = sum_fans;
        }

        public void setSum_live(int sum_live) {
            this.sum_live = sum_live;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

}
