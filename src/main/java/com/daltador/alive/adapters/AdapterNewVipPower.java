/*
 * Lists VIP privileges as an icon and a name, loading the normal icon for available privileges and
 * the grey icon for the rest.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserVipListModule;

import java.util.List;

public class AdapterNewVipPower extends BaseQuickAdapter<UserVipListModule.ListBean.RolePrivilege, BaseViewHolder> {
    public AdapterNewVipPower(List<UserVipListModule.ListBean.RolePrivilege> data) {
        super(R.layout.layout_vip_power_item , data);
    }

    @Override
    protected void convert(BaseViewHolder helper , UserVipListModule.ListBean.RolePrivilege item) {
        // Both branches load into the same ImageView, so a recycled row's earlier Glide request is
        // replaced rather than shown.
        if (item.getIs_available()) {
            Glide.with(mContext).load(item.getIco()).into((ImageView) helper.getView(R.id.ivImage));
        } else {
            Glide.with(mContext).load(item.getIco_grey()).into((ImageView) helper.getView(R.id.ivImage));
        }
        helper.setText(R.id.tvName , item.getName());
    }
}
