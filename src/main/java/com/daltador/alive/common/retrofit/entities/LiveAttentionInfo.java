/*
 * Groups an apply entry, an image and an ico string, and a list of entries that each carry an id,
 * a uid and a countdown. All members are plain getters and setters with no checks, so apply and
 * list stay null until set.
 */
package com.daltador.alive.common.retrofit.entities;

import java.util.List;

public class LiveAttentionInfo {
    private ApplyBean apply;
    private String image;
    private String ico;
    /**
     * Stored and returned by reference; setList keeps the caller's list, so later changes to it
     * show here.
     */
    private List<ListBean> list;

    public ApplyBean getApply() {
        return apply;
    }

    public String getIco() {
        return ico;
    }

    public String getImage() {
        return image;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setApply(ApplyBean applyBean) {
        this.apply = applyBean;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setList(List<ListBean> listBeans) {
        this.list = listBeans;
    }

    /**
     * Carries only an id; apply holds at most one of these.
     */
    public static class ApplyBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class ListBean {
        private int id;
        private int uid;
        /**
         * A plain int with no unit or range enforced here; zero until set.
         */
        private int countdown;

        public int getCountdown() {
            return countdown;
        }

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
