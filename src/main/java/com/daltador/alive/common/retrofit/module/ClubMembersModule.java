package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class ClubMembersModule extends ErrorModule {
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

    private List<LiveListBean> live_list;
    private List<ListBean> list;

    public List<LiveListBean> getLive_list() {
        return live_list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int uid;
        private String avatar;
        private String play_flv;
        private String frame_webp;
        private String frame_image;
        private List<String> user_medal_list_new;
        private int gender;
        private int userRoleId;
        private String flag_circle;
        private String nickname;
        private boolean is_open;
        private int role_id;
        private String anchorLevel;
        private String family_credits;

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public String getFrame_webp() {
            return frame_webp;
        }

        public String getFrame_image() {
            return frame_image;
        }

        public List<String> getUser_medal_list_new() {
            return user_medal_list_new;
        }

        public int getGender() {
            return gender;
        }

        public int getUserRoleId() {
            return userRoleId;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isIs_open() {
            return is_open;
        }

        public int getRole_id() {
            return role_id;
        }

        public String getAnchorLevel() {
            return anchorLevel;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }

        public void setPlay_flv(String play_flv) {
            this.play_flv = play_flv;
        }

        public void setAnchorLevel(String anchorLevel) {
            this.anchorLevel = anchorLevel;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setFamily_credits(String family_credits) {
            this.family_credits = family_credits;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    public static class LiveListBean {
        private UserBean user;
        private String play_flv;
        private String anchorLevel;
        private int uid;

        public UserBean getUser() {
            return user;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public String getAnchorLevel() {
            return anchorLevel;
        }

        public int getUid() {
            return uid;
        }

        public static class UserBean {
            private int gender;
            private int uid;
            private String nickname;
            private String family_credits;
            private String avatar;

            public int getGender() {
                return gender;
            }

            public int getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getFamily_credits() {
                return family_credits;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
