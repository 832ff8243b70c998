/*
 * Binds worth message beans into one row layout, filling a title, a body and a chat-style time
 * derived from the item's dateline.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.WorthMsgBean;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterMessageWorth extends BaseQuickAdapter<WorthMsgBean, BaseViewHolder> {

    public AdapterMessageWorth(List<WorthMsgBean> data) {
        super(R.layout.layout_message_worth_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorthMsgBean item) {
        // With setGone's visibility flag the title appears only when non-empty; otherwise it is
        // gone from layout, while body and time are always written.
        helper.setText(R.id.tvTitle, item.getMsg().getTitle())
                .setGone(R.id.tvTitle, !TextUtils.isEmpty(item.getMsg().getTitle()))
                .setText(R.id.tvDescription, item.getMsg().getBody())
                .setText(R.id.tvDateLine, TimeFormatUtils.formatChatTime(item.getDateline()));
    }

}
