/*
 * Binds the possible gift recipients into selectable cells with a country flag, avatar and
 * nickname. A uid of 0 or the signed-in user's own uid hides the cell, so the sender never appears
 * as a target. Selection picks between two backgrounds, and users whose setting is mysterious get
 * a fixed avatar and a placeholder name instead of their own.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.entities.profile.CurrentSession;

import java.util.List;

public class AdapterLiveGiftTo extends BaseQuickAdapter<VideoChatInfo.UserBean, BaseViewHolder> {

    public AdapterLiveGiftTo(List<VideoChatInfo.UserBean> data) {

        super(R.layout.layout_live_gift_to, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChatInfo.UserBean item) {
        // The uid is compared as a string because the session profile keeps the user id as a
        // string. setVisible makes the root INVISIBLE, so the cell still takes its space, and the
        // early return leaves the other views as they were.
        if (item.getUid() == 0 || String.valueOf(item.getUid()).equals(CurrentSession.getCurrentSessionHolder().getProfile().getUserId())) {
            helper.setVisible(R.id.viewRoot, false);
            return;
        }

        helper.setBackgroundRes(R.id.viewRoot, item.isSelect() ? R.drawable.skin_live_gift_to_select : R.drawable.skin_live_gift_to_normal);
        // Must be restored here because a recycled cell may have been hidden by the early return
        // above.
        helper.setVisible(R.id.viewRoot, true);
        if (!TextUtils.isEmpty(item.getFlag_circle())) {
            helper.setGone(R.id.ivCountry, true);
            com.bumptech.glide.Glide.with(mContext)
                    .load(item.getFlag_circle())
                    .into((ImageView) helper.getView(R.id.ivCountry));
        } else {
            helper.setGone(R.id.ivCountry, false);
        }
        // A null setting counts as not mysterious.
        if (item.getSetting() != null && item.getSetting().isIs_mysterious()) {
            com.bumptech.glide.Glide.with(mContext)
                    .load(R.drawable.ic_mysterious_avatar)
                    .into((ImageView) helper.getView(R.id.ivAvatar));
            if (CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(item.getUid()))) {
                helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious_myself));
            } else {
                helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious));
            }
        } else {
            helper.setText(R.id.tvNickname, item.getNickname());
            com.bumptech.glide.Glide.with(mContext)
                    .load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into((ImageView) helper.getView(R.id.ivAvatar));
        }
    }
}
