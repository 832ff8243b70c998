/*
 * Event value holding either a day count or a message. Each constructor sets one and leaves the
 * other at zero or null.
 */
package com.daltador.alive.common.retrofit;

public class FreezeEvent {
    private int day;
    private String msg;

    public FreezeEvent(int day) {
        this.day = day;
    }

    public FreezeEvent(String msg) {
        this.msg = msg;
    }

    public int getDay() {
        return day;
    }

    public String getMsg() {
        return msg;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
