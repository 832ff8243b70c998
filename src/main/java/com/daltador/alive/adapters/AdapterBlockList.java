/*
 * Binds block-list rows: avatar, country flag, nickname and a gender/age view. The block button
 * and the avatar are registered as child-click targets, so the screen that owns the adapter
 * decides what those taps do.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapterBlockList extends BaseQuickAdapter<BlockListModule.ListBean, BaseViewHolder> {

    public AdapterBlockList(List data) {
        super(R.layout.layout_block_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockListModule.ListBean item) {
        // The avatar is decoded as a bitmap at a fixed 52 dp square, converted to device pixels,
        // and handed to an AvatarTarget. One placeholder covers both loading and failure.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .override((int) My.Device.dpToPixels(52), (int) My.Device.dpToPixels(52))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new AvatarTarget((ImageView) helper.getView(R.id.ivAvatar)));
        Glide.with(mContext)
                .load(item.getFlag())
                .into((ImageView) helper.getView(R.id.ivCountry));

        helper.setText(R.id.tvNickname, item.getNickname());
        ((GenderView) helper.getView(R.id.viewGender)).setGenderAndAge(item.getGender(), item.getAge());

        // addOnClickListener sends taps on these two children to the adapter's item-child click
        // listener, with the row position, instead of the whole-row click.
        helper.addOnClickListener(R.id.tvBlock);
        helper.addOnClickListener(R.id.ivAvatar);
    }
}
