/*
 * Shows each live advertisement entry as a cover image loaded from its logo, with a placeholder
 * drawable shown while loading and when loading fails.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;

import java.util.List;

public class AdapterLiveActive extends BaseQuickAdapter<ILiveAdBind, BaseViewHolder> {

    public AdapterLiveActive(List listBeans) {
        super(R.layout.layout_live_active_item, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, ILiveAdBind item) {
        ImageView ivCover = helper.getView(R.id.ivCover);
        // The load is tied to the adapter's context, so the request follows that context's
        // lifecycle.
        Glide.with(mContext).load(item.getLogo())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(ivCover);
    }
}
