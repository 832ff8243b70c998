/*
 * Binds each followed club to one row with its avatar, name and notice, plus an action icon that
 * shows whether the club is followed. Taps on that icon are not handled here. They reach whatever
 * item-child click listener the owner sets on the adapter.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.ClubFollowListModule;

import java.util.List;

public class AdapterClubFollowing extends BaseQuickAdapter<ClubFollowListModule.ListBean, BaseViewHolder> {
    public AdapterClubFollowing(List<ClubFollowListModule.ListBean> data) {
        super(R.layout.layout_club_following_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubFollowListModule.ListBean item) {
        // Decodes the avatar as a static bitmap at a fixed 52dp square, truncated to whole pixels,
        // so Glide need not wait for the view to be measured. The same placeholder covers both
        // loading and failure.
        Glide.with(mContext).asBitmap().load(item.getAvatar()).override((int)My.Device.dpToPixels(52),(int)My.Device.dpToPixels(52)).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(helper.getView(R.id.ivAvatar)));
        helper.setText(R.id.tvNickname,item.getName());
        helper.setText(R.id.tvText,item.getNotice());
        ImageView ivAction = helper.getView(R.id.ivAction);
        // The icon is set on every bind, so a recycled row never keeps the follow state of the
        // club it showed before.
        if(item.isFollow()){
            ivAction.setImageResource(R.drawable.ic_club_item_following);
        }else{
            ivAction.setImageResource(R.drawable.ic_club_item_follow);
        }

        helper.addOnClickListener(R.id.ivAction);
    }
}
