/*
 * Shows club live statistics for an anchor, one row per ClubLiveInfoListBean. Each row holds valid
 * live minutes as a duration, then several credit categories and gift water formatted by
 * StringUtils with 2 as the second argument, then a period label. The label depends only on the
 * row's position, not on any data in the item.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.retrofit.module.EarningsByFamilyModule;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

public class AdapteClubsAnchor extends BaseQuickAdapter<EarningsByFamilyModule.ClubLiveInfoListBean, BaseViewHolder> {

    public AdapteClubsAnchor(List<EarningsByFamilyModule.ClubLiveInfoListBean> list) {
        super(R.layout.layout_clubs_anchor_item, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EarningsByFamilyModule.ClubLiveInfoListBean items) {

        baseViewHolder.setText(R.id.tvLiveDuration, TimeConverter.formatDuration(items.getValidMinute()));
        // All credit fields and gift water go through the same StringUtils.formatNumber call, so
        // changing the second argument in one call makes that column differ from the rest.
        baseViewHolder.setText(R.id.tvLuckCharm, StringUtils.formatNumber(items.getLuckyCredits(),2));
        baseViewHolder.setText(R.id.tvGuardingCharm, StringUtils.formatNumber(items.getGuardCredits(),2));
        baseViewHolder.setText(R.id.tvCharmLuxuryGifts, StringUtils.formatNumber(items.getLuxuryCredits(),2));
        baseViewHolder.setText(R.id.tvCharmSpecialGifts, StringUtils.formatNumber(items.getDeluxeCredits(),2));
        baseViewHolder.setText(R.id.tvCharmGame,StringUtils.formatNumber( items.getJiesuanWaterCredits(),2));
        baseViewHolder.setText(R.id.tvLiveStreaming, StringUtils.formatNumber(items.getGiftWater(),2));
        // Row 0 is labelled with the today string and every later row with the this-week string,
        // so the data must put today's entry first; with three items, rows 1 and 2 both show the
        // week label.
        if (baseViewHolder.getPosition() == 0) {
            baseViewHolder.setText(R.id.tvDateline, ContextHelper.getString(R.string.club_live_data_today));
        } else {
            baseViewHolder.setText(R.id.tvDateline, ContextHelper.getString(R.string.club_number_live_this_week));
        }
    }
}
