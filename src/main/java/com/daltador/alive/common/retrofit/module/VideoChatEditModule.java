package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.VideoChatInfo;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class VideoChatEditModule extends LiveMicSettingModule {
    private VideoChatInfo live_multi;
    private int ret;

    public VideoChatInfo getLive_multi() {
        return live_multi;
    }

    public int getRet() {
        return ret;
    }
}
