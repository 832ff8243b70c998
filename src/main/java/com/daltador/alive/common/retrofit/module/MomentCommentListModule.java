package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class MomentCommentListModule extends ErrorModule {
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

    private List<MomentCommentInfo> list;

    public List<MomentCommentInfo> getList() {
        return list;
    }

    public static class ListBean {
    }
}
