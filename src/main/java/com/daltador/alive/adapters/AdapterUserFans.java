/*
 * Lists followers with avatar, country flag, nickname, gender with age, and a follow or following
 * icon. Avatar and flag load through the AvatarTarget and FlagTarget view targets. actionMode
 * controls whether the follow action area is shown, and taps on it go to the child-click listener.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserFollowingModule;
import com.daltador.alive.ui.view.live.GenderView;

import com.daltador.alive.adapters.AvatarTarget;
import com.daltador.alive.adapters.FlagTarget;

import java.util.List;

public class AdapterUserFans extends BaseQuickAdapter<UserFollowingModule.ListBean, BaseViewHolder> {

    /**
     * 0 by default, which shows the action area; any other value hides it.
     */
    private int actionMode;

    public AdapterUserFans(List data) {
        super(R.layout.layout_follower_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFollowingModule.ListBean item) {
        // setGone(id, true) makes the view visible, so the action shows only when actionMode is 0.
        helper.setGone(R.id.viewAction, actionMode == 0);
        // The avatar is loaded as a bitmap so AvatarTarget receives a Bitmap. The placeholder
        // covers both loading and failure.
        Glide.with(mContext).asBitmap().load(item.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(((ImageView) helper.getView(R.id.imgAva))));
        Glide.with(mContext).load(item.getFlag_circle()).into(new FlagTarget((ImageView) helper.getView(R.id.imgNationality)));
        helper.setText(R.id.txtName, item.getNickname());
        ((GenderView) helper.getView(R.id.genderView)).setGenderAndAge(item.getGender(), item.getAge());
        ((ImageView) helper.getView(R.id.ivAction)).setImageResource(item.isIs_follow() ? R.drawable.ic_following : R.drawable.ic_follow);
        helper.addOnClickListener(R.id.viewAction);
    }

    /**
     * No notify here, so the caller should set the mode before data is bound or refresh the list
     * afterwards.
     */
    public void setActionMode(int actionMode) {
        this.actionMode = actionMode;
    }
}
