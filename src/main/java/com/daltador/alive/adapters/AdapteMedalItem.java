/*
 * Binds one medal grid cell: name, medal image, a badge background below it, and a new marker.
 * isUse decides the image and the badge, and isShowRed decides the marker. Every branch sets each
 * of these views, so a recycled cell keeps nothing from its previous item.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapteMedalItem extends BaseQuickAdapter<MedalWearListModule.ListBean, BaseViewHolder> {
    public AdapteMedalItem(List<MedalWearListModule.ListBean> data) {
        super(R.layout.layout_medal_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MedalWearListModule.ListBean item) {
        ImageView ivImage = holder.getView(R.id.ivImage);
        ImageView ivIsUse = holder.getView(R.id.ivIsUse);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvNew = holder.getView(R.id.tvNew);
        tvName.setText(item.getName());
        // isUse 0 and 1 both show the active image. Only isUse 1 selects the icon_medal_btm_y
        // badge, and 0 gets icon_medal_btm_n. Any other value, such as 2, takes the else branch:
        // the inactive image with the n badge.
        if (item.getIsUse() == 0x01 || item.getIsUse() == 0) {
            if (item.getImage() != null) {
                Glide.with(mContext).asBitmap().load(item.getImage()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(ivImage));
            } else {
                Glide.with(mContext).clear(ivImage);
                ivImage.setImageResource(R.drawable.ic_head_portrait_placeholder_figure);
            }
            if (item.getIsUse() == 1) {
                ivIsUse.setBackgroundResource(R.drawable.icon_medal_btm_y);
            } else {
                ivIsUse.setBackgroundResource(R.drawable.icon_medal_btm_n);
            }

        } else {
            if (item.getInactiveImage() != null) {
                Glide.with(mContext).asBitmap().load(item.getInactiveImage()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(ivImage));
            } else {
                Glide.with(mContext).clear(ivImage);
                ivImage.setImageResource(R.drawable.ic_head_portrait_placeholder_figure);
            }
            ivIsUse.setBackgroundResource(R.drawable.icon_medal_btm_n);
        }
        // Only isShowRed 1 shows the marker. Any other value makes it INVISIBLE, which keeps its
        // space in the layout, unlike GONE.
        if (item.getIsShowRed() == 0x01) {
            tvNew.setVisibility(View.VISIBLE);
        } else {
            tvNew.setVisibility(View.INVISIBLE);
        }
    }

}
