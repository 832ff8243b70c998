/*
 * Shows one earnings record per row. The minute count is formatted as a duration by TimeConverter,
 * credits and gift water are formatted by StringUtils with 2 as the second argument, and the begin
 * and end datelines are shown as a range.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

public class AdaptLiveDetails extends BaseQuickAdapter<AnchorEarningsRecordModule.InfoBean.ListBean, BaseViewHolder> {

    public AdaptLiveDetails(List<AnchorEarningsRecordModule.InfoBean.ListBean> list) {
        super(R.layout.layout_details_live_item,list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AnchorEarningsRecordModule.InfoBean.ListBean items) {
        // The minute count uses the same TimeConverter.formatDuration call as the other earnings
        // adapters, so durations read alike across these lists.
        baseViewHolder.setText(R.id.tvLiveTime, TimeConverter.formatDuration(items.getMinute()));
        baseViewHolder.setText(R.id.tvCharisma, StringUtils.formatNumber(items.getCredits(),2));
        baseViewHolder.setText(R.id.tvLiveStreaming, StringUtils.formatNumber(items.getGift_water(),2));
        // The two dateline values are joined with a hyphen exactly as they arrive from the record,
        // with no date formatting here.
        baseViewHolder.setText(R.id.tvDateline, items.getBegin_dateline() + "-" +
                items.getEnd_dateline());
    }
}
