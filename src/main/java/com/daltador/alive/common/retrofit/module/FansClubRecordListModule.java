package com.daltador.alive.common.retrofit.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class FansClubRecordListModule extends ErrorModule {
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

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<listBean> list;

        public List<listBean> getList() {
            return list;
        }

        public static class ListBean {
        }
    }

    public static class listBean implements MultiItemEntity {
        private long timestamp;
        private int type;
        private String avatar;
        private String content;
        private String date;
        private int itemType;

        public long getTimestamp() {
            return timestamp;
        }

        public int getType() {
            return type;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
