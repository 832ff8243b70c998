/*
 * Shows moment image thumbnails, each loaded as a bitmap at a fixed 89 by 89 dp with a placeholder
 * while loading and on error, and forwards image taps to the adapter's child-click listener.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.MomentInfo;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapterMomentImage extends BaseQuickAdapter<MomentInfo.ImageBean, BaseViewHolder> {
    public AdapterMomentImage(List<MomentInfo.ImageBean> data) {
        super(R.layout.layout_moment_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MomentInfo.ImageBean imageBean) {
        ImageView ivImage = (ImageView) baseViewHolder.getView(R.id.ivImage);
        // dpToPixels converts the 89 dp size to pixels for override, so the requested bitmap size
        // scales with screen density.
        Glide.with(mContext).asBitmap()
                .load(imageBean.getThumbnail())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .override((int) My.Device.dpToPixels(89), (int)
                        My.Device.dpToPixels(89))
                .into(new AvatarTarget(ivImage));
        baseViewHolder.addOnClickListener(R.id.ivImage);
    }
}
