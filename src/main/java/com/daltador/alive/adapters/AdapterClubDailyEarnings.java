/*
 * Binds club daily-earnings rows. The avatar, country flag and nickname all come from the item's
 * nested user. The earning is shown as a plus-prefixed number formatted by
 * StringUtils.formatNumberSplitDot.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.ClubSettleModule;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapterClubDailyEarnings extends BaseQuickAdapter<ClubSettleModule.ListBean, BaseViewHolder> {

    public AdapterClubDailyEarnings(List data) {
        super(R.layout.layout_club_daily_earnings_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubSettleModule.ListBean item) {
        // The nested user is read without a null check, so every ListBean needs one; the avatar is
        // a 44 dp bitmap with the placeholder on load and failure.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getUser().getAvatar())
                .override((int) My.Device.dpToPixels(44), (int) My.Device.dpToPixels(44))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new AvatarTarget((ImageView) helper.getView(R.id.ivAvatar)));

        // The flag goes straight into the ImageView, unlike the avatar, which goes through
        // AvatarTarget.
        Glide.with(mContext)
                .load(item.getUser().getFlag_circle())
                .into((ImageView) helper.getView(R.id.ivCountry));

        helper.setText(R.id.tvNickname, item.getUser().getNickname());
        // The earning is formatted first and then prefixed, so an earning of 1500 shows as "+"
        // followed by the formatted value.
        helper.setText(R.id.tvCharms, "+" + StringUtils.formatNumberSplitDot(item.getEarning()));
    }
}
