/*
 * Declares a BaseQuickAdapter over chat items with layout id 0, whose convert binds nothing to the
 * row.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.model.ChatItem;

public class AdapterHPHelper extends BaseQuickAdapter<ChatItem, BaseViewHolder> {
    protected AdapterHPHelper() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatItem item) {

    }
}
