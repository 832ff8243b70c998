/*
 * Binds each media message into a single row holding one image resource and one text label, both
 * read from the item.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;

import java.util.List;

import app.beauty2.MediaMessage;

public class AdapterMessagePlus extends BaseQuickAdapter<MediaMessage, BaseViewHolder> {

    public AdapterMessagePlus(List<MediaMessage> data) {
        super(R.layout.layout_message_plus_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaMessage item) {
        helper.setImageResource(R.id.ivImage, item.getUnreadCount());
        helper.setText(R.id.tvText, item.getContent());
    }
}
