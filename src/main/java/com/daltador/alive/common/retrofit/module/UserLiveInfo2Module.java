package com.daltador.alive.common.retrofit.module;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class UserLiveInfo2Module extends ErrorModule {
    private LiveListDataBean liveListData;

    public LiveListDataBean getLiveListData() {
        return liveListData;
    }

    public static class LiveListDataBean {
        private boolean is_open;

        public boolean isIs_open() {
            return is_open;
        }
    }
}
