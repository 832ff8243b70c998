/*
 * Fills each label row of a quick-adapter list from a LivePartyListBean. The row's highlight
 * depends on item.isShow(), the icon is loaded from item.getUrl() through Glide, and the text is
 * the item's name. Both branches set the background and the text colour, so a recycled row never
 * keeps the previous item's look.
 */
package com.daltador.alive.adapters.pageradapters;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.PreloadModule.LivePartyListBean;
import com.tencent.qcloud.tuicore.TUIRouter;

import glidetargets.ImageViewTarget;

import java.util.List;

public class AdapteLable extends BaseQuickAdapter<LivePartyListBean, BaseViewHolder> {

    public AdapteLable(List<LivePartyListBean> data) {
        super(R.layout.layout_label_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePartyListBean item) {
        LinearLayout llRoot = helper.getView(R.id.llRoot);
        ImageView ivImg = helper.getView(R.id.ivImg);
        TextView tvChat = helper.getView(R.id.tvChat);
        if (item.isShow()) {
            tvChat.setTextColor(Color.parseColor("#FFFFFF"));
            llRoot.setBackgroundResource(R.drawable.background_fff_total_25);
        } else {
            // Resource id 0 removes any background, which clears a highlight left over from a
            // recycled row.
            llRoot.setBackgroundResource(0);
            tvChat.setTextColor(Color.parseColor("#AAA2B0"));
        }
        // The same placeholder drawable shows while the bitmap loads and also if the load fails.
        Glide.with(TUIRouter.getContext())
                .asBitmap()
                .load(item.getUrl())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new ImageViewTarget(ivImg));
        tvChat.setText(item.getName());
    }

}
