/*
 * Holds one gift entry as plain fields (ids, names, images, numeric settings, batch and combo
 * flags with their countdowns) plus a select flag, each read and written through a getter and
 * setter that do no checks and derive no values.
 */
package com.daltador.alive.common.retrofit.entities;

public class MomentGiftInfo{

    private int id;
    private String image;
    private String name;
    private int tag_id;
    /**
     * from_gold, mode, type and free_number are ints that read 0 when never set, so 0 cannot be
     * told apart from a missing value.
     */
    private int from_gold;
    private int mode;

    private int type;
    private int free_number;
    private String mark;
    /**
     * is_batch and is_combo keep the is_ prefix in their getters, so a JavaBeans introspector sees
     * properties named is_batch and is_combo.
     */
    private boolean is_batch;
    private boolean is_combo;
    /**
     * The countdowns are stored apart from is_combo and is_batch; nothing here ties them together,
     * so a nonzero countdown can sit beside a false flag.
     */
    private int combo_countdown;
    private int batch_countdown;

    private String icon;
    /**
     * select defaults to false and setSelect changes only this instance, so keeping a single
     * selected gift across a list is up to the code that holds the list.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public int getFrom_gold() {
        return from_gold;
    }

    public void setFrom_gold(int from_gold) {
        this.from_gold = from_gold;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFree_number() {
        return free_number;
    }

    public void setFree_number(int free_number) {
        this.free_number = free_number;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public boolean isIs_batch() {
        return is_batch;
    }

    public void setIs_batch(boolean is_batch) {
        this.is_batch = is_batch;
    }

    public boolean isIs_combo() {
        return is_combo;
    }

    public void setIs_combo(boolean is_combo) {
        this.is_combo = is_combo;
    }

    public int getCombo_countdown() {
        return combo_countdown;
    }

    public void setCombo_countdown(int combo_countdown) {
        this.combo_countdown = combo_countdown;
    }

    public int getBatch_countdown() {
        return batch_countdown;
    }

    public void setBatch_countdown(int batch_countdown) {
        this.batch_countdown = batch_countdown;
    }
}
