/*
 * Binds fan club member ranking rows: ranks 1 to 3 get a medal image and a matching row
 * background, and any other rank shows its number as text with no background. The avatar is loaded
 * into a CircleImageTarget. The card badge uses one lamp name shared by the adapter instead of a
 * per-item value, so rows bound before setLampName pass null.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.FansClubRankListModule;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import glidetargets.CircleImageTarget;

public class AdapterFansClubMemberListItem extends BaseQuickAdapter<FansClubRankListModule.ListBean, BaseViewHolder> {

    public AdapterFansClubMemberListItem(List<FansClubRankListModule.ListBean> data) {
        super(R.layout.layout_fans_club_member_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansClubRankListModule.ListBean item) {
        View viewRoot = helper.getView(R.id.viewRoot);
        ImageView ivIndex = helper.getView(R.id.ivIndex);
        TextView tvIndex = helper.getView(R.id.tvIndex);
        CircleImageView ivAvatar = helper.getView(R.id.ivAvatar);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvIntimacy = helper.getView(R.id.tvIntimacy);
        LiveFansCardLayout liveFansCardLayout = helper.getView(R.id.liveFansCardLayout);

        // Below 4 the medal image replaces the rank text, and each of ranks 1, 2 and 3 sets both
        // the medal and the background.
        if (item.getRank() < 4) {
            ivIndex.setVisibility(View.VISIBLE);
            tvIndex.setVisibility(View.GONE);
            if (item.getRank() == 1) {
                ivIndex.setImageResource(R.drawable.fans_club_rank_index_1);
                viewRoot.setBackgroundResource(R.drawable.background_fans_club_top1);
            } else if (item.getRank() == 2) {
                ivIndex.setImageResource(R.drawable.fans_club_rank_index_2);
                viewRoot.setBackgroundResource(R.drawable.background_fans_club_top2);
            } else if (item.getRank() == 3) {
                ivIndex.setImageResource(R.drawable.fans_club_rank_index_3);
                viewRoot.setBackgroundResource(R.drawable.background_fans_club_top3);
            }
        } else {
            // The background is reset to 0 because a recycled row may still carry a top-three
            // background.
            viewRoot.setBackgroundResource(0);
            ivIndex.setVisibility(View.GONE);
            tvIndex.setVisibility(View.VISIBLE);
            tvIndex.setText(String.valueOf(item.getRank()));
        }
        Glide.with(ivAvatar.getContext()).load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure).into(new CircleImageTarget(ivAvatar));
        tvName.setText(item.getNickname());
        tvIntimacy.setText(item.getIntimacyNum() + "");

        // Every row gets the same lampName. Only the level and level type vary per member.
        liveFansCardLayout.setCardData(item.getLevel(), item.getLevelType(), lampName);
    }

    /**
     * Shared by all rows. setLampName does not notify the adapter, so rows already on screen keep
     * the old name until they are rebound.
     */
    private String lampName;

    public void setLampName(String lampName) {
        this.lampName = lampName;
    }
}
