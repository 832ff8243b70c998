/*
 * Builds each streamer coin record row: an amount in USD or RMB inserted into a sentence and
 * colored, then the charm cost and the formatted date.
 */
package com.daltador.alive.adapters;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.ClubGetCoinListModule;
import com.daltador.alive.utils.TimeUtils;

import java.util.List;

public class AdapterStreamerGetCoin extends BaseQuickAdapter<ClubGetCoinListModule.ListBean, BaseViewHolder> {
    public AdapterStreamerGetCoin(List<ClubGetCoinListModule.ListBean> data) {
        super(R.layout.layout_club_streamer_get_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubGetCoinListModule.ListBean item) {
        String amount;
        // Type 6 records show the USD amount and the agent status view; all other types show the
        // RMB amount and hide that view.
        if (item.getType() == 6) {
            amount = String.format(ContextHelper.getString(R.string.usd_format), item.getUsd());
            helper.setGone(R.id.tvAgentStatus, true);
        } else {
            amount = String.format(ContextHelper.getString(R.string.rmb_format), item.getRmb());
            helper.setGone(R.id.tvAgentStatus, false);
        }

        String content = String.format(ContextHelper.getString(R.string.get_coin_amount_format), amount);

        SpannableStringBuilder builder = new SpannableStringBuilder(content);


        // The contains check guards against a format string that omits the amount, where indexOf
        // would give -1 and setSpan would throw; the first occurrence is colored, so a 6-character
        // amount starting at index 4 spans 4 to 10.
        if (content.contains(amount)) {
            int start = content.indexOf(amount);
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange25));
            builder.setSpan(foregroundColorSpan, start, start + amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        helper.setText(R.id.tvAmount, builder);
        helper.setText(R.id.tvCostCharm, String.format(ContextHelper.getString(R.string.cost_in_charm_format), item.getCredits()));
        // The timestamp passes through TimeUtils.formatDate before being placed into the time
        // format.
        helper.setText(R.id.tvTime, String.format(ContextHelper.getString(R.string.get_coin_time_format), TimeUtils.formatDate(item.getDateline())));
    }
}
