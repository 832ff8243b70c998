/*
 * Fills the compact ranking row layout from live ranking entries, choosing for each entry between
 * a medal with background for places 1 to 3 and a plain number for any other place. Glide fetches
 * the avatar as a bitmap and shows a placeholder until it arrives. The value text comes from
 * StringUtils.formatNumber called with 2.
 */
package com.daltador.alive.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.help_live.StringUtils;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class AdapterRankListSmall extends BaseQuickAdapter<LiveRankListModule.ListBean, BaseViewHolder> {
    public AdapterRankListSmall(List<LiveRankListModule.ListBean> data) {
        super(R.layout.layout_game_rank_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final LiveRankListModule.ListBean item) {
        ImageView ivBg = helper.getView(R.id.ivBg);
        ImageView ivRankIcon = helper.getView(R.id.ivRankIcon);
        ImageView ivHead = helper.getView(R.id.ivHead);
        TextView tvRank = helper.getView(R.id.tvRank);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvGold = helper.getView(R.id.tvGold);

        // Only the exact rankings 1, 2 and 3 pick a medal, and each bg_N drawable must stay paired
        // with its rank_N icon. Every branch resets the visibility of all three views, since a
        // recycled row keeps the state of the entry it showed before.
        if (item.getRanking() == 1) {
            ivBg.setVisibility(View.VISIBLE);
            ivRankIcon.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivBg.setImageResource(R.drawable.game_rank_bg_1);
            helper.setImageResource(R.id.ivRankIcon, R.drawable.ic_live_ui_rich_point_rank_1);
        } else if (item.getRanking() == 2) {
            ivBg.setVisibility(View.VISIBLE);
            ivRankIcon.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivBg.setImageResource(R.drawable.game_rank_bg_2);
            helper.setImageResource(R.id.ivRankIcon, R.drawable.ic_live_ui_rich_point_rank_2);
        } else if (item.getRanking() == 3) {
            ivBg.setVisibility(View.VISIBLE);
            ivRankIcon.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivBg.setImageResource(R.drawable.game_rank_bg_3);
            helper.setImageResource(R.id.ivRankIcon, R.drawable.ic_live_ui_rich_point_rank_3);
        } else {
            // Example: ranking 12 hides the background and medal while keeping their space, shows
            // tvRank and sets its text to "12"; rankings of 0 or below take the same path.
            ivBg.setVisibility(View.INVISIBLE);
            ivRankIcon.setVisibility(View.INVISIBLE);
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText(String.valueOf(item.getRanking()));
        }

        //加载头像
        Glide.with(mContext)
                .asBitmap().load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget(ivHead) );

        tvName.setText(item.getNickname());
        tvGold.setText( StringUtils.formatNumber( item.getValue(), 2 ) );
    }
}
