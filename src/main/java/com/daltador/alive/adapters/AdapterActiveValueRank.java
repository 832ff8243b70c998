/*
 * Binds one row of an active-value leaderboard: rank marker, follow button state, avatar, nickname
 * and heat value. The rank comes only from the row's adapter position and not from the item, so
 * the ranks shown follow list order.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.ActiveValueModule;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapterActiveValueRank extends BaseQuickAdapter<ActiveValueModule.ListBean, BaseViewHolder> {
    public AdapterActiveValueRank(List<ActiveValueModule.ListBean> data) {
        super(R.layout.layout_active_value_rank_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActiveValueModule.ListBean item) {
        // Positions 0 to 2 show a rank image and hide the rank text. In BaseViewHolder, setGone
        // with true makes a view visible and with false makes it GONE.
        if (holder.getAdapterPosition() == 0) {
            holder.setGone(R.id.ivRank, true);
            holder.setGone(R.id.tvRank, false);
            holder.setImageResource(R.id.ivRank, com.daltador.alive.common.R.drawable.ic_active_value_rank_1);
        } else if (holder.getAdapterPosition() == 1) {
            holder.setGone(R.id.ivRank, true);
            holder.setGone(R.id.tvRank, false);
            holder.setImageResource(R.id.ivRank, com.daltador.alive.common.R.drawable.ic_active_value_rank_2);
        } else if (holder.getAdapterPosition() == 2) {
            holder.setGone(R.id.ivRank, true);
            holder.setGone(R.id.tvRank, false);
            holder.setImageResource(R.id.ivRank, com.daltador.alive.common.R.drawable.ic_active_value_rank_3);
        } else {
            holder.setGone(R.id.ivRank, false);
            holder.setGone(R.id.tvRank, true);
            // Later rows show the rank as text, one more than the position, so position 3 reads
            // "4".
            holder.setText(R.id.tvRank, String.valueOf(holder.getAdapterPosition() + 1));
        }
        // A followed user's button loses its background (resource 0) and gets gray text. Otherwise
        // it gets the skin background and white follow text. Text, background and color are set in
        // both branches, so a recycled row does not keep the old style.
        if (item.isIs_follow()) {
            holder.setText(R.id.tvAction, ContextHelper.getString(R.string.has_been_followed));
            holder.setBackgroundRes(R.id.tvAction, 0);
            holder.setTextColor(R.id.tvAction, ContextHelper.getColor(com.daltador.alive.common.R.color.lrp_gray19));
        } else {
            holder.setBackgroundRes(R.id.tvAction, R.drawable.skin_active_rank_bg_item);
            holder.setText(R.id.tvAction, ContextHelper.getString(R.string.follow));
            holder.setTextColor(R.id.tvAction, ContextHelper.getColor(com.daltador.alive.common.R.color.lrp_white));
        }
        Glide.with(mContext).asBitmap().load(item.getUser().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(((ImageView) holder.getView(R.id.ivAvatar))));
        holder.setText(R.id.tvNickname, item.getUser().getNickname());
        // The heat value is inserted into the trending_format string with String.format.
        holder.setText(R.id.tvValue, String.format(ContextHelper.getString(R.string.trending_format), item.getHeats()));
        // Registers tvAction with the adapter's child click callback, where the owner of the
        // adapter handles the follow tap by position.
        holder.addOnClickListener(R.id.tvAction);
    }

}
