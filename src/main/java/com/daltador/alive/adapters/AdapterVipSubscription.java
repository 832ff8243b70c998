/*
 * Shows the user's VIP subscriptions as rows that toggle between a collapsed summary and an
 * expanded detail view, depending on the bean's expand flag. The currency code is resolved once
 * and used for the renewal amount in either layout. Taps on tvExpand are left to the caller, which
 * should flip the flag and refresh the row.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserVipSubscribeListModule;

import java.util.List;

/**
 * VIP 订阅adapter
 */
public class AdapterVipSubscription extends BaseQuickAdapter<UserVipSubscribeListModule.ListBean, BaseViewHolder> {

    public AdapterVipSubscription(List<UserVipSubscribeListModule.ListBean> list) {

        super(R.layout.layout_vip_subscription_item, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserVipSubscribeListModule.ListBean item) {

        String strCurrencyType;

        // Currency types 1, 2 and 3 map to RMB, HKD and USD; any other value falls back to RMB.
        switch (item.getCurrency_type()) {
            case 1:

                strCurrencyType = ContextHelper.getString(R.string.rmb);
                break;
            case 2:

                strCurrencyType = ContextHelper.getString(R.string.hkd);
                break;
            case 3:

                strCurrencyType = ContextHelper.getString(R.string.usd);
                break;
            default:

                strCurrencyType = ContextHelper.getString(R.string.rmb);
                break;
        }

        if (item.isExpand()) {

            // An indate of exactly 30 is shown as the monthly label; any other value is shown as
            // the raw number.
            if (item.getIndate() == 30) {
                helper.setText(R.id.tvDateline, ContextHelper.getString(R.string.monthly_subscription));
            } else {
                helper.setText(R.id.tvDateline, String.valueOf(item.getIndate()));
            }

            // In expanded mode, tvPrice holds the validity period and the amount moves to
            // tvNextPrice.
            helper.setText(R.id.tvPrice, String.format(ContextHelper.getString(R.string.valid_period), item.getSubscribe_dateline()));

            helper.setGone(R.id.viewDetail, true);

            // Channel 1 is reported as Apple and 2 as Google; anything else shows the localized
            // unknown text.
            switch (item.getChannel()) {
                case 1:
                    helper.setText(R.id.tvPayWhere, String.format(ContextHelper.getString(R.string.renewal_method_format), "Apple"));
                    break;
                case 2:
                    helper.setText(R.id.tvPayWhere, String.format(ContextHelper.getString(R.string.renewal_method_format), "Google"));
                    break;
                default:
                    helper.setText(R.id.tvPayWhere, String.format(ContextHelper.getString(R.string.renewal_method_format), ContextHelper.getString(R.string.unknown)));
                    break;
            }

            helper.setText(R.id.tvExpand, ContextHelper.getString(R.string.hide_detail));
            helper.setText(R.id.tvNextDateline, String.format(ContextHelper.getString(R.string.next_renewal_date_format), item.getSubscribe_dateline()));
            helper.setText(R.id.tvNextPrice, String.format(ContextHelper.getString(R.string.amount_for_each_renewal_format), strCurrencyType + item.getFee()));


        } else {

            if (item.getIndate() == 30) {
                // The collapsed title joins the period and the validity, for example the monthly
                // label followed by two spaces and the formatted validity in parentheses.
                helper.setText(R.id.tvDateline,
                        ContextHelper.getString(R.string.monthly_subscription) + "  (" + String.format(ContextHelper.getString(R.string.valid_period), item.getSubscribe_dateline()) + ")");
            } else {
                helper.setText(R.id.tvDateline,
                        String.valueOf(item.getIndate()) + "  (" + String.format(ContextHelper.getString(R.string.valid_period), item.getSubscribe_dateline()) + ")");
            }

            // The detail block is removed from the layout when collapsed, so the row shrinks.
            helper.setGone(R.id.viewDetail, false);
            helper.setText(R.id.tvPrice, String.format(ContextHelper.getString(R.string.amount_for_each_renewal_format), strCurrencyType + item.getFee()));
            helper.setText(R.id.tvExpand, ContextHelper.getString(R.string.show_detail));

        }

        // The same view serves both show and hide; its text shows which action a tap performs.
        helper.addOnClickListener(R.id.tvExpand);

    }

}
