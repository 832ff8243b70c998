package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.entities.UserGradeInfo;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class UserSearchModule extends ErrorModule {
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
        private int uid;
        private String avatar;
        private int gender;
        private String flag_circle;
        private String nickname;
        private boolean is_follow;
        private UserGradeInfo grade;
        private List<String> ico_list;
        private UserRoleBean user_role;
        private boolean beautiful;
        private String uidxUrl;
        private int uidx;
        private String flag;
        private int age;

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public IUserGrade getGrade() {
            return grade;
        }

        public List<String> getIco_list() {
            return ico_list;
        }

        public UserRoleBean getUser_role() {
            return user_role;
        }

        public boolean isBeautiful() {
            return beautiful;
        }

        public String getUidxUrl() {
            return uidxUrl;
        }

        public int getUidx() {
            return uidx;
        }

        public String getFlag() {
            return flag;
        }

        public int getAge() {
            return age;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public static class UidxUrlBean {
        }

        public static class UserRoleBean {
            private RoleBean role;

            public RoleBean getRole() {
                return role;
            }

            public static class RoleBean {
                private String ico;

                public String getIco() {
                    return ico;
                }
            }
        }
    }
}
