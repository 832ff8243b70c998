/*
 * Binds claim-history rows for received gifts: sender avatar and circular flag, nickname,
 * formatted date, gift name with count, and a wealth line. The wealthType picks which per-gift
 * value is multiplied by gift_number and which format string shows it. This lets one adapter class
 * serve several history lists.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.utils.TimeUtils;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapterClaimHistory extends BaseQuickAdapter<UserGiftModule.ListBean, BaseViewHolder> {
    /**
     * Public and read on every bind, so changing it affects only rows bound afterwards.
     */
    public int wealthType;

    public AdapterClaimHistory(List data, int wealthType) {
        super(R.layout.layout_claim_history_item, data);
        this.wealthType = wealthType;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGiftModule.ListBean item) {
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new AvatarTarget((ImageView) helper.getView(R.id.ivAvatar)));

        Glide.with(mContext)
                .asBitmap()
                .load(item.getFlag_circle())
                .into(new AvatarTarget((ImageView) helper.getView(R.id.ivCountry)));

        helper.setText(R.id.tvNickname, item.getNickname());
        helper.setText(R.id.tvDateline, TimeUtils.formatDate(item.getDateline()));
        // Example: wealthType 2 with gift_from_gold 10 and gift_number 3 shows 30 in the
        // claim_list_coin_receive format. Types 2 and 3 both use gift_from_gold, 4 and 6 both use
        // gift_to_fukubukuro, and 5 uses gift_to_credits_water. Any other value falls back to
        // gift_to_credits.
        if (wealthType == 2) {
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.claim_list_coin_receive), item.getGift_from_gold() * item.getGift_number()));
        } else if (wealthType == 3) {
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.awesome_points_received_format), item.getGift_from_gold() * item.getGift_number()));
        } else if (wealthType == 4) {
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.awesome_points_format), item.getGift_to_fukubukuro() * item.getGift_number()));
        } else if (wealthType == 5) {
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.claim_list_charm_water), item.getGift_to_credits_water() * item.getGift_number()));
        } else if (wealthType == 6) {
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.points_from_event_gift_format), item.getGift_to_fukubukuro() * item.getGift_number()));
        } else {
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.claim_list_charm), item.getGift_to_credits() * item.getGift_number()));
        }
        // The send_gift_list_gift format receives the gift name first and the count second.
        helper.setText(R.id.tvGift, String.format(ContextHelper.getString(R.string.send_gift_list_gift), item.getGift_name(), item.getGift_number()));
    }

    /**
     * Same as the other constructor but lets a caller supply its own row layout, which must
     * contain every view id that convert looks up.
     */
    public AdapterClaimHistory(int layoutResId, List data, int wealthType) {
        super(layoutResId, data);
        this.wealthType = wealthType;
    }
}
