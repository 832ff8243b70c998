/*
 * Binds avatar-frame list rows: each row shows an expiry text, a frame image and an in-use label.
 * The image path depends on the frame data. A null frame hides the image view. A non-empty WebP
 * address is loaded with fit-center scaling, applied to still results and to animated WebP frames
 * alike. Otherwise the plain image address is loaded.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.AvatarFrameListModule;

import java.util.List;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class AdapterAvatarFrameList extends BaseQuickAdapter<AvatarFrameListModule.ListBean, BaseViewHolder> {

    public AdapterAvatarFrameList(List data) {
        super(R.layout.layout_avatar_frame_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AvatarFrameListModule.ListBean item) {
        // item.getExpire() fills the valid_period format string, so that resource must hold a
        // matching placeholder.
        helper.setText(R.id.tvExpire, String.format(ContextHelper.getString(R.string.valid_period), item.getExpire()));
        ImageView ivImage = helper.getView(R.id.ivImage);
        // A null frame sets the image view to GONE; a non-null frame makes it VISIBLE again, which
        // recycled rows that were hidden need.
        if (item.getFrame() != null) {
            ivImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getFrame().getWebp())) {
                // One transformation instance is handed both to the request and to the
                // WebpDrawableTransformation, so both receive the same object.
                FitCenter transformation = new FitCenter();
                Glide.with(ivImage.getContext())
                        .load(item.getFrame().getWebp())
                        .optionalTransform(transformation)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))
                        .into(ivImage);
            } else {
                // Used when the WebP address is null or empty; this request adds no transformation
                // of its own.
                Glide.with(ivImage.getContext())
                        .load(item.getFrame().getImage())
                        .into(ivImage);
            }
        } else {
            ivImage.setVisibility(View.GONE);
        }

        // In this library setGone takes a visibility flag: true shows the label and false sets it
        // to GONE, so only items marked in use show the in-use text.
        if (item.isIs_use()) {
            helper.setGone(R.id.tvUse, true);
            helper.setText(R.id.tvUse, ContextHelper.getString(R.string.in_use));
        } else {
            helper.setGone(R.id.tvUse, false);
        }
    }
}
