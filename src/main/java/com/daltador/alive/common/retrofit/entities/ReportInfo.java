/*
 * Holds one report choice: an int type, a text and a description string, and a select flag.
 * setSelect changes the flag on this object only, and no other instance is affected.
 */
package com.daltador.alive.common.retrofit.entities;

public class ReportInfo {

    private int type;
    private String text;
    private String description;

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
