/*
 * Shows moment gifts with name, image, coin price and an optional mark, and tracks selection on
 * each data item. toggleSelect flips one gift and clears all others, then redraws. getSelectedGift
 * returns the first selected gift.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.MomentGiftInfo;

import java.util.List;

public class AdapterMomentGift extends BaseQuickAdapter<MomentGiftInfo, BaseViewHolder> {
    public AdapterMomentGift(List<MomentGiftInfo> data) {
        super(R.layout.layout_moment_gift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MomentGiftInfo momentGiftInfo) {
        baseViewHolder.setText(R.id.txtName, momentGiftInfo.getName());
        Glide.with(mContext).load(momentGiftInfo.getImage()).into((ImageView) baseViewHolder.getView(R.id.ivImage));
        // Selection lives on the data item, so the background follows isSelect on every rebind.
        baseViewHolder.itemView.setBackgroundResource(momentGiftInfo.isSelect() ?
                R.drawable.background_moment_gift_select : R.drawable.background_fff_total_10);

        ((ImageView) baseViewHolder.getView(R.id.ivCoin)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hellopal_coin));
        baseViewHolder.setGone(R.id.ivCoin, true);
        // from_gold is turned into text by string concatenation.
        baseViewHolder.setText(R.id.txtPrice, "" + momentGiftInfo.getFrom_gold());
        // The mark label is shown only for a non-empty mark and collapsed otherwise.
        if (!TextUtils.isEmpty(momentGiftInfo.getMark())) {
            baseViewHolder.setGone(R.id.tvType, true);
            baseViewHolder.setText(R.id.tvType, momentGiftInfo.getMark());
        } else {
            baseViewHolder.setGone(R.id.tvType, false);
        }
    }

    /**
     * Clears every other item's flag without notifying; toggleSelect does the redraw.
     */
    public void clearSelectionExcept(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i != position) {
                getData().get(i).setSelect(false);
            }
        }
    }

    /**
     * Tapping the selected gift deselects it, and tapping another selects it and clears the rest,
     * so afterwards at most one gift is selected. position must be a valid index.
     */
    public void toggleSelect(int position) {
        getData().get(position).setSelect(!getData().get(position).isSelect());
        clearSelectionExcept(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected gift, or null when none is selected or the list is empty.
     */
    public MomentGiftInfo getSelectedGift() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                return getData().get(i);
            }
        }
        return null;
    }
}
