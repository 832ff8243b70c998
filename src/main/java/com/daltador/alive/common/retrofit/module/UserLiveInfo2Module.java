package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.module_interface.LiveListData;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class UserLiveInfo2Module extends ErrorModule {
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

    private LiveListDataBean liveListData;

    public LiveListDataBean getLiveListData() {
        return liveListData;
    }

    public static class LiveListDataBean extends LiveListData {
    }
}
