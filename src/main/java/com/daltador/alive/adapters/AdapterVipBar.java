/*
 * Shows each bar entry as a single image fetched from the URL given by IBarBind.getImage(), using
 * a placeholder while it loads or if it fails.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;

import java.util.List;

public class AdapterVipBar extends BaseQuickAdapter<IBarBind, BaseViewHolder> {

    public AdapterVipBar(List<IBarBind> list) {

        super(R.layout.layout_task_bar_item, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, IBarBind item) {

        ImageView ivImage = helper.getView(R.id.ivImage);

        // The same placeholder covers both the loading and the error cases, so a broken URL looks
        // like an image still loading.
        Glide.with(mContext)
                .load(item.getImage())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(ivImage);

    }
}
