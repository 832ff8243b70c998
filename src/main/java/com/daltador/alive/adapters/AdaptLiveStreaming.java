/*
 * Lists live-streaming earnings per user. Each row loads the user's avatar into a circular image
 * view through Glide, then shows the nickname with the user id, valid minutes as a duration, valid
 * days, and credits. Formatting uses the same TimeConverter and StringUtils helpers as the other
 * earnings adapters.
 */
package com.daltador.alive.adapters;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.retrofit.module.EarningsLogByLiveModule;
import com.daltador.alive.help_live.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdaptLiveStreaming extends BaseQuickAdapter<EarningsLogByLiveModule.LogByLiveListBean, BaseViewHolder> {

    public AdaptLiveStreaming(List<EarningsLogByLiveModule.LogByLiveListBean> list) {
        super(R.layout.layout_live_streaming_item,list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EarningsLogByLiveModule.LogByLiveListBean items) {
        CircleImageView ivAvatar = baseViewHolder.getView(R.id.ivAvatar);
        // The Glide request is tied to the adapter's context. It loads into a
        // DrawableImageViewTarget that wraps the CircleImageView, and a placeholder drawable is
        // shown while the avatar loads.
        Glide.with(mContext)
                .load(items.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(ivAvatar));
        // A nickname of name and a uid of 123 give the text "name(ID:123)".
        baseViewHolder.setText(R.id.tvUserName, items.getNickname() + "(ID:" + items.getUid() + ")");
        baseViewHolder.setText(R.id.tvLiveTime, TimeConverter.formatDuration(items.getValidMinute()));
        // Valid days are shown as the raw value converted to text, while minutes and credits above
        // and below go through formatters.
        baseViewHolder.setText(R.id.tvDays, items.getValidDay() + "");
        baseViewHolder.setText(R.id.tvCharisma, StringUtils.formatNumber(items.getCredits(),2));
    }
}
