/*
 * Binds VIP purchase history rows showing the price with its validity in days, the purchase time,
 * and whether the order was bought for the user or given as a gift. The gift check compares each
 * order's uid with currentUserId. setCurrentUserId must therefore be called before the rows are
 * bound, or the list refreshed after it is called.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserOrderRoleModule;
import com.daltador.alive.utils.TimeUtils;

import java.util.List;

public class AdapterRechargeVipHistory extends BaseQuickAdapter<UserOrderRoleModule.ListBean, BaseViewHolder> {

    /**
     * Id of the viewing user; while it is null or empty, every row shows the gift text.
     */
    private String currentUserId;

    public AdapterRechargeVipHistory(List<UserOrderRoleModule.ListBean> data) {
        super(R.layout.layout_recharge_vip_history_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserOrderRoleModule.ListBean item) {
        String type;

        // The default label shares case 0, so unknown currency types show the RMB label.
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

        //购买方式：本人购买或他人赠送
        helper.setText(R.id.tvValue, type + item.getFee() + "(" + String.format(ContextHelper.getString(R.string.days), item.getIndate()) + ")").
                setText(R.id.tvDateline, TimeUtils.formatDate(item.getDateline())).
                setText(R.id.tvWay, isCurrentUser(String.valueOf(item.getUid())) ? ContextHelper.getString(R.string.purchase_for_self) : String.format(ContextHelper.getString(R.string.purchase_as_gift), item.getTo_nickname()));
    }

    private boolean isCurrentUser(String uid) {
        // Returns false when either id is empty, and otherwise an exact string match of the order
        // uid against currentUserId.
        return TextUtils.isEmpty(uid) || TextUtils.isEmpty(currentUserId) ? false : uid.equals(currentUserId);
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }
}
