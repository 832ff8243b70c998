/*
 * Mutable pair of a string icid and a boolean v, each exposed through one getter and one setter.
 */
package com.daltador.chat.entities;

public class IMCrsInfo {
    private String icid;
    private boolean v;

    public String getIcid() {
        return icid;
    }

    public boolean isV() {
        return v;
    }

    public void setIcid(String icid) {
        this.icid = icid;
    }

    public void setV(boolean v) {
        this.v = v;
    }
}
