package com.daltador.alive.common.retrofit.entities;

import java.util.List;

/**
 * A voice or video room's seats: the users on them and the number of open applications.
 */
public interface ITRTCRequireInfo {
    int getSum_apply();

    List<ITRTCRequireUserInfo> getUserList();

    void setSum_apply(int sum_apply);
}
