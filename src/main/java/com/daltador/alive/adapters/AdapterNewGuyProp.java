/*
 * Binds prop entries from a purchase response to items that show an icon, a count or duration
 * label, and an optional tag.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;

import java.util.List;

public class AdapterNewGuyProp extends BaseQuickAdapter<PurchaseResponseModule.ItemConfig, BaseViewHolder> {
    public AdapterNewGuyProp(List<PurchaseResponseModule.ItemConfig> data) {
        super(R.layout.layout_new_guy_gift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseResponseModule.ItemConfig item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvNum = helper.getView(R.id.tvNum);
        // A failed icon load falls back to the circular placeholder; no placeholder is shown while
        // loading.
        Glide.with(ivIcon).load(item.getPropUrl()).error(R.drawable.ic_head_portrait_placeholder_circle).into(ivIcon);
        // A unit of "1" gives a plain multiplier, so a count of 3 shows "X3". Any other unit,
        // including null, puts the count into the days format string.
        if ("1".equals(item.getUnit())) {
            tvNum.setText("X" + item.getPropCount());
        } else {
            tvNum.setText(String.format(ContextHelper.getString(R.string.days), item.getPropCount()));
        }
        //道具类型为7时显示标签
        if (item.getPropType() == 7) {
            // setVisible with false makes the tag INVISIBLE rather than GONE, so it keeps its
            // space and the layout doesn't shift between items.
            helper.setVisible(R.id.tvTag, true);
        } else {
            helper.setVisible(R.id.tvTag, false);
        }
    }
}
