/*
 * Describes one entry built from three ints passed to the constructor, plus a redPoint flag. The
 * flag starts false and changes only through setRedPoint. Unlike the other modules, this class
 * does not extend ErrorModule and carries no msg or ret.
 */
package com.daltador.alive.common.retrofit.module;

public class PersonalMainEnterModule {
    private int resId;
    private int nameId;
    /**
     * Stored only; nothing in this class orders entries by sort.
     */
    private int sort;
    private boolean redPoint;

    public PersonalMainEnterModule(int resId, int nameId, int sort) {
        this.resId = resId;
        this.nameId = nameId;
        this.sort = sort;
    }

    public int getNameId() {
        return nameId;
    }

    public int getResId() {
        return resId;
    }

    public int getSort() {
        return sort;
    }

    public boolean isRedPoint() {
        return redPoint;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
