/*
 * Binds medal items: on each bind Glide loads the item's image URL into the ivImage view of the
 * row.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.MedalListModule;

public class AdapterProfileMedal extends BaseQuickAdapter<MedalListModule.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, MedalListModule.ListBean item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.ivImage));
    }

    protected AdapterProfileMedal() {
        super(0);
    }
}
