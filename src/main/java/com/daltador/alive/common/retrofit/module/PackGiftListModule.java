/*
 * Holds one gift-list response. The msg and ret values are returned through the getters that
 * override ErrorModule, and a list of ListBean entries holds one entry per gift. Every member is a
 * plain field with a getter and setter, so nothing is validated or derived, and values stay as the
 * deserializer or a caller set them. Fields that are never set keep Java defaults: 0 for ints,
 * false for booleans, and null for msg and list.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class PackGiftListModule extends ErrorModule {

    private String msg;

    private int ret;

    /**
     * Stays null, not an empty list, when nothing sets it. getList hands back this same reference,
     * so a null check has to come before iterating it.
     */
    private List<ListBean> list;

    /**
     * Through dynamic dispatch, any caller holding an ErrorModule reference gets this class's own
     * msg field from this override.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One gift entry. The numeric fields are plain ints with no range checks, so a missing value
     * reads as 0 and cannot be told apart from an explicit 0.
     */
    public static class ListBean {

        private int id;

        private int type;

        private int mode;


        /**
         * Underscored field names are kept as they stand. A deserializer that matches by field
         * name binds each one to the key with identical spelling, so renaming a field here would
         * leave it at its default.
         */
        private int tag_id;


        private int to_credits;


        private int from_gold;


        private String name;


        private String mark;


        private String path;


        private String image;


        private String icon;


        /**
         * Both countdown ints are stored as received. No unit or clock is applied to them, and
         * nothing in this class decrements them.
         */
        private int batch_countdown;


        private int combo_countdown;


        private int free_number;

        /**
         * The getters for these flags keep the field spelling behind the usual is prefix, giving
         * isIs_batch, isIs_combo and isIs_noble.
         */
        private boolean is_batch;

        private boolean is_combo;

        private boolean is_noble;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getMode() {
            return mode;
        }

        public int getTag_id() {
            return tag_id;
        }

        public int getTo_credits() {
            return to_credits;
        }

        public int getFrom_gold() {
            return from_gold;
        }

        public String getName() {
            return name;
        }

        public String getMark() {
            return mark;
        }

        public String getPath() {
            return path;
        }

        public String getImage() {
            return image;
        }

        public String getIcon() {
            return icon;
        }

        public int getBatch_countdown() {
            return batch_countdown;
        }

        public int getCombo_countdown() {
            return combo_countdown;
        }

        public int getFree_number() {
            return free_number;
        }

        public boolean isIs_batch() {
            return is_batch;
        }

        public boolean isIs_combo() {
            return is_combo;
        }

        public boolean isIs_noble() {
            return is_noble;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public void setTo_credits(int to_credits) {
            this.to_credits = to_credits;
        }

        public void setFrom_gold(int from_gold) {
            this.from_gold = from_gold;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setBatch_countdown(int batch_countdown) {
            this.batch_countdown = batch_countdown;
        }

        public void setCombo_countdown(int combo_countdown) {
            this.combo_countdown = combo_countdown;
        }

        public void setFree_number(int free_number) {
            this.free_number = free_number;
        }

        public void setIs_batch(boolean is_batch) {
            this.is_batch = is_batch;
        }

        public void setIs_combo(boolean is_combo) {
            this.is_combo = is_combo;
        }

        public void setIs_noble(boolean is_noble) {
            this.is_noble = is_noble;
        }
    }
}
