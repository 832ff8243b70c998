package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class ClubRecommendModule extends ErrorModule {
    private int ret;
    private String msg;

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private int id;
        private String uid;
        private String avatar;
        private int sum_user;
        private List<String> member_avatars;
        private boolean is_follow;
        private String notice;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSum_user() {
            return sum_user;
        }

        public List<String> getMember_avatars() {
            return member_avatars;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public String getNotice() {
            return notice;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }
    }
}
