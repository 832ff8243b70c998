/*
 * Binds room members: avatar, nickname, gender, grade, an admin marker for managers, and an action
 * view. The action view's visibility comes from one adapter-wide flag set through setShowAction.
 * Clicks on the admin marker and the action view are registered so the adapter's child-click
 * listener receives them.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserPartyMemberListModule;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import com.daltador.alive.adapters.AvatarTarget;

import java.util.List;

public class AdapterMemberList extends BaseQuickAdapter<UserPartyMemberListModule.InfoBean, BaseViewHolder> {

    /**
     * Applies to every row. Changing it through setShowAction only affects rows bound afterwards,
     * so callers refresh the adapter to update rows already on screen.
     */
    private boolean showAction;

    public AdapterMemberList(List data) {
        super(R.layout.layout_room_member_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPartyMemberListModule.InfoBean item) {
        // The avatar loads as a bitmap into an AvatarTarget, with the head-portrait placeholder
        // shown while loading and on error.
        Glide.with(mContext).asBitmap()
            .load(item.getAvatar())
            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
            .error(R.drawable.ic_head_portrait_placeholder_figure)
            .into(new AvatarTarget((ImageView) helper.getView(R.id.ivAvatar)));

        helper.setText(R.id.tvNickname, item.getNickname());
        ((GenderView) helper.getView(R.id.viewGender)).showGenderOnly(item.getGender());
        ((LiveLevelLayout) helper.getView(R.id.viewLevel)).setGrade(item.getGrade());

        // With setGone's visible flag, the admin marker shows only for managers.
        helper.setGone(R.id.ivAdmin, item.isIs_manager());
        helper.setGone(R.id.viewAction, showAction);

        helper.addOnClickListener(R.id.ivAdmin);
        helper.addOnClickListener(R.id.viewAction);
    }

    public void setShowAction(boolean showAction){
        this.showAction = showAction;
    }
}
