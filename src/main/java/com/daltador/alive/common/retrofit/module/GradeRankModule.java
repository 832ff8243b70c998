package com.daltador.alive.common.retrofit.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class GradeRankModule extends ErrorModule {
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

    public static class ListBean implements MultiItemEntity {
        /**
         * Rows from the server are list rows (view type 2); the adapters show type 1 as empty.
         */
        private int itemType = 2;

        @Override
        public int getItemType() {
            return itemType;
        }

        private String avatar;
        private String nickname;
        private IUserGrade grade;
        private int ranking;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public IUserGrade getGrade() {
            return grade;
        }

        public int getRanking() {
            return ranking;
        }
    }
}
