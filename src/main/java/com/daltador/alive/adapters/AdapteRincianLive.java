/*
 * Binds one row of a live earnings record: a duration formatted by TimeConverter, two amounts and
 * a time range, all written as text through the holder.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

public class AdapteRincianLive extends BaseQuickAdapter<AnchorEarningsRecordModule.InfoBean.ListBean, BaseViewHolder> {
    public AdapteRincianLive(List<AnchorEarningsRecordModule.InfoBean.ListBean> data) {
        super(R.layout.layout_rincian_live_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnchorEarningsRecordModule.InfoBean.ListBean item) {
        holder.setText(R.id.tvLiveTime, TimeConverter.formatDuration(item.getMinute()));
        // Both amounts pass 2 as the second argument of StringUtils.formatNumber.
        holder.setText(R.id.tvCharisma, StringUtils.formatNumber(item.getCredits(), 2));
        holder.setText(R.id.tvLiveStreaming, StringUtils.formatNumber(item.getGift_water(), 2));
        // The begin and end values are joined by a hyphen with no further formatting, so they
        // appear in whatever form the item holds them.
        holder.setText(R.id.tvDateline, item.getBegin_dateline() + "-" + item.getEnd_dateline());
    }
}
