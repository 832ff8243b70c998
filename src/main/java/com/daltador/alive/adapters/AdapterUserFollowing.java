/*
 * Lists the users being followed with avatar, country flag, nickname and a follow or following
 * icon. Taps on the action area go to the child-click listener. actionMode controls the action
 * area's visibility the same way as in the follower list.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.UserFollowingModule;

import com.daltador.alive.adapters.AvatarTarget;
import com.daltador.alive.adapters.FlagTarget;

import java.util.List;

public class AdapterUserFollowing extends BaseQuickAdapter<UserFollowingModule.ListBean, BaseViewHolder> {

    private int actionMode;

    public AdapterUserFollowing(List data) {
        super(R.layout.layout_user_following_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFollowingModule.ListBean item) {
        // setGone(id, true) makes the view visible, so the action area shows only when actionMode
        // is 0, which is the default.
        helper.setGone(R.id.viewAction, actionMode == 0);
        // The avatar bitmap is requested at a fixed 52dp by 52dp, converted to pixels for this
        // device, before it is handed to AvatarTarget.
        Glide.with(mContext).asBitmap().load(item.getAvatar())
            .override((int) My.Device.dpToPixels(52), (int) My.Device.dpToPixels(52))
            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(((ImageView) helper.getView(R.id.ivAvatar))));
        Glide.with(mContext).load(item.getFlag_circle()).into(new FlagTarget((ImageView) helper.getView(R.id.ivCountry)));
        helper.setText(R.id.tvNickname, item.getNickname());
        ((ImageView) helper.getView(R.id.ivAction)).setImageResource(item.isFollow() ? R.drawable.ic_following : R.drawable.ic_follow);
        helper.addOnClickListener(R.id.viewAction);
    }

    /**
     * Stored without notifying; visible rows change only when they are bound again.
     */
    public void setActionMode(int actionMode) {
        this.actionMode = actionMode;
    }
}
