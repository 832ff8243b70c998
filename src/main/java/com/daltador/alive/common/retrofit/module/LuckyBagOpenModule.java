/*
 * Holds a response whose whole payload is a single Integer in data, with the same code, msg,
 * other, ret and success envelope as the other lucky-bag modules. getMsg and getRet satisfy
 * BaseModule.
 */
package com.daltador.alive.common.retrofit.module;

public class LuckyBagOpenModule implements BaseModule {

    private Integer code;
    private Integer data;
    private String msg;
    private Object other;
    private Integer ret;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    /**
     * Boxed, so this returns null when no data was set rather than 0.
     */
    public Integer getData() {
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
        return ret;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(Integer data) {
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
