/*
 * Binds ranking entries for a rich-point list. The first three positions get their own backgrounds
 * and rank icons, and later positions show a numeric rank instead. The rank comes from the adapter
 * position, not the data, so the order of the list is the ranking. The avatar is fed both to a
 * bitmap load into ivAvatar and to the AvatarFrameView along with the frame URLs.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import com.daltador.alive.adapters.AvatarTarget;

import java.util.List;

public class AdapterRankRichPoint extends BaseQuickAdapter<LiveRankListModule.ListBean, BaseViewHolder> {

    public AdapterRankRichPoint(List<LiveRankListModule.ListBean> data) {
        super(R.layout.layout_rank_rich_point_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveRankListModule.ListBean item) {
        // Loads the avatar as a bitmap and hands it to an AvatarTarget wrapping ivAvatar, showing
        // the head placeholder until it arrives.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new AvatarTarget((ImageView) helper.getView(R.id.ivAvatar)));

        SpecialNicknameView specialNicknameView = helper.getView(R.id.tvNickname);
        specialNicknameView.setText(item.getNickname());
        specialNicknameView.setSpecialName(item.isIs_exclusive_nickname());

        AvatarFrameView avatarFrameView = helper.getView(R.id.avatarFrameView);
        avatarFrameView.showAvatarWithFrameUrls(item.getAvatar(), item.getFrame_webp(), item.getFrame_image());

        // Position 0 displays as rank 1; for example, position 4 shows 5.
        helper.setText(R.id.tvRank, "" + (helper.getAdapterPosition() + 1));
        // In BaseQuickAdapter, setGone(id, false) hides the view, so the top three rows hide the
        // number and rely on the icon. The default branch clears the icon with resource 0 and
        // shows the number.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setBackgroundRes(R.id.llRankItem, R.drawable.background_rank_rich_point_1);
                helper.setImageResource(R.id.ivRankIcon, R.drawable.ic_live_ui_rich_point_rank_1);
                helper.setGone(R.id.tvRank, false);
                break;
            case 1:
                helper.setBackgroundRes(R.id.llRankItem, R.drawable.background_rank_rich_point_2);
                helper.setImageResource(R.id.ivRankIcon, R.drawable.ic_live_ui_rich_point_rank_2);
                helper.setGone(R.id.tvRank, false);
                break;
            case 2:
                helper.setBackgroundRes(R.id.llRankItem, R.drawable.background_rank_rich_point_3);
                helper.setImageResource(R.id.ivRankIcon, R.drawable.ic_live_ui_rich_point_rank_3);
                helper.setGone(R.id.tvRank, false);
                break;
            default:
                helper.setBackgroundRes(R.id.llRankItem, R.drawable.background_rank_rich_point_normal);
                helper.setImageResource(R.id.ivRankIcon, 0);
                helper.setGone(R.id.tvRank, true);
        }

        //贵族标识
        ImageView ivNoble = helper.getView(R.id.ivNoble);
        // A null or empty noble icon URL hides the view, so recycled rows lose the previous user's
        // icon.
        if (!TextUtils.isEmpty(item.getNoble_ico())) {
            ivNoble.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.getNoble_ico())
                    .into(ivNoble);
        } else {
            ivNoble.setVisibility(View.GONE);
        }

        ImageWithTextView imgTxt = helper.getView(R.id.imgTxt);
        // A zero value hides the value view, but the text is still set through
        // StringUtils.formatNumber with 2.
        imgTxt.setVisibility(item.getValue() == 0 ? View.GONE : View.VISIBLE);
        imgTxt.setText(StringUtils.formatNumber(item.getValue(), 2));
    }
}
