/*
 * Describes one red-envelope packet. It holds id, path and image strings, an int number, a long
 * gold amount, the is_follow and is_overall flags, and a select flag. Each accessor reads or
 * writes its field directly, with no checks or derived values.
 */
package com.daltador.alive.common.retrofit.entities;

public class RedEnvelopesListInfo {
    private int id;
    private String path;
    private int number;
    /**
     * gold is a long while number is an int, so gold amounts beyond the int range are stored
     * intact.
     */
    private long gold;
    private String image;
    private boolean is_follow;

    /**
     * select belongs to this object alone. Setting it on one entry never clears it on any other
     * entry.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }


    private boolean is_overall;

    public boolean isIs_overall() {
        return is_overall;
    }

    public void setIs_overall(boolean is_overall) {
        this.is_overall = is_overall;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
