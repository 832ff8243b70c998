/*
 * Binds club fan rows: a 44 dp avatar bitmap through AvatarTarget, a gender-only indicator, a
 * country flag, the nickname and a level view set from the item's grade.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.ClubFansModule;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapterClubFans extends BaseQuickAdapter<ClubFansModule.ListBean, BaseViewHolder> {

    public AdapterClubFans(List data) {
        super(R.layout.layout_club_fans_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubFansModule.ListBean item) {
        // Uses the same 44 dp size and placeholder pattern as the daily-earnings list, but reads
        // fields straight from the item rather than from a nested user.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .override((int) My.Device.dpToPixels(44), (int) My.Device.dpToPixels(44))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new AvatarTarget((ImageView) helper.getView(R.id.ivAvatar)));
        ((GenderView) helper.getView(R.id.viewGender)).showGenderOnly(item.getGender());

        // The flag is loaded with no placeholder or size override, directly into the ImageView.
        Glide.with(mContext)
                .load(item.getFlag_circle())
                .into((ImageView) helper.getView(R.id.ivCountry));

        // The grade passed to the level view on the next line comes from the item unchanged.
        helper.setText(R.id.tvNickname, item.getNickname());
        ((LiveLevelLayout) helper.getView(R.id.viewLevel)).setGrade(item.getGrade());
    }
}
