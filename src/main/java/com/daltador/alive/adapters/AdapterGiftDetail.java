/*
 * Binds received-gift records into rows of layout_user_achievements. Glide loads the gift image,
 * and the date and gift count go into labels that are made visible for every row; a tag image
 * shows only for gifts whose id starts with a certain digit.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserGiftModule;

import app.common.DateStrings;

import java.util.List;

public class AdapterGiftDetail extends BaseQuickAdapter<UserGiftModule.ListBean, BaseViewHolder> {
    public AdapterGiftDetail(List<UserGiftModule.ListBean> data) {
        super(R.layout.layout_user_achievements, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserGiftModule.ListBean listBean) {
        Glide.with(mContext).load(listBean.getGift_image()).into((ImageView) baseViewHolder.getView(R.id.ivImage));
        // setGone with true makes the label visible, so the date and the count always show.
        baseViewHolder.setGone(R.id.tvInfo,true);
        baseViewHolder.setText(R.id.tvInfo, DateStrings.toDateOnly(listBean.getDateline()));
        baseViewHolder.setGone(R.id.tvCount,true);
        baseViewHolder.setText(R.id.tvCount,String.valueOf(listBean.getGift_number()));
        String gift_id = String.valueOf(listBean.getGift_id());
        // Reads the first character of the decimal id: an id of 2105 gives '2' and shows ivTag,
        // while 1105 hides it.
        baseViewHolder.setGone(R.id.ivTag,gift_id.charAt(0)=='2');

    }
}
