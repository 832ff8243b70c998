/*
 * Binds system message beans into one row layout, filling a title, a body and a chat-style time
 * derived from the item's dateline.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.SystemMsgBean;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterMessageSystem extends BaseQuickAdapter<SystemMsgBean, BaseViewHolder> {

    public AdapterMessageSystem(List<SystemMsgBean> data) {
        super(R.layout.layout_message_sysetem_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgBean item) {
        // setGone takes a visibility flag, so an empty title is removed from layout rather than
        // left as a blank line; body and time are always written.
        helper.setText(R.id.tvTitle, item.getMsg().getTitle())
                .setGone(R.id.tvTitle, !TextUtils.isEmpty(item.getMsg().getTitle()))
                .setText(R.id.tvDescription, item.getMsg().getBody())
                .setText(R.id.tvDateLine, TimeFormatUtils.formatChatTime(item.getDateline()));

    }
}
