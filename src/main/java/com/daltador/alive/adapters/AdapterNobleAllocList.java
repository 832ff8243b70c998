/*
 * Lists noble allocations with their validity period and image, and shows an "in use" label only
 * on the entry flagged as in use.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.NobleAllocListModule;

import java.util.List;

public class AdapterNobleAllocList extends BaseQuickAdapter<NobleAllocListModule.ListBean , BaseViewHolder> {
    public AdapterNobleAllocList(List<NobleAllocListModule.ListBean> data) {
        super(R.layout.layout_noble_alloc_item , data);
    }

    @Override
    protected void convert(BaseViewHolder helper , NobleAllocListModule.ListBean item) {
        helper.setText(R.id.tvExpire , String.format(ContextHelper.getString(R.string.valid_period) , item.getExpire()));
        ImageView ivImage = helper.getView(R.id.ivImage);
        // Glide is tied to the ImageView's own context here.
        Glide.with(ivImage.getContext()).load(item.getImage()).into(ivImage);
        // setGone with true makes tvUse visible and with false hides it; the else branch hides it
        // again on recycled rows.
        if (item.isIs_use()) {
            helper.setGone(R.id.tvUse , true);
            helper.setText(R.id.tvUse , ContextHelper.getString(R.string.in_use));
        } else {
            helper.setGone(R.id.tvUse , false);
        }
    }
}
