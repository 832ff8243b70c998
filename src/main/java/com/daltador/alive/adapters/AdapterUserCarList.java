/*
 * Lists the user's vehicles with an expiry line, the vehicle image and an "in use" badge. It
 * reuses the avatar-frame row layout.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.CarListModule;

import java.util.List;

public class AdapterUserCarList extends BaseQuickAdapter<CarListModule.ListBean, BaseViewHolder> {

    public AdapterUserCarList(List<CarListModule.ListBean> data) {
        super(R.layout.layout_avatar_frame_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListModule.ListBean item) {
        // The expiry value is inserted into the localized valid_period format string.
        helper.setText(R.id.tvExpire, String.format(ContextHelper.getString(R.string.valid_period), item.getExpire()));

        ImageView ivImage = helper.getView(R.id.ivImage);
        // With no car object the image view is removed from layout. With a car but an empty image
        // URL, the view stays visible and no load is started.
        if (item.getCar() != null) {
            ivImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getCar().getImage())) {
                Glide.with(ivImage.getContext()).load(item.getCar().getImage()).into(ivImage);
            }
        } else {
            ivImage.setVisibility(View.GONE);
        }
        // BRVAH's setGone(id, true) makes the view visible, so the badge appears only for the
        // vehicle in use and is removed from layout otherwise.
        if (item.isIs_use()) {
            helper.setGone(R.id.tvUse, true);
            helper.setText(R.id.tvUse, ContextHelper.getString(R.string.in_use));
        } else {
            helper.setGone(R.id.tvUse, false);
        }
    }
}
