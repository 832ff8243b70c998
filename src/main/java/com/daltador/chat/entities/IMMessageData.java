/*
 * Plain mutable record for one message entry. Each field has a matching getter and setter,
 * including the underscore forms getTo_uid and getMsg_number, and nothing is checked or derived.
 * IMChatRooms keeps a list of these. No constructor sets a value, so an instance starts with null
 * strings and zero ints. Each field then changes only through its own setter, one assignment each.
 */
package com.daltador.chat.entities;

public class IMMessageData {
    /**
     * Never assigned anywhere but setTime, so it stays null until that setter runs; the same holds
     * for every field here.
     */
    private String time;
    private String data;
    private int am;
    private int tp2;
    private int tp3;
    private int tid;
    /**
     * tp, tp2 and tp3 hold ints while tp4 holds a String, so values cannot be moved between them
     * without conversion.
     */
    private int  tp;
    private String guid;
    private String  tp4;
    private String  uid;
    private int  id;
    private String  to_uid;
    private int  msg_number;
    private String  icid;
    private String  msg;
    private int role;

    public int getAm() {
        return am;
    }

    public String getData() {
        return data;
    }

    public String getGuid() {
        return guid;
    }

    public String getIcid() {
        return icid;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsg_number() {
        return msg_number;
    }

    public int getRole() {
        return role;
    }

    public int getTid() {
        return tid;
    }

    public String getTime() {
        return time;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public int getTp() {
        return tp;
    }

    public int getTp2() {
        return tp2;
    }

    public int getTp3() {
        return tp3;
    }

    public String getTp4() {
        return tp4;
    }

    public String getUid() {
        return uid;
    }

    public void setAm(int am) {
        this.am = am;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setIcid(String icid) {
        this.icid = icid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_number(int msg_number) {
        this.msg_number = msg_number;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }

    public void setTp2(int tp2) {
        this.tp2 = tp2;
    }

    public void setTp3(int tp3) {
        this.tp3 = tp3;
    }

    public void setTp4(String tp4) {
        this.tp4 = tp4;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
