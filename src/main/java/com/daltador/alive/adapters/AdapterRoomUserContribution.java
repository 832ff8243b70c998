/*
 * Binds each contribution ranking entry to a row: avatar, nickname with its exclusive-name
 * styling, rank badge or number, optional noble icon, gender icon, grade level and the value
 * formatted through StringHelper. Rank display depends only on the row's adapter position.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.List;

public class AdapterRoomUserContribution extends BaseQuickAdapter<LiveRankListModule.ListBean, BaseViewHolder> {
    public AdapterRoomUserContribution(List<LiveRankListModule.ListBean> data) {
        super(R.layout.layout_room_user_contribution_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRankListModule.ListBean item) {

        Glide.with(mContext).asBitmap()
                .load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));

        SpecialNicknameView tvNickName = helper.getView(R.id.tvNickname);
        tvNickName.setText(item.getNickname());
        tvNickName.setSpecialName(item.isIs_exclusive_nickname());

        // Rows at adapter positions 0 to 2 show the rank image and hide the rank number; later
        // rows do the reverse.
        if (helper.getAdapterPosition() < 3) {
            helper.setGone(R.id.ivRank, true);
            helper.setGone(R.id.tvRank, false);
            // Position 1 selects the second-rank drawable; any other position in this branch gets
            // the third-rank drawable.
            helper.setImageResource(R.id.ivRank,
                    helper.getAdapterPosition() == 1 ? R.drawable.ic_room_user_rank_2 : R.drawable.ic_room_user_rank_3);
        } else {
            helper.setGone(R.id.ivRank, false);
            helper.setGone(R.id.tvRank, true);
        }

        // The number is set for every row even when hidden, and is one-based: adapter position 4
        // shows "5".
        helper.setText(R.id.tvRank, String.valueOf(helper.getAdapterPosition() + 1));

        ImageView ivNoble = helper.getView(R.id.ivNoble);
        // Hiding the view when the icon URL is empty keeps a recycled row from showing a previous
        // user's icon.
        if (!TextUtils.isEmpty(item.getNoble_ico())) {
            ivNoble.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getNoble_ico()).into(ivNoble);
        } else {
            ivNoble.setVisibility(View.GONE);
        }

        LiveLevelLayout levelLayout = helper.getView(R.id.viewLevel);

        ImageView ivGender = helper.getView(R.id.ivGender);
        // Gender 1 maps to the male icon; every other value, including 0, gets the female icon.
        ivGender.setImageResource(item.getGender() == 1 ? R.drawable.ic_live_male : R.drawable.ic_live_female);

        ImageWithTextView imgTxtDiamond = helper.getView(R.id.imgTxt);
        imgTxtDiamond.setText(StringHelper.formatNumber(item.getValue()));

        levelLayout.setGrade(item.getGrade());
    }
}
