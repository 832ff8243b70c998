/*
 * Binds one medal of a wear list into an indicator row cell. Each cell has an icon taken from the
 * active or inactive image, an indicator image, and a size and opacity set by the item's show
 * flag. Each convert call reads one item plus the size of the adapter's data list. Because of
 * that, a change to which item has getShow set only appears after the affected rows are bound
 * again.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapteMedalActvityDetail extends BaseQuickAdapter<MedalWearListModule.ListBean, BaseViewHolder> {
    public AdapteMedalActvityDetail(List<MedalWearListModule.ListBean> data) {
        super(R.layout.layout_medal_info_indicator_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MedalWearListModule.ListBean item) {
        ImageView ivIcon = holder.getView(R.id.ivIcon);
        ImageView ivIndicator = holder.getView(R.id.ivIndicator);
        // isUse values 0 and 1 load the active image; any other value loads the inactive image. A
        // null URL shows the placeholder.
        if (item.getIsUse() == 0x01 || item.getIsUse() == 0) {
            if (item.getImage() != null) {
                Glide.with(mContext).asBitmap().load(item.getImage()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(ivIcon));
            } else {
                Glide.with(mContext).clear(ivIcon);
                ivIcon.setImageResource(R.drawable.ic_head_portrait_placeholder_figure);
            }
        } else {
            if (item.getInactiveImage() != null) {
                Glide.with(mContext).asBitmap().load(item.getInactiveImage()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(ivIcon));
            } else {
                Glide.with(mContext).clear(ivIcon);
                ivIcon.setImageResource(R.drawable.ic_head_portrait_placeholder_figure);
            }
        }
        // The indicator is hidden on the row at the last adapter position and shown on every other
        // row. With three items, for example, only the first two rows show it.
        if (holder.getAdapterPosition() == getData().size() - 1) {
            ivIndicator.setVisibility(View.GONE);
        } else {
            ivIndicator.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams layoutParams = ivIcon.getLayoutParams();
        // Items with the show flag get full opacity and a 140 by 138 icon, and the rest get half
        // opacity at 108 by 106. These are raw pixel values written into the view's existing
        // layout params, and they only take effect once setLayoutParams assigns them back.
        if (item.getShow()) {
            ivIcon.setAlpha(1.0f);
            layoutParams.width = 140;
            layoutParams.height = 138;
        } else {
            ivIcon.setAlpha(0.5f);
            layoutParams.width = 108;
            layoutParams.height = 106;
        }
        ivIcon.setLayoutParams(layoutParams);
    }
}
