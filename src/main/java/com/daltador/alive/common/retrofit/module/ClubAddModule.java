/*
 * Carries a response code and message plus a data string, a family_apply_id and a family_name. All
 * fields are stored as given with no parsing, so data stays an opaque string and a missing
 * family_apply_id reads as 0. getMsg and getRet override methods inherited through ErrorModule so
 * shared error handling reads this object's msg and ret.
 */
package com.daltador.alive.common.retrofit.module;

public class ClubAddModule extends ErrorModule {

    private String data;
    private int family_apply_id;
    private String family_name;
    private String msg;
    private int ret;

    public String getData() {
        return data;
    }

    public int getFamily_apply_id() {
        return family_apply_id;
    }

    public String getFamily_name() {
        return family_name;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFamily_apply_id(int family_apply_id) {
        this.family_apply_id = family_apply_id;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
