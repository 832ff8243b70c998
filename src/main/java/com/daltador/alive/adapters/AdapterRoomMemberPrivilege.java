/*
 * Shows each member role's name and loads its icon with Glide into the row's image.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.PreloadModule;

import java.util.List;

public class AdapterRoomMemberPrivilege extends BaseQuickAdapter<PreloadModule.RoomMemberRoleListBean, BaseViewHolder> {

    public AdapterRoomMemberPrivilege(List<PreloadModule.RoomMemberRoleListBean> list) {
        super(R.layout.layout_room_member_privilege_item, list);
    }

    @Override
    protected void convert(BaseViewHolder item, PreloadModule.RoomMemberRoleListBean data) {
        item.setText(R.id.tvText, data.getName());
        Glide.with(mContext).load(data.getIco()).into((ImageView) item.getView(R.id.ivImage));
    }
}
