/*
 * Shows the club leader's live statistics, one row per ClubLiveInfoListBean. It has the same
 * fields as AdapteClubsAnchor, plus counts of live users and valid live users. Durations go
 * through TimeConverter and credit figures through StringUtils with 2 as the second argument. The
 * period label is chosen by row position alone.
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

public class AdapteClubsLeader extends BaseQuickAdapter<EarningsByFamilyModule.ClubLiveInfoListBean, BaseViewHolder> {

    public AdapteClubsLeader(List<EarningsByFamilyModule.ClubLiveInfoListBean> list) {
        super(R.layout.layout_clubs_leader_item,list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EarningsByFamilyModule.ClubLiveInfoListBean items) {
        // The two counts are turned into text by empty-string concatenation, so setText receives a
        // string and not a number.
        baseViewHolder.setText(R.id.tvLiveNumber, items.getLiveUsercounts()+"");
        baseViewHolder.setText(R.id.tvEffectiveBroadcaster, items.getLiveValidUsercounts()+"");
        // The duration and the credit columns below match AdapteClubsAnchor field for field, so a
        // change to one adapter's formatting usually needs the same change in the other.
        baseViewHolder.setText(R.id.tvLiveDuration, TimeConverter.formatDuration(items.getValidMinute()));
        baseViewHolder.setText(R.id.tvLuckCharm, StringUtils.formatNumber(items.getLuckyCredits(),2));
        baseViewHolder.setText(R.id.tvGuardingCharm, StringUtils.formatNumber(items.getGuardCredits(),2));
        baseViewHolder.setText(R.id.tvCharmLuxuryGifts, StringUtils.formatNumber(items.getLuxuryCredits(),2));
        baseViewHolder.setText(R.id.tvCharmSpecialGifts, StringUtils.formatNumber(items.getDeluxeCredits(),2));
        baseViewHolder.setText(R.id.tvCharmGame, StringUtils.formatNumber(items.getJiesuanWaterCredits(),2));
        baseViewHolder.setText(R.id.tvLiveStreaming, StringUtils.formatNumber(items.getGiftWater(),2));
        // Position 0 shows the today label and every other position the this-week label; since the
        // item carries no period of its own, reordering the data would mislabel the rows.
        if (baseViewHolder.getPosition() == 0) {
            baseViewHolder.setText(R.id.tvDateline, ContextHelper.getString(R.string.club_live_data_today));
        } else {
            baseViewHolder.setText(R.id.tvDateline, ContextHelper.getString(R.string.club_number_live_this_week));
        }
    }
}
