/*
 * Binds one medal detail card: description, a progress bar and text counter toward the task
 * target, the medal icon chosen by isUse, and a fixed background image. Progress is derived from
 * getCurrentValue and getTaskTarget. The bar and the counter are only updated when the target is
 * positive.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapteMedalDetail extends BaseQuickAdapter<MedalWearListModule.ListBean, BaseViewHolder> {

    public AdapteMedalDetail(List<MedalWearListModule.ListBean> data) {
        super(R.layout.layout_medal_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MedalWearListModule.ListBean item) {
        ProgressBar progress = holder.getView(R.id.progress);
        ImageView ivIcon = holder.getView(R.id.ivIcon);
        TextView tvDes = holder.getView(R.id.tvDes);
        TextView tvProgressBar = holder.getView(R.id.tvProgressBar);
        ImageView ivDetailBg = holder.getView(R.id.ivDetailBg);
        // The local variable holds the task target, not the current value. It is the divisor in
        // the progress formula, which is why the positive check guards it.
        long currentValue = item.getTaskTarget();
        if (currentValue > 0) {
            // The bar uses a scale of 0 to Integer.MAX_VALUE. The current value is capped at the
            // target so the ratio never exceeds 1, and the multiply is done in long arithmetic
            // before the divide. Example: current 30 and target 120 give 30 * 2147483647 / 120 =
            // 536870911, a quarter of the bar. A current value of 150 is capped to 120 and fills
            // the bar.
            progress.setMax(Integer.MAX_VALUE);
            progress.setProgress((int) (Math.min(item.getCurrentValue(), currentValue) * Integer.MAX_VALUE / currentValue));
        }
        tvDes.setText(item.getDes());
        // isUse 0 or 1 loads the active image and any other value loads the inactive one. For a
        // null URL, Glide.clear cancels any pending load on the view before the placeholder is
        // set, so a recycled row does not later receive an older image.
        if (item.getIsUse() == 0x01 || item.getIsUse() == 0) {
            if (item.getImage() != null) {
                Glide.with(mContext).asBitmap().load(item.getImage()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(ivIcon));
            } else {
                Glide.with(mContext).clear(ivIcon);
                ivIcon.setImageResource(R.drawable.ic_head_portrait_placeholder_figure);
            }
        } else {
            if (item.getInactiveImage() != null) {
                Glide.with(mContext).asBitmap().load(item.getInactiveImage()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(ivIcon));
            } else {
                Glide.with(mContext).clear(ivIcon);
                ivIcon.setImageResource(R.drawable.ic_head_portrait_placeholder_figure);
            }
        }
        Glide.with(mContext).load(R.drawable.icon_medal_star_detail_bg).into(ivDetailBg);
        // The counter reads current/target, with each number formatted by
        // StringUtils.formatNumberSplitDotUnLimit. It is hidden when the target is zero or
        // negative.
        if (item.getTaskTarget() > 0) {
            tvProgressBar.setVisibility(View.VISIBLE);
            tvProgressBar.setText(StringUtils.formatNumberSplitDotUnLimit(item.getCurrentValue()) + "/" + StringUtils.formatNumberSplitDotUnLimit(item.getTaskTarget()));
        } else {
            tvProgressBar.setVisibility(View.GONE);
        }
    }
}
