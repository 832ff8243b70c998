/*
 * Binds gift-picker cells from ILiveGift items: name, image, a price line and an optional mark
 * badge. The selected cell pulses with the scale_gift animation and gets a highlight background.
 * Pack gifts show their free count with no coin icon. Modes 5 and 6 show neither coin nor price,
 * and every other mode shows the coin icon with from_gold.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

import java.util.List;

public class AdapterChatGift extends BaseQuickAdapter<ILiveGift, BaseViewHolder> {

    public AdapterChatGift(List data) {
        super(R.layout.layout_chat_gift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ILiveGift item) {
        helper.setText(R.id.txtName, item.getName());

        ImageView ivImage = helper.getView(R.id.ivImage);
        if (item.isSelect()) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_gift);
            ivImage.startAnimation(animation);
        } else {
            // Cancels an animation left on a recycled view by a gift that was selected before, so
            // only the selected cell keeps animating.
            if (ivImage.getAnimation() != null) {
                ivImage.getAnimation().cancel();
            }
        }
        Glide.with(mContext).load((item.getImage())).into(ivImage);
        // Resource 0 clears the background on unselected cells.
        helper.itemView.setBackgroundResource(item.isSelect() ? R.drawable.bg_chat_gift_select : 0);
        if (item.isPack()) {
            helper.setGone(R.id.ivCoin, false);
            helper.setText(R.id.txtPrice, item.getFree_number() + "");
        } else {
            ImageView ivCoin = helper.getView(R.id.ivCoin);
            ivCoin.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hellopal_coin));
            // Example: mode 6 or mode 5 hides the coin and blanks the price; mode 1 with from_gold
            // 20 shows the coin and "20".
            if (item.getMode() == 6) {
                helper.setGone(R.id.ivCoin, false);
                helper.setText(R.id.txtPrice, "");
            } else if (item.getMode() != 5) {
                helper.setGone(R.id.ivCoin, true);
                helper.setText(R.id.txtPrice, item.getFrom_gold() + "");
            } else {
                helper.setGone(R.id.ivCoin, false);
                helper.setText(R.id.txtPrice, "");
            }
        }

        // The type badge appears only when the mark is non-null and non-empty, and its text is the
        // mark itself.
        if (!TextUtils.isEmpty(item.getMark())) {
            helper.setGone(R.id.tvType, true);
            helper.setText(R.id.tvType, item.getMark());
        } else {
            helper.setGone(R.id.tvType, false);
        }


    }
}
