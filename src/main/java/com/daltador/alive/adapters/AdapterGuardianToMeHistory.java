/*
 * Renders guardianships that others bought for the viewer: the buyer's nickname with the guardian
 * name, the period in days, the charm points gained and the formatted date, each placed in a
 * localized format string.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.utils.TimeUtils;

import java.util.List;

public class AdapterGuardianToMeHistory extends BaseQuickAdapter<LiveGuardianInfo, BaseViewHolder> {
    public AdapterGuardianToMeHistory(List<LiveGuardianInfo> data) {
        super(R.layout.layout_guardian_to_me_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveGuardianInfo liveGuardianInfo) {
        baseViewHolder.setText(R.id.tvWhere, String.format(ContextHelper.getString(R.string.guardian_to_me_format), liveGuardianInfo.getUser().getNickname(), liveGuardianInfo.getName()));
        baseViewHolder.setText(R.id.tvWhich, String.format(ContextHelper.getString(R.string.day_format), liveGuardianInfo.getIndate()));
        // The amount comes from the credits field rather than gold, unlike
        // AdapterGuardianToHistory, which shows the gold spent.
        baseViewHolder.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.add_charms_format), liveGuardianInfo.getCredits()));
        baseViewHolder.setText(R.id.tvDateline, TimeUtils.formatDate(liveGuardianInfo.getDateline()));
    }
}
