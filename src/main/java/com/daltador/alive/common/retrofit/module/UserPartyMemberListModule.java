package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class UserPartyMemberListModule extends ErrorModule {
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

    private List<InfoBean> list;

    public List<InfoBean> getList() {
        return list;
    }

    public static class InfoBean {
        private int uid;
        private boolean is_manager;
        private String avatar;
        private String nickname;
        private int gender;
        private IUserGrade grade;

        public int getUid() {
            return uid;
        }

        public boolean isIs_manager() {
            return is_manager;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getGender() {
            return gender;
        }

        public IUserGrade getGrade() {
            return grade;
        }

        public void setIs_manager(boolean is_manager) {
            this.is_manager = is_manager;
        }
    }

    public static class ListBean {
    }
}
