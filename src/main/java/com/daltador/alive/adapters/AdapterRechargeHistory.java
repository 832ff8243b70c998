/*
 * Binds recharge order history rows. Each row shows the gold credited with a plus sign, a recharge
 * label followed by the currency name and fee, the formatted order time, and a payment status
 * text.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserOrderModule;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.utils.TimeUtils;

import java.util.List;

public class AdapterRechargeHistory extends BaseQuickAdapter<UserOrderModule.ListBean, BaseViewHolder> {

    public AdapterRechargeHistory(List<UserOrderModule.ListBean> data) {
        super(R.layout.layout_recharge_history_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserOrderModule.ListBean item) {
        ImageWithTextView imgTxtGold = helper.getView(R.id.imgTxtGold);
        imgTxtGold.setText("+" + item.getGold());

        String type;

        // The default label shares case 0, so any currency type other than 2 or 3, including 1 and
        // unknown values, shows the RMB label.
        switch (item.getCurrency_type()) {
            default:
            case 0:
                type = ContextHelper.getString(R.string.rmb);
                break;
            case 1:
                type = ContextHelper.getString(R.string.rmb);
                break;
            case 2:
                type = ContextHelper.getString(R.string.hkd);
                break;
            case 3:
                type = ContextHelper.getString(R.string.usd);
                break;
        }

        // Label, currency name and fee are joined with no separator; for example, currency 3 with
        // fee 9.99 gives the recharge text, then the USD text, then 9.99. Status 1 shows the
        // payment-due text, and every other status shows recharge successful.
        helper.setText(R.id.tvRecharge, ContextHelper.getString(R.string.recharge) + type + item.getFee()).
                setText(R.id.tvDateline, TimeUtils.formatDate(item.getDateline())).
                setText(R.id.tvPayStatus, item.getStatus() == 1 ? ContextHelper.getString(R.string.payments_due) : ContextHelper.getString(R.string.recharge_successful));
    }
}
