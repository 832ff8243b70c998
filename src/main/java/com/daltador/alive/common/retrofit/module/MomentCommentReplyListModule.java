/*
 * Pairs one MomentCommentInfo under info with a list of further MomentCommentInfo entries of the
 * same type. It extends EmptyModule and declares no msg or ret fields of its own.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;

import java.util.List;

public class MomentCommentReplyListModule extends EmptyModule {

    private MomentCommentInfo info;
    private List<MomentCommentInfo> list;

    public MomentCommentInfo getInfo() {
        return info;
    }

    public List<MomentCommentInfo> getList() {
        return list;
    }

    public void setInfo(MomentCommentInfo info) {
        this.info = info;
    }

    public void setList(List<MomentCommentInfo> list) {
        this.list = list;
    }

}
