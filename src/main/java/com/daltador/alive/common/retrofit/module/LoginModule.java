package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class LoginModule extends ErrorModule {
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

    private SelfBean self;
    private boolean isNew;
    private String token;

    public SelfBean getSelf() {
        return self;
    }

    public boolean isNew() {
        return isNew;
    }

    public String getToken() {
        return token;
    }

    public static class SelfBean {
        private int uid;
        private boolean official;
        private int status;
        private String token;
        private UserLogoutBean user_logout;
        private boolean is_new_user;
        private String netease_token;
        private String nationality;
        private String bday;
        private int gender;
        private List<UserImageListBean> user_image_list;
        private String avatar;
        private String nickname;
        private String lang_learning;
        private String lang_native;
        private String hobby;
        private String culture;

        public int getUid() {
            return uid;
        }

        public boolean isOfficial() {
            return official;
        }

        public int getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public UserLogoutBean getUser_logout() {
            return user_logout;
        }

        public boolean isIs_new_user() {
            return is_new_user;
        }

        public String getNetease_token() {
            return netease_token;
        }

        public String getNationality() {
            return nationality;
        }

        public String getBday() {
            return bday;
        }

        public int getGender() {
            return gender;
        }

        public List<UserImageListBean> getUser_image_list() {
            return user_image_list;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLang_learning() {
            return lang_learning;
        }

        public String getLang_native() {
            return lang_native;
        }

        public String getHobby() {
            return hobby;
        }

        public String getCulture() {
            return culture;
        }

        public static class UserImageListBean {
            private String image;

            public String getImage() {
                return image;
            }
        }

        public static class UserLogoutBean {
            private String dateline;
            private String expire;

            public String getDateline() {
                return dateline;
            }

            public String getExpire() {
                return expire;
            }
        }

        public static class UserRoleBean {
            private int role_id;

            public int getRole_id() {
                return role_id;
            }
        }
    }
}
