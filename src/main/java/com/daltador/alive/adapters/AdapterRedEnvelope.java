/*
 * Binds red envelope options, each with an image, a count, a claim tip, a gold amount, and
 * selected or normal backgrounds taken from the item's select flag. The constructor is protected
 * and passes layout id 0 to BaseQuickAdapter. The select flag is only read here, never changed.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LiveModule;

public class AdapterRedEnvelope extends BaseQuickAdapter<LiveModule.RedpacketListBean, BaseViewHolder> {

    protected AdapterRedEnvelope() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveModule.RedpacketListBean item) {
        Glide.with(mContext)
                .load(item.getImage())
                .into((ImageView) helper.getView(R.id.ivImage));
        // The packet number fills both the x_format count and the user_can_claim tip.
        helper.setText(R.id.tvNum, String.format(ContextHelper.getString(R.string.x_format), item.getNumber()))
                .setText(R.id.tvGoldTip, String.format(ContextHelper.getString(R.string.user_can_claim), item.getNumber()))
                .setText(R.id.tvGold, "" + item.getGold());
        // In BaseQuickAdapter, setGone shows tvTip when is_overall is true and hides it otherwise.
        helper.setGone(R.id.tvTip, item.isIs_overall());

        // The container and the show area both switch background from the same select flag.
        helper.setBackgroundRes(R.id.viewContainer, item.isSelect() ?
                R.drawable.bg_choose_red_envelopes_item_select : R.drawable.bg_choose_red_envelopes_item_normal);

        helper.setBackgroundRes(R.id.viewSelectShow, item.isSelect() ?
                R.drawable.bg_red_envelopes_show_select : R.drawable.bg_red_envelopes_show_normal);

    }

}
