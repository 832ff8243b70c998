package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class RankModule extends ErrorModule {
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

    public static class ListBean implements java.io.Serializable {
        private String name;
        private String id;
        private String uid;
        private String avatar;
        private long value;
        private List<SubListBean> sub_list;
        private String nickname;
        private String grade;
        private String ico_list;
        private boolean is_live_ico;
        private boolean is_exclusive_nickname;
        private PrizeBean prize;
        private boolean noble_ico;
        private boolean is_mysterious;
        private String describe;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getValue() {
            return value;
        }

        public List<SubListBean> getSub_list() {
            return sub_list;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGrade() {
            return grade;
        }

        public String getIco_list() {
            return ico_list;
        }

        public boolean isIs_live_ico() {
            return is_live_ico;
        }

        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public PrizeBean getPrize() {
            return prize;
        }

        public boolean getNoble_ico() {
            return noble_ico;
        }

        public boolean isIs_mysterious() {
            return is_mysterious;
        }

        public String getDescribe() {
            return describe;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public static class PrizeBean implements java.io.Serializable {
        }

        public static class SubListBean implements java.io.Serializable {
            private boolean is_select;
            private String name;
            private int id;
            private int unit_type;
            private int prize_type;
            private String url;
            private int type;

            public SubListBean() {
            }

            public SubListBean(int type, boolean is_select, String name) {
                this.type = type;
                this.is_select = is_select;
                this.name = name;
            }

            public int getPrize_type() {
                return prize_type;
            }

            public String getUrl() {
                return url;
            }

            public int getType() {
                return type;
            }

            public boolean isIs_select() {
                return is_select;
            }

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public int getUnit_type() {
                return unit_type;
            }

            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }
        }
    }
}
