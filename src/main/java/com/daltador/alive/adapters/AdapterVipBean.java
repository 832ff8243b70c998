/*
 * Lists VIP bean rewards, each with its validity period, its bean amount and a claim button. The
 * button's text, background and colour depend on whether the reward has already been received.
 * Taps on the button go to the adapter's child-click listener.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.VipBeanListModule;

import java.util.List;

public class AdapterVipBean extends BaseQuickAdapter<VipBeanListModule.ListBean, BaseViewHolder> {

    public AdapterVipBean(List<VipBeanListModule.ListBean> list) {

        super(R.layout.layout_vip_reward_item, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, VipBeanListModule.ListBean item) {

        // getIndate and getDou fill the format placeholders of the localized strings; the format
        // specifiers in those resources must match their types.
        helper.setText(R.id.tvName, String.format(ContextHelper.getString(R.string.vip_format), item.getIndate()));
        helper.setText(R.id.tvText, String.format(ContextHelper.getString(R.string.receive_hello_bean_format), item.getDou()));

        // A received reward shows the claimed label in orange; an unclaimed one shows the claim
        // label in white on the claim background.
        if (item.isIs_receive()) {
            helper.setText(R.id.tvAction, ContextHelper.getString(R.string.task_claimed));
            helper.setBackgroundRes(R.id.tvAction, R.drawable.skin_vip_bean_claimed);
            helper.setTextColor(R.id.tvAction, ContextHelper.getColor(R.color.lrp_orange42));
        } else {
            helper.setText(R.id.tvAction, ContextHelper.getString(R.string.claim4));
            helper.setBackgroundRes(R.id.tvAction, R.drawable.skin_vip_bean_claim);
            helper.setTextColor(R.id.tvAction, ContextHelper.getColor(R.color.lrp_white));
        }

        // The listener is added in both states, so the click handler must check isIs_receive
        // itself to ignore claimed rows.
        helper.addOnClickListener(R.id.tvAction);

    }

}
