/*
 * Binds each exchange record to a redeem-history row. convert picks the amount text from the
 * record's type and to_uid, decides whether the coin icon shows, and formats the date. It then
 * colours and formats the credits line by status. getStatusText maps the same status codes to the
 * status label. The orange credits branch covers exactly the statuses labelled wait, remit and
 * success; every other status gets the red branch.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.ExchangeListModule;
import com.daltador.alive.utils.TimeUtils;

import java.util.List;

public class AdapterRedeemHistory extends BaseQuickAdapter<ExchangeListModule.ListBean, BaseViewHolder> {

    public AdapterRedeemHistory(List<ExchangeListModule.ListBean> datas) {
        super(R.layout.layout_redeem_history_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeListModule.ListBean item) {
        // Type 2 shows a bare gold count when to_uid is 0 (gold 500 gives "500"); any other to_uid
        // uses the coins-card format string instead.
        if (item.getType() == 2) {
            if (item.getTo_uid() == 0) {
                helper.setText(R.id.tvRecharge, String.valueOf(item.getGold()));
            } else {
                helper.setText(R.id.tvRecharge, String.format(ContextHelper.getString(R.string.coins_card_format), item.getGold()));
            }
        } else if (item.getType() == 6) {
            helper.setText(R.id.tvRecharge, ContextHelper.getString(R.string.redeem) + " " + ContextHelper.getString(R.string.usd) + item.getUsd());
        } else {
            // Types 1, 3 and 4 show the rmb label followed by the rmb amount; any other type shows
            // the gold value. For example, type 1 with rmb 10 shows the redeem label, a space, the
            // rmb label and "10".
            helper.setText(R.id.tvRecharge, ContextHelper.getString(R.string.redeem) + " " + (item.getType() == 1 || item.getType() == 3 || item.getType() == 4 ? ContextHelper.getString(R.string.rmb) + item.getRmb() : item.getGold()));
        }
        // In this library setGone's flag means "visible", so the agent-status view is shown only
        // for type 6 rows.
        helper.setGone(R.id.tvAgentStatus, item.getType() == 6);
        helper.setText(R.id.tvStatus, getStatusText(item.getStatus()));
        // The coin icon is hidden whenever the amount text is not a bare gold count: types 1, 3, 4
        // and 6, and type 2 with a non-zero to_uid. Type 2 with to_uid 0 keeps it, and so does any
        // unlisted type.
        helper.getView(R.id.ivCoin).setVisibility(item.getType() == 1 || item.getType() == 3 || item.getType() == 4 || (item.getType() == 2 && item.getTo_uid() != 0) || item.getType() == 6 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tvDateline, TimeUtils.formatDate(item.getDateline()));
        TextView tvCharm = helper.getView(R.id.tvCharms);
        // Statuses 1, 3, 100 and 111 use orange with the redeem_charms format. Every other status,
        // including 2, 4, 5 and unknown codes, uses red with the plus format.
        if (item.getStatus() == 1 || item.getStatus() == 3 || item.getStatus() == 100 || item.getStatus() == 111) {
            tvCharm.setTextColor(mContext.getResources().getColor(R.color.lrp_orange18));
            helper.setText(R.id.tvCharms, String.format(ContextHelper.getString(R.string.redeem_charms), item.getCredits()));
        } else {
            tvCharm.setTextColor(mContext.getResources().getColor(R.color.lrp_red1));
            helper.setText(R.id.tvCharms, String.format(ContextHelper.getString(R.string.redeem_charms_plus), item.getCredits()));
        }
    }

    /**
     * Codes 100 and 111 share the success label; any code without a case returns an empty string,
     * so the status view shows blank.
     */
    public String getStatusText(int status) {
        switch (status) {
            case 1:
                return ContextHelper.getString(R.string.redeem_wait);
            case 2:
                return ContextHelper.getString(R.string.redeem_reject);
            case 3:
                return ContextHelper.getString(R.string.redeem_remit);
            case 4:
                return ContextHelper.getString(R.string.redeem_fail);
            case 100:
            case 111:
                return ContextHelper.getString(R.string.redeem_success);
            case 5:
                return ContextHelper.getString(R.string.insufficient_balance);
            default:
                return "";
        }
    }
}
