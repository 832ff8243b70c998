/*
 * Binds chat-background list rows with the same layout logic as the avatar-frame list: an expiry
 * text, a preview image and an in-use label. The preview is loaded from the chat background's URL
 * with Glide's default handling and no transformation attached to the request.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.BubbleFrameListModule;

import java.util.List;

public class AdapterBubbleFrameList extends BaseQuickAdapter<BubbleFrameListModule.ChatBgListBean, BaseViewHolder> {

    public AdapterBubbleFrameList(List data) {
        super(R.layout.layout_bubble_frame_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BubbleFrameListModule.ChatBgListBean item) {
        // The expiry value is inserted into the valid_period format string, so that resource needs
        // a matching placeholder.
        helper.setText(R.id.tvExpire, String.format(ContextHelper.getString(R.string.valid_period), item.getExpire()));
        ImageView ivImage = helper.getView(R.id.ivImage);
        // A null chat background hides the preview with GONE; a non-null one sets it VISIBLE
        // again, because a recycled row may have been hidden before.
        if (item.getChatBg() != null) {
            ivImage.setVisibility(View.VISIBLE);
            // With a null or empty URL the view is shown but no new load is started in this
            // branch.
            if (!TextUtils.isEmpty(item.getChatBg().getUrl())) {
                CenterCrop transformation = new CenterCrop();
                Glide.with(ivImage.getContext())
                        .load(item.getChatBg().getUrl())
                        .into(ivImage);
            }
        } else {
            ivImage.setVisibility(View.GONE);
        }

        // setGone(id, true) shows the in-use label; false removes it from the layout.
        if (item.isIs_use()) {
            helper.setGone(R.id.tvUse, true);
            helper.setText(R.id.tvUse, ContextHelper.getString(R.string.in_use));
        } else {
            helper.setGone(R.id.tvUse, false);
        }
    }

}
