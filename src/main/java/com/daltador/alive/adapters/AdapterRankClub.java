/*
 * Binds club ranking rows: rank id, nickname, the formatted number still needed, and the avatar
 * loaded through Glide into an AvatarTarget. A follow button appears on other users' rows and its
 * taps are passed to the adapter's child click listener.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RankClubModule;
import com.daltador.alive.help_live.StringUtils;

import com.daltador.alive.adapters.AvatarTarget;

import java.util.List;

public class AdapterRankClub extends BaseQuickAdapter<RankClubModule.ListBean, BaseViewHolder> {


    public AdapterRankClub(List list) {
        super(R.layout.layout_rank_club_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankClubModule.ListBean item) {
        helper.setText(R.id.tvRank, String.valueOf(item.getRankId()));
        helper.setText(R.id.tvNickname, item.getNickname());
        helper.setText(R.id.tvValue, StringUtils.formatNumber(item.getNextNeedNum()));

        ImageView ivImage = helper.getView(R.id.ivImage);
        Glide.with(mContext).asBitmap().load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new AvatarTarget(ivImage));

        ImageView ivAction = helper.getView(R.id.ivAction);
        if (!item.isSelf()) {
            ivAction.setVisibility(View.VISIBLE);
            // isFollow 0 shows the follow icon; any other value shows the followed icon.
            ivAction.setImageResource(item.getIsFollow() == 0 ? R.drawable.ic_rank_club_follow : R.drawable.ic_rank_club_followed);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the user's own row lines up
            // with the others.
            ivAction.setVisibility(View.INVISIBLE);
        }
        // Registered on every bind so taps on ivAction reach the adapter's item child click
        // listener, which is where follow actions are handled.
        helper.addOnClickListener(R.id.ivAction);
    }
}
