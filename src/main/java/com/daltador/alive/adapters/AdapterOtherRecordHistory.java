/*
 * Lists VIP records that came from sources other than a direct purchase. The record's type chooses
 * both a title and a source line, and the row also shows the valid days and the formatted date.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserOtherRecordsModule;
import com.daltador.alive.utils.TimeUtils;

import java.util.List;

public class AdapterOtherRecordHistory extends BaseQuickAdapter<UserOtherRecordsModule.ListBean , BaseViewHolder> {
    public AdapterOtherRecordHistory(List<UserOtherRecordsModule.ListBean> data) {
        super(R.layout.layout_other_record_history_item , data);
    }

    @Override
    protected void convert(BaseViewHolder helper , UserOtherRecordsModule.ListBean item) {
        String title;
        String recharge;
        // Type 1 names the friend as the source. Types 2 and 5 name the official account. Type 3
        // shows the coins spent and type 4 the charm credits spent. Any other value shows
        // "unknown" in both fields.
        switch (item.getType()) {
            case 1:
                title = ContextHelper.getString(R.string.vip_from_friends);
                recharge = String.format(ContextHelper.getString(R.string.from_format) , item.getFrom_nickname());
                break;
            case 2:
                title = ContextHelper.getString(R.string.vip_from_activity);
                recharge = String.format(ContextHelper.getString(R.string.from_format) , ContextHelper.getString(R.string.hello_pal_official));
                break;
            // Types 3 and 4 share the redemption title and differ only in the currency shown: gold
            // for 3 and credits for 4.
            case 3:
                title = ContextHelper.getString(R.string.vip_redemption_from_activity);
                recharge = String.format(ContextHelper.getString(R.string.spent_coins_format) , item.getGold());
                break;
            case 4:
                title = ContextHelper.getString(R.string.vip_redemption_from_activity);
                recharge = String.format(ContextHelper.getString(R.string.spent_charm_format) , item.getCredits());
                break;
            case 5:
                title = ContextHelper.getString(R.string.vip_from_task);
                recharge = String.format(ContextHelper.getString(R.string.from_format) , ContextHelper.getString(R.string.hello_pal_official));
                break;
            default:
                title = ContextHelper.getString(R.string.unknown);
                recharge = ContextHelper.getString(R.string.unknown);
                break;
        }
        // The validity line is shown for every type, including unknown ones.
        helper.setText(R.id.tvValue , String.format(ContextHelper.getString(R.string.valid_day_format) , item.getIndate()));
        helper.setText(R.id.tvDateline , TimeUtils.formatDate(item.getDateline()));
        // tvWay gets the source or cost line and tvRecharge the title; the names are swapped
        // relative to their contents.
        helper.setText(R.id.tvWay , recharge);
        helper.setText(R.id.tvRecharge , title);
    }
}
