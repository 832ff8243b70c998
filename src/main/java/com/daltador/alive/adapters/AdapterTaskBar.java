/*
 * Loads each bar item's image into ivImage, with the placeholder drawable shown both while loading
 * and when loading fails.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;

public class AdapterTaskBar extends BaseQuickAdapter<IBarBind, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, IBarBind item) {
        //加载图标
        Glide.with(mContext).load(item.getImage())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into((ImageView) helper.getView(R.id.ivImage));
    }

    /**
     * The constructor is protected, so only subclasses or code in this package can build it; it
     * passes zero as the layout id to the base adapter.
     */
    protected AdapterTaskBar() {
        super(0);
    }
}
