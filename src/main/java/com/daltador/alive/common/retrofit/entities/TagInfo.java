package com.daltador.alive.common.retrofit.entities;

/**
 * Data the server sends (Gson fills the fields by their names).
 */
public class TagInfo {
    private int id;
    private String name;
    private boolean is_select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
}
