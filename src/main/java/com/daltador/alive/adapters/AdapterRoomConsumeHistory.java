/*
 * Lists consumption records, one row per entry. Each row shows the entry's description, its
 * dateline formatted by TimeUtils and its gold amount.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserOrdersOtherListModule;
import com.daltador.alive.utils.TimeUtils;

public class AdapterRoomConsumeHistory extends BaseQuickAdapter<UserOrdersOtherListModule.ListBean, BaseViewHolder> {

    protected AdapterRoomConsumeHistory() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserOrdersOtherListModule.ListBean item) {
        helper.setText(R.id.tvWhich, item.getDescribe());

        helper.setText(R.id.tvDateline, TimeUtils.formatDate(item.getDateline()));

        // The gold value is the only argument to the coin_consume_format string.
        helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.coin_consume_format), item.getGold()));
    }
}
