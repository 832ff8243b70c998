/*
 * Plain mutable holder for a chat room record: scalar fields, a list of IMMessageData and a list
 * of strings, each with a getter and setter and no checks. Fields stay at Java defaults (0 or
 * null) until set.
 */
package com.daltador.chat.entities;

import java.util.ArrayList;
import java.util.List;

public class IMChatRooms {
    private String icid;
    private int lid;
    private int limn;

    private String lit;

    /**
     * setM stores the caller's list itself and getM hands back that same object, so a change made
     * through either reference shows in both.
     */
    private List<IMMessageData> m;
    private String rguid;
    private String u;
    /**
     * Declared as ArrayList rather than List, so setUs accepts only that concrete type.
     */
    private ArrayList<String> us;

    private int v;

    public String getIcid() {
        return icid;
    }

    public int getLid() {
        return lid;
    }

    public int getLimn() {
        return limn;
    }

    public String getLit() {
        return lit;
    }

    public List<IMMessageData> getM() {
        return m;
    }

    public String getRguid() {
        return rguid;
    }

    public String getU() {
        return u;
    }

    public ArrayList<String> getUs() {
        return us;
    }

    public int getV() {
        return v;
    }

    public void setIcid(String icid) {
        this.icid = icid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public void setLimn(int limn) {
        this.limn = limn;
    }

    public void setLit(String lit) {
        this.lit = lit;
    }

    public void setM(List<IMMessageData> m) {
        this.m = m;
    }

    public void setRguid(String rguid) {
        this.rguid = rguid;
    }

    public void setU(String u) {
        this.u = u;
    }

    public void setUs(ArrayList<String> us) {
        this.us = us;
    }

    public void setV(int v) {
        this.v = v;
    }
}
