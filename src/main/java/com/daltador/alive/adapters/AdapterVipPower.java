/*
 * Fills each row of the VIP privilege grid with the privilege's icon, loaded from its URL, and its
 * name.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.PreloadModule;

import java.util.List;

public class AdapterVipPower extends BaseQuickAdapter<PreloadModule.Role2Bean.RolePrivilegeListBean, BaseViewHolder> {

    public AdapterVipPower(List<PreloadModule.Role2Bean.RolePrivilegeListBean> list) {

        super(R.layout.layout_vip_power_item, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, PreloadModule.Role2Bean.RolePrivilegeListBean item) {

        // No placeholder or error image is set, so a failed load leaves whatever the recycled view
        // held, or nothing.
        Glide.with(mContext)
                .load(item.getIco())
                .into((ImageView) helper.getView(R.id.ivImage));

        helper.setText(R.id.tvName, item.getName());

    }

}
