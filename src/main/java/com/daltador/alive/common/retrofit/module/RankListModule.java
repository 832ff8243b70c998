package com.daltador.alive.common.retrofit.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class RankListModule extends ErrorModule {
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
    private InfoBean info;

    public List<ListBean> getList() {
        return list;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String avatar;
        private String nickname;
        private IUserGrade grade;
        private PrizeBean prize;
        private String noble_ico;
        private List<String> ico_list;
        private boolean is_exclusive_nickname;
        private long value;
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

        public PrizeBean getPrize() {
            return prize;
        }

        public String getNoble_ico() {
            return noble_ico;
        }

        public List<String> getIco_list() {
            return ico_list;
        }

        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public long getValue() {
            return value;
        }

        public int getRanking() {
            return ranking;
        }

        public static class PrizeBean {
            private boolean is_receive;

            public boolean isIs_receive() {
                return is_receive;
            }
        }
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

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        private String avatar;
        private long value;
        private String nickname;
        private IUserGrade grade;
        private List<String> ico_list;
        private boolean is_exclusive_nickname;
        private PrizeBean prize;
        private String noble_ico;
        private int ranking;
        private String uid;
        private boolean is_mysterious;

        public String getAvatar() {
            return avatar;
        }

        public long getValue() {
            return value;
        }

        public String getNickname() {
            return nickname;
        }

        public IUserGrade getGrade() {
            return grade;
        }

        public List<String> getIco_list() {
            return ico_list;
        }

        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public PrizeBean getPrize() {
            return prize;
        }

        public String getNoble_ico() {
            return noble_ico;
        }

        public int getRanking() {
            return ranking;
        }

        public String getUid() {
            return uid;
        }

        public boolean isIs_mysterious() {
            return is_mysterious;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public static class PrizeBean {
            private boolean is_receive;
            private PrizeBean prize;

            public boolean isIs_receive() {
                return is_receive;
            }

            public PrizeBean getPrize() {
                return prize;
            }
        }
    }
}
