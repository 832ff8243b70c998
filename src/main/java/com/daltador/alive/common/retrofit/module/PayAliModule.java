/*
 * Holds a payment response: ret and msg for ErrorModule, plus a single response string. That
 * string is kept verbatim with no parsing or validation, and it is null when the reply carried
 * none.
 */
package com.daltador.alive.common.retrofit.module;

public class PayAliModule extends ErrorModule {

    private String msg;

    private String response;

    private int ret;

    @Override
    public String getMsg() {
        return msg;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
