/*
 * Fills one list row per CoverDemonStrationModule. The item's cover resource becomes the row
 * background, a status icon switches between two drawables on the item's isShow flag, and the
 * cover name goes into a text view. The constructor takes a raw List, so element types are not
 * checked when data is passed in.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.CoverDemonStrationModule;

import java.util.List;

public class AdaptCoverDemonStration extends BaseQuickAdapter<CoverDemonStrationModule, BaseViewHolder> {

    public AdaptCoverDemonStration(List data) {
        super(R.layout.layout_dialog_cover_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoverDemonStrationModule item) {
        ImageView ivCover = helper.getView(R.id.ivCover);
        ImageView ivShow = helper.getView(R.id.ivShow);
        TextView tvCoverName = helper.getView(R.id.tvCoverName);
        // getCoverId is used as a drawable resource id here, so it must refer to a resource that
        // exists in the app.
        ivCover.setBackgroundResource(item.getCoverId());
        // Both branches set an image, so a recycled row never keeps the previous item's icon.
        if (item.isShow()) {
            ivShow.setImageResource(R.drawable.icon_validity);
        } else {
            ivShow.setImageResource(R.drawable.icon_fault);
        }
        tvCoverName.setText(item.getCoverName());
    }
}
