package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class RoomBgListModule extends ErrorModule {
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

    private List<BgBean> list;

    public List<BgBean> getList() {
        return list;
    }

    public static class BgBean {
        private boolean is_use;
        private int id;
        private int gold;
        private boolean is_have;
        private int indate;
        private String name;
        private String webp;
        private String path;

        public boolean isIs_use() {
            return is_use;
        }

        public int getId() {
            return id;
        }

        public int getGold() {
            return gold;
        }

        public boolean isIs_have() {
            return is_have;
        }

        public int getIndate() {
            return indate;
        }

        public String getName() {
            return name;
        }

        public String getWebp() {
            return webp;
        }

        public String getPath() {
            return path;
        }

        public void setIs_have(boolean is_have) {
            this.is_have = is_have;
        }

        public void setIs_use(boolean is_use) {
            this.is_use = is_use;
        }
    }

    public static class ListBean {
    }
}
