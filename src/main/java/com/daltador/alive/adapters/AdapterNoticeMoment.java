/*
 * Builds moment notification rows: the sender's nickname as title, a description chosen by notice
 * type, the formatted date and the sender's avatar. Types 7 and 8 also put the sender's nickname
 * into their description text.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.utils.TimeUtils;
import com.daltador.chat.entities.MomentNoticeInfo;

public class AdapterNoticeMoment extends BaseQuickAdapter<MomentNoticeInfo , BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper , MomentNoticeInfo item) {
        // item.getSend() must be non-null; the same sender supplies the title, the nickname for
        // types 7 and 8, and the avatar.
        helper.setText(R.id.tvTitle , item.getSend().getNickname());
        // Only types 5 to 8 set tvDescription; any other type leaves that view as it was.
        switch (item.getType()) {
            case 5:
                // 赞帖子
                helper.setText(R.id.tvDescription , ContextHelper.getString(R.string.likes_your_post));
                break;
            case 6:
                // 评论
                helper.setText(R.id.tvDescription , ContextHelper.getString(R.string.commented_on_your_post));
                break;
            case 7:
                // 回复
                helper.setText(R.id.tvDescription , String.format(ContextHelper.getString(R.string.user_reply_in_comment) , item.getSend().getNickname()));
                break;
            case 8:
                // 关注
                helper.setText(R.id.tvDescription , String.format(ContextHelper.getString(R.string.started_following_you) , item.getSend().getNickname()));
                break;
        }
        helper.setText(R.id.tvDateline , TimeUtils.formatDate(item.getDateline()));
        ImageView ivIcon = (ImageView) helper.getView(R.id.ivIcon);
        // The placeholder portrait shows while the avatar loads.
        Glide.with(mContext)
                .load(item.getSend().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .into(ivIcon);
    }

    protected AdapterNoticeMoment() {
        super(0);
    }
}
