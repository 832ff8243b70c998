/*
 * Holds a response whose payload is a LuckyBagInfo object in data, wrapped in the code, msg,
 * other, ret and success envelope shared by the lucky-bag modules. getMsg and getRet satisfy
 * BaseModule.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;

public class LuckyBagSendModule implements BaseModule {

    private Integer code;
    private LuckyBagInfo data;
    private String msg;
    private Object other;
    private Integer ret;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    /**
     * Returns the LuckyBagInfo reference as stored, so edits to it are seen by anyone else holding
     * this module.
     */
    public LuckyBagInfo getData() {
        return data;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public Object getOther() {
        return other;
    }

    @Override
    public int getRet() {
        // A response without ret reads 0, as in the modules whose ret is an int.
        return ret == null ? 0 : ret;
    }

    /**
     * No default is applied here, so this returns null when success was never set.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(LuckyBagInfo data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public void setRet(Integer ret) {
        this.ret = ret;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
