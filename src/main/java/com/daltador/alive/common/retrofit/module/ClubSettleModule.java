package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class ClubSettleModule extends ErrorModule {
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
        private UserBean user;
        private String earning;

        public int getUid() {
            return uid;
        }

        public UserBean getUser() {
            return user;
        }

        public String getEarning() {
            return earning;
        }

        public static class UserBean {
            private int gender;
            private int uid;
            private String nickname;
            private String avatar;
            private String family_dateline;
            private int age;
            private String flag_circle;

            public int getGender() {
                return gender;
            }

            public int getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getFamily_dateline() {
                return family_dateline;
            }

            public int getAge() {
                return age;
            }

            public String getFlag_circle() {
                return flag_circle;
            }
        }
    }
}
