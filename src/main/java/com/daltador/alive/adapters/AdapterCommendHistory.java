/*
 * Shows the commend history: for each entry, the user's avatar, country flag and nickname beside
 * the commend's image, name and date. All images are loaded through Glide with the adapter's
 * context.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.CommendToListModule;
import com.daltador.alive.utils.TimeUtils;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapterCommendHistory extends BaseQuickAdapter<CommendToListModule.ListBean, BaseViewHolder> {


    public AdapterCommendHistory(List data) {
        super(R.layout.layout_commend_history_item, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, CommendToListModule.ListBean item) {
        // asBitmap makes Glide decode to a Bitmap, the resource type the AvatarTarget wrapper
        // receives instead of writing to the ImageView directly; the placeholder covers loading
        // and failure.
        Glide.with(mContext).asBitmap().load(item.getUser().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(((ImageView) helper.getView(R.id.ivAvatar))));
        Glide.with(mContext).load(item.getUser().getFlag_circle()).into((ImageView) helper.getView(R.id.ivCountry));
        // Unlike the avatar, the commend image has no placeholder, so a failed load leaves the
        // view as it is.
        Glide.with(mContext).load(item.getCommend().getImage()).into(((ImageView) helper.getView(R.id.ivImage)));
        helper.setText(R.id.tvName, item.getCommend().getName());
        helper.setText(R.id.tvDateline, TimeUtils.formatDate(item.getDateline()));
        helper.setText(R.id.tvNickname, item.getUser().getNickname());
    }

}
