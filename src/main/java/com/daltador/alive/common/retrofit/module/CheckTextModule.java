/*
 * Carries a response code, message, source string and a boolean response read through isResponse.
 * A missing response reads as false, the same as an explicit false, and getMsg and getRet override
 * methods inherited through ErrorModule for shared error handling.
 */
package com.daltador.alive.common.retrofit.module;

public class CheckTextModule extends ErrorModule {

    private String msg;
    private boolean response;
    private int ret;
    private String source;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public String getSource() {
        return source;
    }

    public boolean isResponse() {
        return response;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
