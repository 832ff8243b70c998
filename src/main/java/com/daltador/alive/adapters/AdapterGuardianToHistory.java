/*
 * Renders guardianship purchase records: the guarded user's nickname with the guardian name, the
 * period in days, the gold spent shown as a negative amount, and the formatted date.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.utils.TimeUtils;

public class AdapterGuardianToHistory extends BaseQuickAdapter<LiveGuardianInfo, BaseViewHolder> {

    protected AdapterGuardianToHistory() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveGuardianInfo liveGuardianInfo) {
        baseViewHolder.setText(R.id.tvWhere, String.format(ContextHelper.getString(R.string.guardian_to_history_format), liveGuardianInfo.getUser().getNickname(), liveGuardianInfo.getName()));
        baseViewHolder.setText(R.id.tvWhich, String.format(ContextHelper.getString(R.string.day_format), liveGuardianInfo.getIndate()));
        // A minus sign is always placed in front, so 300 becomes "-300".
        baseViewHolder.setText(R.id.tvWealth, "-" + String.valueOf(liveGuardianInfo.getGold()));
        baseViewHolder.setText(R.id.tvDateline, TimeUtils.formatDate(liveGuardianInfo.getDateline()));
    }
}
