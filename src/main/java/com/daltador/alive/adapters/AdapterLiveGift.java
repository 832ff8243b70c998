/*
 * Binds gift entries into grid cells with name, image, price, count and badges. Selection drives a
 * scale animation, the count label and the cell background; isIs_usable controls a lock overlay;
 * getMode picks the image source, the name color and whether the price shows; isPack switches the
 * price area between a free-count badge and a coin price with an optional mark. Most views are set
 * in both branches of each check, because recycled cells would otherwise keep the previous gift's
 * state.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

import java.util.List;

public class AdapterLiveGift extends BaseQuickAdapter<ILiveGift, BaseViewHolder> {

    public AdapterLiveGift(List<ILiveGift> data) {
        super(R.layout.layout_live_gift_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ILiveGift item) {
        helper.setText(R.id.txtName, item.getName());

        ImageView ivImage = helper.getView(R.id.ivImage);

        // The animation restarts on every bind while selected, so notifying this item replays it.
        if (item.isSelect()) {
            ivImage.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_gift));
            // The count shows only for a positive select count; select_num 3 shows "x3", while 0
            // hides the label even though its text is still set.
            helper.setGone(R.id.tvCount, item.getSelect_num() > 0);
            helper.setText(R.id.tvCount, "x" + item.getSelect_num());
        } else {
            // Cancelling matters for recycled views that were animating for a previously selected
            // gift.
            if (ivImage.getAnimation() != null) {
                ivImage.getAnimation().cancel();
            }
            helper.setGone(R.id.tvCount, false);
        }

        // The lock overlay and lock icon appear together only when the gift is not usable.
        if (!item.isIs_usable()) {
            helper.setGone(R.id.viewLock, true);
            helper.setGone(R.id.ivLock, true);
        } else {
            helper.setGone(R.id.viewLock, false);
            helper.setGone(R.id.ivLock, false);
        }

        if (item.getFans_lv_from() > 0) {//粉丝牌等级
            // A level of 0 or less hides the badge; a level of 5 shows "Lv.5".
            helper.setGone(R.id.tvTypeLevel, true);
            helper.setText(R.id.tvTypeLevel, "Lv." + item.getFans_lv_from());
        } else {
            helper.setGone(R.id.tvTypeLevel, false);
        }

        // Mode -1 replaces the image with a fixed label and colors the name pink for noble items
        // and white otherwise; every other mode loads the gift image and uses one fixed ARGB name
        // color.
        if (item.getMode() == -1) {
            com.bumptech.glide.Glide.with(mContext)
                    .load(R.drawable.ic_mysterious_label)
                    .into(ivImage);
            if (item.isIs_noble()) {
                helper.setTextColor(R.id.txtName, ContextHelper.getColor(R.color.lrp_pink19));
            } else {
                helper.setTextColor(R.id.txtName, ContextHelper.getColor(R.color.lrp_white));
            }
        } else {
            com.bumptech.glide.Glide.with(mContext)
                    .load(item.getImage())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(ivImage);
            helper.setTextColor(R.id.txtName, 0xFF9B91BE);
        }

        // A resource id of 0 clears the background, so unselected cells lose the highlight.
        helper.itemView.setBackgroundResource(item.isSelect() ? R.drawable.bg_live_gift_select : 0);

        // Pack items hide the coin, show a fixed string as price and the free count as a badge;
        // free_number 2 gives "x2".
        if (item.isPack()) {
            helper.setGone(R.id.ivCoin, false);
            helper.setText(R.id.txtPrice, mContext.getString(R.string.gift_item_not_buy));
            helper.setGone(R.id.tvType, true);
            helper.setText(R.id.tvType, "x" + item.getFree_number());
        } else {
            ImageView ivCoin = helper.getView(R.id.ivCoin);
            ivCoin.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hellopal_coin));

            // Mode 5 hides the coin and blanks the price text; other modes show the coin and
            // from_gold.
            if (item.getMode() != 5) {
                helper.setGone(R.id.ivCoin, true);
                helper.setText(R.id.txtPrice, item.getFrom_gold() + "");
            } else {
                helper.setGone(R.id.ivCoin, false);
                helper.setText(R.id.txtPrice, "");
            }

            if (!TextUtils.isEmpty(item.getMark())) {
                helper.setGone(R.id.tvType, true);
                helper.setText(R.id.tvType, item.getMark());
            } else {
                helper.setGone(R.id.tvType, false);
            }
        }

        // Runs last, after the price text was set, so the price view is hidden only for mode -1
        // whichever branch ran above.
        helper.setGone(R.id.txtPrice, item.getMode() != -1);
    }
}
