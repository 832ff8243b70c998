/*
 * Lists noble fee options, each with a validity period and a gold price, and highlights one
 * selected row by its position. Callers read the choice back through getSelectedId or
 * getSelectedPosition.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.NobleListModule;

import java.util.List;

public class AdapterNobleFeeList extends BaseQuickAdapter<NobleListModule.ListBean.RateListBean , BaseViewHolder> {
    /**
     * Defaults to 0, so the first row shows as selected until a caller changes it.
     */
    private int selectedPosition;

    public AdapterNobleFeeList(List<NobleListModule.ListBean.RateListBean> data) {
        super(R.layout.layout_noble_fee_item , data);
    }

    @Override
    protected void convert(BaseViewHolder helper , NobleListModule.ListBean.RateListBean item) {
        helper.setText(R.id.tvExpire , String.format(ContextHelper.getString(R.string.coin_expire_format) , item.getIndate()));
        helper.setText(R.id.tvPrice , String.valueOf(item.getGold()));
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setBackgroundRes(R.id.viewContainer , R.drawable.skin_noble_fee_select_bg);
            helper.setTextColor(R.id.tvPrice , ContextHelper.getColor(R.color.lrp_red28));
        } else {
            helper.setBackgroundRes(R.id.viewContainer , R.drawable.skin_noble_fee_normal_bg);
            helper.setTextColor(R.id.tvPrice , ContextHelper.getColor(R.color.lrp_black5));
        }
    }

    public int getSelectedId() {
        NobleListModule.ListBean.RateListBean item = getItem(selectedPosition);
        // Returns 0 when getItem gives null, for example when no item exists at the stored
        // position.
        return item != null ? item.getId() : 0;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; rows repaint on their next bind, so callers need to notify the
     * adapter to move the highlight.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
