/*
 * Carries a response code, message and a list of chat-background records, each linking a uid and a
 * live_uid to a background by chat_bg_id and optionally embedding it as a nested ChatBgBean.
 * Accessor names are camel-case while fields keep underscored names, so a field-based mapper such
 * as Gson would match keys like chat_bg and bg_url, not the accessor names. Nothing keeps
 * chat_bg_id equal to the nested id.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class BubbleFrameListModule extends ErrorModule {

    private String msg;
    private int ret;
    private List<ChatBgListBean> list;

    public List<ChatBgListBean> getList() {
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

    public void setList(List<ChatBgListBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class ChatBgListBean {
        private ChatBgBean chat_bg;
        private int chat_bg_id;
        /**
         * dateline and expire stay raw strings; any time comparison must parse them first.
         */
        private String dateline;
        private String expire;
        private int id;
        private boolean is_use;
        private int live_uid;
        private int uid;

        /**
         * May return null when the nested object is absent even though chat_bg_id holds a number,
         * so check it before reading the name or url.
         */
        public ChatBgBean getChatBg() {
            return chat_bg;
        }

        public int getChatBgId() {
            return chat_bg_id;
        }

        public String getDateline() {
            return dateline;
        }

        public String getExpire() {
            return expire;
        }

        public int getId() {
            return id;
        }

        public int getLiveUid() {
            return live_uid;
        }

        public int getUid() {
            return uid;
        }

        /**
         * Returns false when is_use was never set, the same as an explicit false.
         */
        public boolean isIs_use() {
            return is_use;
        }

        public void setChatBg(ChatBgBean chat_bg) {
            this.chat_bg = chat_bg;
        }

        public void setChatBgId(int chat_bg_id) {
            this.chat_bg_id = chat_bg_id;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_use(boolean is_use) {
            this.is_use = is_use;
        }

        public void setLiveUid(int live_uid) {
            this.live_uid = live_uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public static class ChatBgBean {
            private String bg_name;
            private String bg_url;
            private int id;

            public String getBgName() {
                return bg_name;
            }

            public int getId() {
                return id;
            }

            /**
             * getUrl and setUrl read and write the bg_url field; the name change is only in the
             * accessors.
             */
            public String getUrl() {
                return bg_url;
            }

            public void setBgName(String bg_name) {
                this.bg_name = bg_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUrl(String bg_url) {
                this.bg_url = bg_url;
            }
        }
    }
}
