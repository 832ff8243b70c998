/*
 * Pairs a title string with a value held as a long, so amounts beyond the int range fit.
 */
package com.daltador.alive.common.retrofit.entities;

public class UserEarningsValueInfo {
    private long value;
    private String title;

    public String getTitle() {
        return title;
    }

    public long getValue() {
        return value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
