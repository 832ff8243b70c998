/*
 * Models a response with a message and a return code that override the ErrorModule accessors, plus
 * a list of ListBean rows, each carrying a NobleBean. These nested types are separate from the
 * ones in UserNobleListModule. They have their own fields, including a stored into_id, and they
 * implement no interfaces. As a result they cannot be parceled and cannot be passed where INoble
 * is expected.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * 类描述：获取贵族的充值纪录<br>
 */
public class UserOrdersNobleListModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Null until set. The getter returns the same list instance the setter stored.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * One record. Unlike UserNobleListModule.ListBean, it is neither Parcelable nor Serializable,
     * so it cannot go into a Bundle or Intent as it stands.
     */
    public static class ListBean {

        private int id;
        private int uid;
        private int noble_id;
        private int indate;
        /**
         * An int here, while the gold fields in UserOrderModule and UserOtherRecordsModule are
         * long; values above Integer.MAX_VALUE cannot be held.
         */
        private int gold;
        private String dateline;
        /**
         * Null when absent, so check it before calling its getters.
         */
        private NobleBean noble;

        public String getDateline() {
            return dateline;
        }

        public int getGold() {
            return gold;
        }

        public int getId() {
            return id;
        }

        public int getIndate() {
            return indate;
        }

        public NobleBean getNoble() {
            return noble;
        }

        public int getNoble_id() {
            return noble_id;
        }

        public int getUid() {
            return uid;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIndate(int indate) {
            this.indate = indate;
        }

        public void setNoble(NobleBean noble) {
            this.noble = noble;
        }

        public void setNoble_id(int noble_id) {
            this.noble_id = noble_id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * A smaller noble record with plain getters and setters and no interface; it has no gold
         * danmu fields, no privilege_ids, no frame_id and no is_gift.
         */
        public static class NobleBean {

            private int id;
            private String name;
            private String ico;
            /**
             * A plain int with no range check; 0 when unset.
             */
            private int danmu;
            private int danmu_overall;
            private boolean is_chat_bg;
            private boolean is_mysterious;
            /**
             * Stored and returned as set, whereas UserNobleListModule's NobleBean always returns 0
             * from getInto_id.
             */
            private int into_id;

            public int getDanmu() {
                return danmu;
            }

            public int getDanmu_overall() {
                return danmu_overall;
            }

            public String getIco() {
                return ico;
            }

            public int getId() {
                return id;
            }

            public int getInto_id() {
                return into_id;
            }

            public String getName() {
                return name;
            }

            public boolean isIs_chat_bg() {
                return is_chat_bg;
            }

            public boolean isIs_mysterious() {
                return is_mysterious;
            }

            public void setDanmu(int danmu) {
                this.danmu = danmu;
            }

            public void setDanmu_overall(int danmu_overall) {
                this.danmu_overall = danmu_overall;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInto_id(int into_id) {
                this.into_id = into_id;
            }

            public void setIs_chat_bg(boolean is_chat_bg) {
                this.is_chat_bg = is_chat_bg;
            }

            public void setIs_mysterious(boolean is_mysterious) {
                this.is_mysterious = is_mysterious;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
