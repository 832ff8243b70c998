/*
 * Binds blocked-user rows. When the user's setting exists and is not mysterious, the row loads the
 * real avatar and nickname. Otherwise it shows a fixed mysterious avatar and label. The gender
 * icon is always shown, and the block button and avatar are registered as child-click views.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapterRoomBlockList extends BaseQuickAdapter<BlockListModule.ListBean, BaseViewHolder> {

    public AdapterRoomBlockList(List<BlockListModule.ListBean> datas) {
        super(R.layout.layout_room_block_list_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockListModule.ListBean item) {
        // A null setting falls to the mysterious branch, as does is_mysterious being true.
        if (item.getSetting() != null && !item.getSetting().isIs_mysterious()) {
            // The avatar is decoded as a 52dp square bitmap, with one placeholder image for both
            // loading and error.
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getAvatar())
                    .override((int) My.Device.dpToPixels(52), (int) My.Device.dpToPixels(52))
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(new AvatarTarget(helper.getView(R.id.ivAvatar)));
            helper.setText(R.id.tvNickname, item.getNickname());
        } else {
            // Clears any Glide request tied to the avatar view before setting the fixed image, so
            // an earlier load on this recycled view does not replace it later.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.ivAvatar));
            helper.setImageResource(R.id.ivAvatar, R.drawable.ic_mysterious_avatar);
            helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious));
        }
        ((GenderView) helper.getView(R.id.viewGender)).showGenderOnly(item.getGender());

        // Both taps reach the adapter's item-child listener, including on mysterious rows.
        helper.addOnClickListener(R.id.tvBlock);
        helper.addOnClickListener(R.id.ivAvatar);
    }
}
