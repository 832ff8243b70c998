/*
 * Binds recharge packages as selectable cards, tracking the choice in each item's select flag.
 * convert styles a card from the flag, and toggleSelect changes the flags and rebinds the list.
 * getSelectedProductId returns the product id of the flagged package.
 */
package com.daltador.alive.adapters;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RechargeListModule;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

public class AdapterRechargeList extends BaseQuickAdapter<RechargeListModule.ListBean, BaseViewHolder> {

    public AdapterRechargeList(List<RechargeListModule.ListBean> data) {
        super(R.layout.layout_recharge_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RechargeListModule.ListBean item) {
        // A selected card gets the purple frame, a visible check mark and purple gold and price
        // text. An unselected card resets all four, which matters because views are recycled.
        if (item.isSelect()) {
            helper.getView(R.id.viewFrame).setBackgroundResource(R.drawable.btn_pay_select_purple);
            helper.getView(R.id.ivSelect).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tvGold, Color.parseColor("#B324B8"));
            helper.setTextColor(R.id.tvRmb, Color.parseColor("#B324B8"));
        } else {
            helper.getView(R.id.viewFrame).setBackgroundResource(R.drawable.btn_pay_normal);
            helper.getView(R.id.ivSelect).setVisibility(View.GONE);
            helper.setTextColor(R.id.tvGold, Color.parseColor("#646464"));
            helper.setTextColor(R.id.tvRmb, Color.parseColor("#646464"));
        }

        // Gold is formatted by StringUtils.formatNumberSplitDot, while the price string from
        // getPrize is shown as is.
        helper.setText(R.id.tvGold, StringUtils.formatNumberSplitDot(item.getGold())).
                setText(R.id.tvRmb, item.getPrize());
    }

    /**
     * Returns the product id of the first selected item, or an empty string when nothing is
     * selected or the list is empty, so callers need to check for empty.
     */
    public String getSelectedProductId() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                return mData.get(i).getProduct_id();
            }
        }
        return "";

    }

    /**
     * Flips the tapped item and clears all others, so at most one stays selected. For example,
     * with item 1 selected, toggleSelect(1) leaves none selected and toggleSelect(2) leaves only
     * item 2. An index outside the list clears every item.
     */
    public void toggleSelect(int selectedPosition) {
        for (int i = 0; i < mData.size(); i++) {
            if (selectedPosition != i) {
                mData.get(i).setSelect(false);
            } else {
                mData.get(i).setSelect(!mData.get(i).isSelect());
            }
        }
        notifyDataSetChanged();
    }
}
