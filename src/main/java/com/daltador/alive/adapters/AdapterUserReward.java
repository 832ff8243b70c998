/*
 * Binds each gift-history entry into a reward row. It shows the sender's avatar, country flag and
 * nickname, the gift image, the gift count, and the total worth of that batch of gifts.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.MomentGiftHistoryModule;

import java.util.List;

public class AdapterUserReward extends BaseQuickAdapter<MomentGiftHistoryModule.ListBean, BaseViewHolder> {
    public AdapterUserReward(List<MomentGiftHistoryModule.ListBean> data) {
        super(R.layout.layout_user_reward_item, data);
    }


    /**
     * Called by BaseQuickAdapter for each visible row, with the holder inflated from
     * layout_user_reward_item. It assumes getUser() and getGift() are non-null for every entry.
     */
    @Override
    protected void convert(BaseViewHolder helper, MomentGiftHistoryModule.ListBean item) {

        // The avatar is requested at a fixed 52dp square. The same placeholder drawable is used
        // while loading and when the load fails, so a broken URL still shows the default head
        // figure.
        Glide.with(mContext).load(item.getUser().getAvatar())
                .override((int) My.Device.dpToPixels(52), (int) My.Device.dpToPixels(52))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure).into((ImageView) helper.getView(R.id.ivAvatar));

        Glide.with(mContext).load(item.getUser().getFlag()).into((ImageView) helper.getView(R.id.ivCountry));

        helper.setText(R.id.tvNickname, item.getUser().getNickname());
        Glide.with(mContext).load(item.getGift().getImage()).into((ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvNum, String.format(ContextHelper.getString(R.string.x_format), item.getGift_number()));
        // Worth is the gift's from_gold price times the count. For example, a gift of 50 sent 4
        // times shows 200 through the value_format string.
        helper.setText(R.id.tvWorth, String.format(ContextHelper.getString(R.string.value_format), item.getGift().getFrom_gold() * item.getGift_number()));
    }
}
