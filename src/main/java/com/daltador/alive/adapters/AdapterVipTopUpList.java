/*
 * Renders VIP top-up options with a single highlighted choice marked by selectedPosition, which
 * the caller reads and writes. Subscription items show their description. Other items show a
 * struck-through HKD price that is hidden when it is not positive.
 */
package com.daltador.alive.adapters;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.RoleFeeListModule;

import java.util.List;

public class AdapterVipTopUpList extends BaseQuickAdapter<RoleFeeListModule.ListBean, BaseViewHolder> {

    /**
     * The field starts at 0, so the first row is highlighted until the caller selects another.
     */
    private int selectedPosition;

    public AdapterVipTopUpList(List<RoleFeeListModule.ListBean> list) {

        super(R.layout.layout_vip_top_up_item, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, RoleFeeListModule.ListBean item) {

        helper.setText(R.id.tvFee, item.getPrize());

        TextView tvPrice = helper.getView(R.id.tvPrice);

        helper.setText(R.id.tvLabel, item.getMark());
        helper.setText(R.id.tvExpire, String.format(ContextHelper.getString(R.string.days), item.getIndate()));

        // The label text is set before this branch and shown or hidden by whether the mark is
        // empty.
        if (item.isIs_subscribe()) {
            helper.setText(R.id.tvPrice, item.getDescribe());
            helper.setVisible(R.id.tvPrice, !TextUtils.isEmpty(item.getDescribe()));
            // Clearing both bits undoes the strikethrough left on a recycled row by a
            // non-subscription item.
            tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() & (~Paint.ANTI_ALIAS_FLAG) & (~Paint.STRIKE_THRU_TEXT_FLAG));
        } else {
            // All other paint flags are dropped; only anti-alias and strikethrough remain.
            tvPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setVisible(R.id.tvPrice, item.getPrice() > 0);
            helper.setText(R.id.tvPrice, ContextHelper.getString(R.string.hkd) + item.getPrice());
        }

        helper.setVisible(R.id.tvLabel, !TextUtils.isEmpty(item.getMark()));

        // The selected row uses the select background and red39 text; every other row reverts to
        // red37, so recycled rows lose a stale highlight.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setBackgroundRes(R.id.viewContainer, R.drawable.ic_vip_top_up_select);
            helper.setTextColor(R.id.tvFee, ContextHelper.getColor(R.color.lrp_red39));
            helper.setTextColor(R.id.tvExpire, ContextHelper.getColor(R.color.lrp_red39));
        } else {
            helper.setBackgroundRes(R.id.viewContainer, R.drawable.ic_vip_top_up_normal);
            helper.setTextColor(R.id.tvFee, ContextHelper.getColor(R.color.lrp_red37));
            helper.setTextColor(R.id.tvExpire, ContextHelper.getColor(R.color.lrp_red37));
        }

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Rows do not update by themselves; the caller must notify the adapter after changing the
        // selection.
        this.selectedPosition = selectedPosition;
    }

}
