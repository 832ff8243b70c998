/*
 * Lists noble privileges as icon and name, dimming the entries that are not available.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.NobleListModule;

import java.util.List;

public class AdapterNoblePower extends BaseQuickAdapter<NobleListModule.ListBean.PrivilegeListBean , BaseViewHolder> {
    public AdapterNoblePower(List<NobleListModule.ListBean.PrivilegeListBean> data) {
        super(R.layout.layout_noble_power_item , data);
    }

    @Override
    protected void convert(BaseViewHolder helper , NobleListModule.ListBean.PrivilegeListBean item) {
        ImageView ivNoble = helper.getView(R.id.ivNoble);
        TextView tvNoble = helper.getView(R.id.tvNoble);
        // Alpha is set in both branches, so a recycled row never keeps the 0.34 dimming meant for
        // an unavailable entry.
        if (item.isIs_available()) {
            tvNoble.setAlpha(1.0f);
            ivNoble.setAlpha(1.0f);
        } else {
            tvNoble.setAlpha(0.34f);
            ivNoble.setAlpha(0.34f);
        }
        Glide.with(mContext).load(item.getIco()).into(ivNoble);
        tvNoble.setText(item.getName());
    }
}
