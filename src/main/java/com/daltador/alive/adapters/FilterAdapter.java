/*
 * Shows filter choices as rows with a name and a round icon, which Glide loads into a FlagTarget.
 * The row at selectedPosition gets accent-colored text and border; every other row gets white text
 * and a transparent border.
 */
package com.daltador.alive.adapters;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.FilterItem;

import de.hdodenhof.circleimageview.CircleImageView;

import com.daltador.alive.adapters.FlagTarget;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until another position is set.
     */
    private int selectedPosition = 0;

    public FilterAdapter(List data) {
        super(R.layout.adapter_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        CircleImageView v_item = helper.getView(R.id.ivImage);
        helper.setText(R.id.tvName, item.name);
        Glide.with(mContext).load(item.icon).into(new FlagTarget(v_item));
        // Compares against the holder's adapter position at bind time, not against the item.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tvName, ContextHelper.getColor(R.color.color_d266d9));
            v_item.setBorderColor(ContextHelper.getColor(R.color.color_d266d9));
        } else {
            helper.setTextColor(R.id.tvName, ContextHelper.getColor(R.color.white));
            v_item.setBorderColor(ContextHelper.getColor(R.color.transparent));
        }

    }

    /**
     * Does not notify the adapter; the caller must refresh the rows for the highlight to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
