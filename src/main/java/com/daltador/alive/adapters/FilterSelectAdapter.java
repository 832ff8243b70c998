/*
 * Shows plain string choices in one text view, coloring the row at selectedPosition orange and all
 * others black.
 */
package com.daltador.alive.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;

import java.util.List;

public class FilterSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition = 0;

    public FilterSelectAdapter(List data) {
        super(R.layout.layout_filter_select_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvContent = helper.getView(R.id.tvContent);
        helper.setText(R.id.tvContent, item);
        if (selectedPosition == helper.getAdapterPosition()) {
            tvContent.setTextColor(mContext.getResources().getColor(R.color.lrp_orange18));
        } else {
            tvContent.setTextColor(mContext.getResources().getColor(R.color.lrp_black5));
        }
    }

    /**
     * Notifies a full data-set change, so every row rebinds and both the old and new selections
     * are recolored.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

}
