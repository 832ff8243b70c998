/*
 * Lists entries for a teen-mode screen. Each row shows the item's title and its image,
 * circle-cropped, with a placeholder while loading and on error.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TeenListModule;

import java.util.List;

public class AdapterTeenList extends BaseQuickAdapter<TeenListModule.ListBean, BaseViewHolder> {

    public AdapterTeenList(List data) {
        super(R.layout.layout_teen_mode_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeenListModule.ListBean item) {
        // The same placeholder drawable covers both the loading state and a failed load, so a row
        // never shows an empty image slot.
        Glide.with(mContext).load(item.getImage()).placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder).circleCrop().into((ImageView) holder.getView(R.id.ivImage));
        holder.setText(R.id.tvText, item.getTitle());
    }
}
