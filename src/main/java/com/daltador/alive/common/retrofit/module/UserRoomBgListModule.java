package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class UserRoomBgListModule extends ErrorModule {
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
        private boolean is_use;
        private String expire;
        private PartyBgBean party_bg;
        private String party_id;
        private String bg_id;

        public boolean isIs_use() {
            return is_use;
        }

        public String getExpire() {
            return expire;
        }

        public PartyBgBean getParty_bg() {
            return party_bg;
        }

        public String getParty_id() {
            return party_id;
        }

        public String getBg_id() {
            return bg_id;
        }

        public void setIs_use(boolean is_use) {
            this.is_use = is_use;
        }

        public static class PartyBgBean {
            private String webp;
            private String path;

            public String getWebp() {
                return webp;
            }

            public String getPath() {
                return path;
            }
        }
    }
}
