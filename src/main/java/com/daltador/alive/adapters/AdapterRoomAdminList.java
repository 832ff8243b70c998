/*
 * Binds room admin rows. Each row loads the avatar as a fixed-size bitmap into an AvatarTarget and
 * shows the nickname, gender icon and level grade. It registers the block button and avatar as
 * child-click views, so the host's item-child listener handles those taps.
 */
package com.daltador.alive.adapters;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapterRoomAdminList extends BaseQuickAdapter<BlockListModule.ListBean, BaseViewHolder> {

    public AdapterRoomAdminList(List<BlockListModule.ListBean> datas) {
        super(R.layout.layout_room_admin_list_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockListModule.ListBean item) {
        // The bitmap is decoded at 52dp square, converted to pixels for the current device. The
        // same placeholder is shown while loading and on failure.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .override((int) My.Device.dpToPixels(52), (int) My.Device.dpToPixels(52))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new AvatarTarget(helper.getView(R.id.ivAvatar)));
        helper.setText(R.id.tvNickname, item.getNickname());

        ((GenderView) helper.getView(R.id.viewGender)).showGenderOnly(item.getGender());
        ((LiveLevelLayout) helper.getView(R.id.viewLevel)).setGrade(item.getGrade());

        // Both ids are registered as child clicks; the adapter's OnItemChildClickListener receives
        // the taps with the view id and position.
        helper.addOnClickListener(R.id.tvBlock);
        helper.addOnClickListener(R.id.ivAvatar);
    }
}
