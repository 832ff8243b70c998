/*
 * Carries a response code, message, a source string and a response list of strings, stored and
 * returned as the same list reference without copying. getMsg and getRet override methods
 * inherited through ErrorModule; response is null when absent, so callers should check before
 * iterating.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class CheckImageModule extends ErrorModule {

    private String msg;
    private List<String> response;
    private int ret;
    private String source;

    @Override
    public String getMsg() {
        return msg;
    }

    public List<String> getResponse() {
        return response;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public String getSource() {
        return source;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponse(List<String> response) {
        this.response = response;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
