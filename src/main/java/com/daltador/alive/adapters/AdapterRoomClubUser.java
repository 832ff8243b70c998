/*
 * Shows each club member as an avatar, loaded as a bitmap from the member's cover URL, with the
 * live placeholder shown while loading and when the load fails.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.RoomFamilyInfo;

import java.util.List;

public class AdapterRoomClubUser extends BaseQuickAdapter<RoomFamilyInfo.UserBean, BaseViewHolder> {

    /**
     * All rows share one layout, and rows come from the list passed in.
     */
    public AdapterRoomClubUser(List data) {
        super(R.layout.layout_room_club_user_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomFamilyInfo.UserBean item) {
        com.bumptech.glide.request.target.BitmapImageViewTarget avatarTarget = new com.bumptech.glide.request.target.BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar));
        Glide.with(mContext).asBitmap().load(item.getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(avatarTarget);
    }
}
