/*
 * Binds one contribution-rank row per item: the avatar, nickname, an optional avatar frame (an
 * animated WebP when present, else a static image), a VIP badge for positive role ids, a
 * background picked by rank, and the contribution value. BaseQuickAdapter calls convert for every
 * bound row, recycled ones included. So each optional view is set in both branches, and no state
 * from an earlier item is left behind.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class AdapterPersonalContributeRank extends BaseQuickAdapter<LiveModule.SelfBean, BaseViewHolder> {

    /**
     * The row layout is fixed here. The given list becomes the adapter's data, and convert is
     * called with its elements.
     */
    public AdapterPersonalContributeRank(List<LiveModule.SelfBean> data) {
        super(R.layout.layout_personal_contribute_rank_item, data);
    }

    /**
     * Each view is set on every call, because the holder may still show a different user from an
     * earlier bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, LiveModule.SelfBean item) {

        ImageView avatarImg = helper.getView(R.id.ivAvatar);
        // The placeholder shows while loading and also when the load fails, such as a null or bad
        // avatar URL.
        com.bumptech.glide.Glide.with(avatarImg).load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .centerCrop()
                .into(avatarImg);

        helper.setText(R.id.tvNickname, item.getNickname());

        ImageView avatarFrameImg = helper.getView(R.id.ivAvatarFrame);
        // The frame shows only when both the user frame and its inner frame exist. Otherwise it is
        // set to GONE, so a recycled row does not keep the last user's frame.
        if (item.getUser_frame() != null && item.getUser_frame().getFrame() != null) {
            avatarFrameImg.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getUser_frame().getFrame().getWebp())) {
                // Animated frame: apply the same transformation to the static and the animated drawable
                FitCenter videoBitmapDecoder = new FitCenter();
                com.bumptech.glide.Glide.with(avatarFrameImg)
                        .load(item.getUser_frame().getFrame().getWebp())
                        .optionalTransform(videoBitmapDecoder)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(videoBitmapDecoder))
                        .into(avatarFrameImg);
            } else {
                // Falls back to the static image when the WebP address is null or empty.
                com.bumptech.glide.Glide.with(avatarFrameImg).load(item.getUser_frame().getFrame().getImage()).into(avatarFrameImg);
            }
        } else {
            avatarFrameImg.setVisibility(View.GONE);
        }

        ImageView vipLevelImg = helper.getView(R.id.ivVipLevel);
        // A role id of zero or below hides the badge. A positive id is turned into an image source
        // by PowerConfig and loaded with its own placeholder.
        if (item.getRole_id() > 0) {
            com.bumptech.glide.Glide.with(vipLevelImg).load(PowerConfig.getInstance().getVipTitle(item.getRole_id()))
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(vipLevelImg);
            vipLevelImg.setVisibility(View.VISIBLE);
        } else {
            vipLevelImg.setVisibility(View.GONE);
        }

        // Ranks 1, 2 and 3 each get their own background. Any other value, 0 included, resets the
        // row to plain white, which also clears a rank background left on a recycled row.
        if (item.getLive_multi_rank()==1) {
            helper.setBackgroundRes(R.id.rootView,R.drawable.background_credit_rank_1);
        } else if (item.getLive_multi_rank()==2) {
            helper.setBackgroundRes(R.id.rootView,R.drawable.background_credit_rank_2);
        } else if (item.getLive_multi_rank()==3) {
            helper.setBackgroundRes(R.id.rootView,R.drawable.background_credit_rank_3);
        } else {
            helper.setBackgroundColor(R.id.rootView, ContextHelper.getColor(R.color.white));
        }

        long contribute = item.getLive_multi_water();
        // The value 999 is shown as the plain text "999". From 1000 up, the value goes through
        // StringUtils.formatNumber with 1 as its second argument.
        if (contribute >= 1000) {
            helper.setText(R.id.tvCharm, StringUtils.formatNumber(contribute, 1));
        } else {
            helper.setText(R.id.tvCharm, String.valueOf(contribute));
        }


    }

}
