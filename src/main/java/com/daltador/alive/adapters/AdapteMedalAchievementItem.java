/*
 * Renders one achievement medal per cell, using the same layout and binding steps as
 * AdapteEventMedalsItem. The medal image is loaded as a bitmap through Glide, the in-use flag
 * picks which of two bottom images is visible, and the medal name is written below.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.MedalWearAllListModule;

import java.util.List;

public class AdapteMedalAchievementItem extends BaseQuickAdapter<MedalWearAllListModule.ListBean, BaseViewHolder> {

    public AdapteMedalAchievementItem(List<MedalWearAllListModule.ListBean> list) {
        super(R.layout.layout_medal_event_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalWearAllListModule.ListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivBtm = helper.getView(R.id.ivBtm);
        TextView tvDes = helper.getView(R.id.tvDes);
        ImageView ivBtmN = helper.getView(R.id.ivBtmN);
        // The image is decoded as a bitmap into a BitmapImageViewTarget, and the placeholder
        // drawable covers both the loading state and a failed load.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getImage())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(ivImage));

        // Only an isUse of 1 shows ivBtm; every other value shows ivBtmN. Both views are set on
        // each bind, so a recycled cell never shows both or neither.
        if (item.getIsUse() == 1) {
            ivBtm.setVisibility(View.VISIBLE);
            ivBtmN.setVisibility(View.INVISIBLE);
        } else {
            ivBtmN.setVisibility(View.VISIBLE);
            ivBtm.setVisibility(View.INVISIBLE);
        }
        tvDes.setText(item.getName());
    }
}
