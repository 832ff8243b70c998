/*
 * Binds each medal to a row: Glide loads its image URL into ivImage using the adapter's context,
 * and its name is written into tvText. No placeholder or error drawable is configured.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.MedalListModule;

import java.util.List;

public class AdapterMedal extends BaseQuickAdapter<MedalListModule.ListBean, BaseViewHolder> {

    public AdapterMedal(List data) {
        super(R.layout.layout_medel_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalListModule.ListBean item) {
        Glide.with(mContext)
            .load(item.getImage())
            .into((ImageView) helper.getView(R.id.ivImage));

        helper.setText(R.id.tvText, item.getName());
    }
}
