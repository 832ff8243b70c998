package com.daltador.alive.models;

/**
 * The level and desc setters drop their values, so those fields change only through direct writes
 * from this package.
 */
public class AuditBodyModel {
    String level;
    String desc;

    String msg;
    String htmlMsg;


    // Intentionally ignores the value; the field is filled elsewhere
    public void setLevel(String level) {
    }
    public String getDesc() {
        return desc;
    }

    // Intentionally ignores the value; the field is filled elsewhere
    public void setDesc(String desc) {
    }

    public String getLevel() {
        return level;
    }
    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getHtmlMsg() {
        return htmlMsg;
    }

    public void setHtmlMsg(String htmlMsg) {
        this.htmlMsg = htmlMsg;
    }
}
