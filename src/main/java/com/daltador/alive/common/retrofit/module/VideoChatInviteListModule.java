package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class VideoChatInviteListModule extends ErrorModule {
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

    private List<VideoChatInfo.UserBean> list;

    public List<VideoChatInfo.UserBean> getList() {
        return list;
    }

    public static class UserBean {
    }
}
