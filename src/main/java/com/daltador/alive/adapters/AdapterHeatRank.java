/*
 * Fills ranking rows with avatar, nickname, rank number, level and a value, plus an optional prize
 * line. The value and prize text go through a format pattern when the adapter's matching field
 * holds one, and are shown bare otherwise.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapterHeatRank extends BaseQuickAdapter<RankListModule.ListBean, BaseViewHolder> {
    protected AdapterHeatRank() {
        super(R.layout.layout_club_rank_item);
    }

    private String valueFormat;

    private String prizeFormat;

    @Override
    protected void convert(BaseViewHolder helper, RankListModule.ListBean item) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        // The avatar is loaded as a bitmap into an AvatarTarget wrapping the view, with the
        // placeholder drawable used while loading and on error.
        Glide.with(mContext).asBitmap().load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new AvatarTarget(ivAvatar));
        helper.setText(R.id.tvNickname, item.getNickname());
        helper.setText(R.id.tvRank, String.valueOf(item.getRanking()));
        ((LiveLevelLayout) helper.getView(R.id.viewLevel)).setGrade(item.getGrade());
        // The value is formatted by StringHelper before it is put into valueFormat, when one is set.
        helper.setText(R.id.tvValue1, valueFormat == null ? StringHelper.formatNumber(item.getValue())
                : String.format(valueFormat, StringHelper.formatNumber(item.getValue())));
        //奖金
        if (item.getPrize() != null) {
            // setGone with true keeps the prize view visible and false removes it from layout, so
            // rows without a prize take no space; with no pattern the prize number is shown
            // through String.valueOf.
            helper.setText(R.id.tvValue2, prizeFormat == null ? String.valueOf(item.getPrize().getPrize())
                    : String.format(prizeFormat, item.getPrize().getPrize()));
            helper.setGone(R.id.tvValue2, true);
        } else {
            helper.setGone(R.id.tvValue2, false);
        }
    }
}
