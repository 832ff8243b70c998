/*
 * Renders VIP fee options and tracks one selected index that the purchase screen reads back
 * through the getSelected accessors. Subscription items show a plain description under the price.
 * One-off items show an HKD price with a strikethrough. The row whose adapter position equals
 * selectedPosition gets the highlighted background and pink text; the caller must refresh the rows
 * after calling setSelectedPosition.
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

public class AdapterVipFeeList extends BaseQuickAdapter<RoleFeeListModule.ListBean, BaseViewHolder> {

    /**
     * The field starts at 0, so the first item counts as selected before any call to
     * setSelectedPosition.
     */
    private int selectedPosition;

    public AdapterVipFeeList(List<RoleFeeListModule.ListBean> list) {

        super(R.layout.layout_vip_fee_item, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, RoleFeeListModule.ListBean item) {

        helper.setText(R.id.tvFee, item.getPrize());

        TextView tvPrice = helper.getView(R.id.tvPrice);
        if (item.isIs_subscribe()) {
            helper.setBackgroundRes(R.id.tvLabel, R.drawable.bg_subscribe_vip_label);
            helper.setText(R.id.tvPrice, item.getDescribe());
            helper.setVisible(R.id.tvPrice, !TextUtils.isEmpty(item.getDescribe()));
            // The paint is shared by recycled rows, so the strikethrough and anti-alias bits are
            // cleared here. Otherwise a row reused from a one-off item would keep the
            // struck-through text.
            tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() & (~Paint.ANTI_ALIAS_FLAG) & (~Paint.STRIKE_THRU_TEXT_FLAG));
        } else {
            // This replaces every paint flag with exactly anti-alias plus strikethrough, so the
            // price reads as a crossed-out original price.
            tvPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            // A price of 0 or less makes the view invisible but keeps its space; the text is still
            // set below. Example: price 0 gives "HKD0" text that is not shown.
            helper.setVisible(R.id.tvPrice, item.getPrice() > 0);
            helper.setBackgroundRes(R.id.tvLabel, R.drawable.bg_purchase_vip_label);
            helper.setText(R.id.tvPrice, ContextHelper.getString(R.string.hkd) + item.getPrice());
        }

        helper.setText(R.id.tvLabel, item.getMark());
        helper.setText(R.id.tvExpire, String.format(ContextHelper.getString(R.string.days), item.getIndate()));
        // An empty mark hides the label but keeps its space, so rows stay aligned.
        helper.setVisible(R.id.tvLabel, !TextUtils.isEmpty(item.getMark()));

        // The highlight compares the raw adapter position with selectedPosition, so both must use
        // the same indexing.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setBackgroundRes(R.id.viewContainer, R.drawable.bg_purchase_vip_item_check);
            helper.setTextColor(R.id.tvFee, ContextHelper.getColor(R.color.lrp_pink11));
            helper.setTextColor(R.id.tvExpire, ContextHelper.getColor(R.color.lrp_pink11));
            helper.setBackgroundRes(R.id.viewLine, R.color.lrp_pink11);
        } else {
            helper.setBackgroundRes(R.id.viewContainer, R.drawable.bg_purchase_vip_item_normal);
            helper.setTextColor(R.id.tvFee, ContextHelper.getColor(R.color.lrp_black5));
            helper.setTextColor(R.id.tvExpire, ContextHelper.getColor(R.color.lrp_gray19));
            helper.setBackgroundRes(R.id.viewLine, R.color.lrp_gray7);
        }

    }

    public String getSelectedProductId() {

        // getItem returns null when selectedPosition lies outside the data, for example on an
        // empty list. The fallbacks below cover that case.
        RoleFeeListModule.ListBean item = getItem(selectedPosition);

        if (item != null) {
            return item.getProduct_id();
        }

        // With no item, the caller receives the text "0" rather than null.
        return "0";

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public float getSelectedFee() {

        RoleFeeListModule.ListBean item = getItem(selectedPosition);

        if (item != null) {
            return item.getFee();
        }

        return 0;

    }

    public String getSelectedPrize() {

        RoleFeeListModule.ListBean item = getItem(selectedPosition);

        if (item != null) {
            return item.getPrize();
        }

        return "";

    }

    public boolean isSelectedSubscribed() {

        RoleFeeListModule.ListBean item = getItem(selectedPosition);

        if (item != null) {
            return item.isIs_subscribe();
        }

        return false;

    }

    public void setSelectedPosition(int selectedPosition) {
        // Only the index is stored; call notifyDataSetChanged or a matching item notify so the
        // highlight moves.
        this.selectedPosition = selectedPosition;
    }

}
