/*
 * Fills each invited-child row with three values, each through a localized format string: its
 * credits as earnings, its fee as the top-up amount, and its dateline as a formatted date.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.DistributionChildInfoModule;
import com.daltador.alive.utils.TimeUtils;

import java.util.List;

public class AdapterInviteChild extends BaseQuickAdapter<DistributionChildInfoModule.ListBean, BaseViewHolder> {
    public AdapterInviteChild(List data) {
        super(R.layout.layout_invite_child_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionChildInfoModule.ListBean item) {
        //收益
        helper.setText(R.id.tvEarning, String.format(ContextHelper.getString(R.string.earnings), item.getCredits()));
        //TopUp
        helper.setText(R.id.tvTopUp, String.format(ContextHelper.getString(R.string.top_up_format), item.getFee()));
        // TimeUtils.formatDate turns the raw dateline value into the date text shown in the row.
        helper.setText(R.id.tvDateline, TimeUtils.formatDate(item.getDateline()));
    }
}
