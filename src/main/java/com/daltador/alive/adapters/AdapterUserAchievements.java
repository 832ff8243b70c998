/*
 * Shows a user's achievements as a grid of gift images, one image per item loaded by Glide with no
 * text.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserGiftModule;

import java.util.List;

public class AdapterUserAchievements extends BaseQuickAdapter<UserGiftModule.ListBean, BaseViewHolder> {

    public AdapterUserAchievements(List<UserGiftModule.ListBean> data) {
        super(R.layout.layout_user_achievements, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGiftModule.ListBean item) {
        Glide.with(mContext).load(item.getGift_image()).into((ImageView) helper.getView(R.id.ivImage));
    }
}
