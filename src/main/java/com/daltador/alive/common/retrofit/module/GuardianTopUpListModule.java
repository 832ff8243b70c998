package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.GuardianInfo;
import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class GuardianTopUpListModule extends ErrorModule {
    private int ret;
    private String msg;

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    private List<GuardianInfo> list;

    public List<GuardianInfo> getList() {
        return list;
    }

    public static class ListBean {
    }
}
