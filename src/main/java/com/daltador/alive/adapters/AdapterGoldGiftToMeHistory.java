/*
 * Fills rows for gifts received on a livestream: the sender's nickname, the gift name with its
 * count, the total gold value and the formatted date, each placed in a localized format string.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.utils.TimeUtils;

import java.util.List;

public class AdapterGoldGiftToMeHistory extends BaseQuickAdapter<UserGiftModule.ListBean, BaseViewHolder> {
    public AdapterGoldGiftToMeHistory(List<UserGiftModule.ListBean> data) {
        super(R.layout.layout_gold_gift_to_me_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserGiftModule.ListBean listBean) {
        baseViewHolder.setText(R.id.tvWhere,String.format(ContextHelper.getString(R.string.format_received_on_livestream),listBean.getFrom_nickname()));
        baseViewHolder.setText(R.id.tvWhich,String.format(ContextHelper.getString(R.string.send_gift_list_gift),listBean.getGift_name(),listBean.getGift_number()));
        // The total is the gold value of one gift times the count: 10 per gift and 3 gifts give
        // 30.
        baseViewHolder.setText(R.id.tvWealth,String.format(ContextHelper.getString(R.string.claim_coin_receive),listBean.getGift_to_gold()*listBean.getGift_number()));
        baseViewHolder.setText(R.id.tvDateline,TimeUtils.formatDate(listBean.getDateline()));
    }
}
