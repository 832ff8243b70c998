/*
 * Carries one DiceGameInfo together with a status code and message, whose getters override those
 * declared on ErrorModule. info stays null until setInfo is called.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.DiceGameInfo;

public class DiceGameAddModule  extends ErrorModule{

    private DiceGameInfo info;
    private String msg;
    private int ret;

    public DiceGameInfo getInfo() {
        return info;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setInfo(DiceGameInfo info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
