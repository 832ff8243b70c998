/*
 * Fills live-room admin rows with avatar, country flag, nickname, gender icon and level, and
 * registers the remove button for child clicks. The avatar is decoded as a bitmap at a fixed 52dp
 * square before going to an AvatarTarget.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.LiveAdminListModule;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapterLiveAdminList extends BaseQuickAdapter<LiveAdminListModule.ListBean, BaseViewHolder> {

    public AdapterLiveAdminList(List data) {
        super(R.layout.layout_live_admin_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveAdminListModule.ListBean item) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        // The size override converts 52dp to pixels for both sides, so the decoded bitmap is
        // requested at that square; the placeholder covers both loading and errors.
        Glide.with(mContext).asBitmap().load(item.getAvatar())
                .override((int)My.Device.dpToPixels(52), (int)My.Device.dpToPixels(52))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new AvatarTarget(ivAvatar));
        ImageView ivFlag = helper.getView(R.id.ivCountry);
        Glide.with(mContext).load(item.getFlag()).into(ivFlag);
        helper.setText(R.id.tvNickname, item.getNickname());
        GenderView genderView = helper.getView(R.id.viewGender);
        genderView.showGenderOnly(item.getGender());
        LiveLevelLayout viewLevel = (LiveLevelLayout)helper.getView(R.id.viewLevel);
        viewLevel.setGrade(item.getGrade());
        // addOnClickListener routes taps on the remove icon to the adapter's item child click
        // listener, where the row position is available.
        helper.addOnClickListener(R.id.ivRemove);
    }
}
